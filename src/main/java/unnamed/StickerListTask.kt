/*
 * Requests a sticker list for one panel as a GET call and parses the body into a
 * StickerListResponse. Before passing the result to the base task, it logs the response and
 * reports two of its fields. Paging values are added only when given. Logging failures are caught,
 * so the base result handling still runs.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class StickerListTask(
    private val config: EffectConfig,
    private val panel: String,
    private val count: Int?,
    private val cursor: Int?,
    private val extraParams: Map<String, String>? = null,
    taskId: String
) : BaseTask<StickerListResponse>(
    config.getForInit().value as EffectRequestParams,
    config.getCallingPid(),
    config.canKeepMediaPeriodHolder(),
    taskId,
    config.J()
) {
    companion object {
        const val TAG = "QueryInfoStickerListTask"
    }

    override fun buildRequest(): EffectRequest {
        val params = CommonParams.build(config)
        params["panel"] = panel
        count?.let { params["count"] = it.toString() }
        cursor?.let { params["cursor"] = it.toString() }
        // Added last, so extra parameters replace any common or paging value with the same name.
        if (!extraParams.isNullOrEmpty()) params.putAll(extraParams)
        val method = HTTPMethod.GET
        val url = UrlFactory.buildUrl(params, config.SubSequence() + config.setCustomHttpHeaders() + "/sticker/list")
        return EffectRequest(url, method)
    }

    override fun parseResponse(converterHolder: JsonConverterHolder, responseString: String): StickerListResponse {
        return converterHolder.jsonConverter.fromJson(responseString, StickerListResponse::class.java)
    }

    override fun onResult(
        requestId: Long,
        code: Long,
        message: Long,
        response: StickerListResponse
    ) {
        reportEvents(response)

        // Both reports run even when data is null, and then pass null values on.
        StatsReporter.report(config.setSpanStyles(), response.data?.stickerId)
        StatsReporter.report(config.setSpanStyles(), response.data?.extra)

        super.onResult(requestId, code, message, response)
    }

    private fun reportEvents(response: StickerListResponse) {
        // Nothing is logged unless the response carries a panel id.
        response.data?.panelId ?: return
        val key = EventKeys.buildKey(config.accessgetDefaultAlphaAndScaleSpringp(), panel, count, cursor)
        try {
            // The whole response is logged under a key built from the panel and paging values.
            // Then a detail object that holds only the panel id is logged under a key built from
            // the panel alone.
            val jsonData = config.getCallingPid()?.jsonConverter?.toJson(response)
            if (jsonData != null) {
                LoggerRegistry.get(config.resizeBeatTrackingNum())?.log(key, jsonData)
            }
            val detail = ResponseDetail()
            detail.panelId = response.data?.panelId
            val detailJson = config.getCallingPid()?.jsonConverter?.toJson(detail)
            if (detailJson != null) {
                LoggerRegistry.get(config.resizeBeatTrackingNum())?.log(EventKeys.getKey(panel), detailJson)
            }
        } catch (e: Exception) {
            LOG.e(TAG, "Exception: $e")
        }
    }
}
