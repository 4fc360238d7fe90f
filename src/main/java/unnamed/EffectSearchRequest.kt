/*
 * Sends a GET request that searches effects by keyword, pages with a cursor and count, and parses
 * the JSON reply into EffectSearchResponse. The constructor forwards values from EffectConfig to
 * AbsNetWorkRequest. buildRequest assembles the query string, and handleResponse delegates to
 * parseResponse.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class EffectSearchRequest(
    private val config: EffectConfig,
    private val searchId: String?,
    private val keyword: String,
    private val count: Int,
    private val cursor: Int,
    private val extraParams: Map<String, String>?,
    taskFlag: String
) : AbsNetWorkRequest(
    config.forInit.authRequestContext,
    config.callingPid,
    config.canKeepMediaPeriodHolder(),
    taskFlag,
    config.J()
) {

    override fun handleResponse(converterProvider: JsonConverterProvider, string: String): BaseNetResponse {
        return parseResponse(converterProvider, string)
    }

    protected override fun buildRequest(): NetRequest {
        val params = EffectRequestUtil.getCommonParams(config)
        // search_id is sent only when one was given.
        if (searchId != null) {
            params["search_id"] = searchId
        }
        params["keyword"] = keyword
        params["cursor"] = cursor.toString()
        params["count"] = count.toString()
        // Extra parameters are added last, so any with the same key replace the common parameters
        // and keyword, cursor or count.
        if (extraParams != null) {
            params.putAll(extraParams)
        }

        // The base URL joins two config strings with the "/search/effects" path, and the
        // parameters become its query.
        val requestUrl = UrlUtils.buildUrl(
            params,
            config.SubSequence() + config.setCustomHttpHeaders() + "/search/effects"
        )

        return NetRequest(requestUrl, HTTPMethod.GET)
    }

    protected fun parseResponse(converterProvider: JsonConverterProvider, string: String): EffectSearchResponse {
        return converterProvider.getJsonConverter().parse(string, EffectSearchResponse::class.java)
    }

    protected override fun getSuccessCode(): Int {
        return 10014
    }
}
