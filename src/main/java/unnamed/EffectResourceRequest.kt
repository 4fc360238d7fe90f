/*
 * Fetches the latest moji resource listing. buildRequest assembles a GET URL from common config
 * parameters and any caller parameters, and fetchResource parses the JSON reply into a
 * ResourceResponse through the pattern's JSON converter.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class EffectResourceRequest(
    private val effectConfig: EffectConfig,
    tag: String,
    private val params: Map<String, String>?
) : EffectRequestBase<ResourceFetchTask, ResourceResponse>(
    effectConfig.forInit.authRequestContext as RequestContext,
    effectConfig.callingPid,
    effectConfig.canKeepMediaPeriodHolder(),
    tag,
    effectConfig.J()
) {
    override fun fetch(currentPattern: RequestPattern, resourceJson: String): ResourceFetchTask {
        return fetchResource(currentPattern, resourceJson)
    }

    override fun buildRequest(): NetworkRequest {
        val commonParams = EffectRequestParams.buildCommonParams(effectConfig)
        // Caller params are added after the common ones, so a key present in both keeps the
        // caller's value.
        params?.let { commonParams.putAll(it) }
        val url = UrlBuilder.buildUrl(
            commonParams,
            "${effectConfig.SubSequence()}${effectConfig.setCustomHttpHeaders()}/moji/resource_lastest"
        )
        return NetworkRequest(url, HTTPMethod.GET)
    }

    protected fun fetchResource(
        currentPattern: RequestPattern,
        resourceJson: String
    ): ResourceResponse {
        return currentPattern.getJsonConverter().fromJson(resourceJson, ResourceResponse::class.java)
    }
}
