/*
 * Fetches the top checklist effects for one panel as a GET request, building its URL from the
 * common effect parameters plus the panel, an optional filter flag and any extra parameters. The
 * response body is parsed into TopChecklistEffectsResponse by the adapter's JSON converter. On
 * progress, its effects, collection and bindEffects lists are stored in EffectListStore under a
 * key taken from effectConfig before the base class is told. On a failure, the URL is logged
 * first.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

/**
 * The TaskManager comes from casting effectConfig.forInit.authRequestContext, so a value of
 * another type throws ClassCastException when the task is built.
 */
class TopChecklistEffectsTask(
    private val effectConfig: EffectConfig,
    private val panel: String,
    private val showFilteredEffects: Boolean?,
    private val extraParams: Map<String, String>? = null,
    taskFlag: String
) :
    BaseNetworkTask<JsonConverterProvider, TopChecklistEffectsResponse>(
        effectConfig.forInit.authRequestContext as TaskManager,
        effectConfig.callingPid,
        effectConfig.canKeepMediaPeriodHolder(),
        taskFlag,
        effectConfig.J()
    ) {

    override fun getRequest(): NetRequest {
        val params = EffectRequestParams.buildCommonParams(
            this@TopChecklistEffectsTask.effectConfig
        )
        params["panel"] = panel
        // The flag is only sent when it was given, as "true" or "false".
        showFilteredEffects?.let {
            params["show_filtered_effects"] = it.toString()
        }
        // Extra parameters are added last, so a key like "panel" there replaces the value set
        // above.
        extraParams?.let {
            params.putAll(it)
        }
        // The base address is two effectConfig values joined, followed by the fixed path.
        val url = NetworkUtils.buildUrl(params,
            this@TopChecklistEffectsTask.effectConfig.SubSequence() +
            this@TopChecklistEffectsTask.effectConfig.setCustomHttpHeaders() +
            "/topchecklist/effects")

        val method = HTTPMethod.GET

        return NetRequest(url, method)
    }

    override fun convert(
        adapter: JsonConverterProvider,
        response: String
    ): TopChecklistEffectsResponse {
        return fetch(adapter, response)
    }

    override fun onProgress(
        progress: Long, max: Long, rate: Long,
        response: TopChecklistEffectsResponse
    ) {
        // All three lists are stored under the same key; if data is null, each update gets null.
        EffectListStore.update(
            this.effectConfig.setSpanStyles(), response.data?.effects
        )
        EffectListStore.update(
            this.effectConfig.setSpanStyles(), response.data?.collection
        )
        EffectListStore.update(
        this.effectConfig.setSpanStyles(), response.data?.bindEffects)
        super.onProgress(progress, max, rate, response)
    }

    override fun onError(url: String?, error: String?, e: TaskError) {
        // Only the URL is logged; the error text and TaskError are passed on to the base class.
        Logger.e(
            TAG,
            "url fetch error, $url"
        )
        super.onError(url, error, e)
    }

    private fun fetch(
        adapter: JsonConverterProvider,
        response: String
    ): TopChecklistEffectsResponse {
        val provider = adapter.jsonConverter
        return provider.fromJson<TopChecklistEffectsResponse>(response, TopChecklistEffectsResponse::class.java)
    }

    companion object {
        private val TAG = "QueryTopChecklistEffectsTask"
    }
}
