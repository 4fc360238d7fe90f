/*
 * Fetches an inspiration feed with an HTTP GET. buildRequest puts common parameters derived from
 * the config, the category, the count and the optional ids, entry source and extras on the feed
 * URL. fetchTask parses the returned JSON into InspirationFeedResponse, and onProgress records
 * that response's data before deferring to the base task. Errors are logged with their URL and
 * then passed on unchanged.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class FetchInspirationFeedEffectsTask(private val config: EffectConfig,
                              private val host: String,
                              private val inspirationCategory: Int,
                              private val count: Int,
                              private val insertIds: String?,
                              private val enterFrom: String?,
                              private val extraParams: Map<String, String>? = null,
                              taskFlag: String
) : BaseNetworkTask<InspirationFeedResponse>(config.forInit.getAuthRequestContext(), config.callingPid, config.canKeepMediaPeriodHolder(), taskFlag, config.J()) {
    override fun fetchTask(parserProvider: JsonParserProvider, json: String): InspirationFeedResponse {
        return parserProvider.jsonParser.parse(json, InspirationFeedResponse::class.java)
    }

    override fun onProgress(current: Long, total: Long, speed: Long, response: InspirationFeedResponse) {
        ResponseRecorder.record(config.setSpanStyles(), response.data)
        super.onProgress(current, total, speed, response)
    }

    override fun onError(url: String?, detail: String?, error: TaskError) {
        Logger.e(logTag, "url fetch error, $url")
        super.onError(url, detail, error)
    }

    override fun buildRequest(): NetRequest {
        val queryParams = CommonParams.build(config).apply {
            put("inspiration_category", inspirationCategory.toString())
            put("count", count.toString())
            // Null optional values are left out instead of being sent.
            insertIds?.let { put("insert_aweme_ids", it) }
            enterFrom?.let { put("enter_from", it) }
            // Extra parameters are added after all the fixed ones.
            extraParams?.let { putAll(it) }
        }

        // The query is built onto host followed by the fixed feed path.
        val url = UrlUtils.buildUrl(queryParams, "$host/aweme/v1/inspiration/feed/")

        return NetRequest(url, HTTPMethod.GET)
    }

    companion object {
        private var logTag: String = "FetchInspirationFeedEffectsTask"
    }
}
