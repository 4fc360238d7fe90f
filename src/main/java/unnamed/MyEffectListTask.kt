/*
 * Fetches an effect list from the /v3/effect/my endpoint over HTTP GET. buildRequest collects the
 * common parameters from the EffectConfig, adds the panel and any extra parameters, and signs the
 * URL. createTask parses the response JSON into an EffectTask. execute records the task's id and
 * log extra with TaskTracker before handing the task to the base class.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class MyEffectListTask(
    private val config: EffectConfig,
    private val panel: String?,
    private val taskFlag: String,
    private val extraParams: Map<String, String>? = null
) : BaseNetworkTask(
    config.getForInit().getAuthRequestContext() as NetworkClient,
    config.getCallingPid(),
    config.canKeepMediaPeriodHolder(),
    taskFlag,
    config.J()
) {

    override fun buildRequest(): RequestData {
        val params = CommonParams.build(config)
        panel?.let { params["panel"] = it }
        // Extra parameters are added after panel, so an extra "panel" key overrides it.
        extraParams?.let { params.putAll(it) }

        val url = UrlHelper.signer.signUrl(
            params, config.SubSequence() + config.setCustomHttpHeaders() + "/v3/effect/my"
        )

        return RequestData(url, HTTPMethod.GET)
    }

    protected fun fetchTask(provider: ApiProvider, json: String): EffectTask {
        return provider.json.fromJson(json, EffectTask::class.java)
    }

    override fun duration(): Int = config.getValueOfTouchPositionAbsolute()

    protected fun execute(requestTime: Long, responseTime: Long, parseTime: Long, task: EffectTask) {
        TaskTracker.tracker.record(config.setSpanStyles(), task.taskId())
        TaskTracker.tracker.record(config.setSpanStyles(), task.logExtra())
        super.execute(requestTime, responseTime, parseTime, task)
    }

    override fun createTask(provider: ApiProvider, json: String): Task = fetchTask(provider, json)

    /**
     * Narrows the generic Task to EffectTask and routes it to the tracking overload; any other
     * Task type fails the cast with ClassCastException.
     */
    override fun execute(requestTime: Long, responseTime: Long, parseTime: Long, task: Task) {
        execute(requestTime, responseTime, parseTime, task as EffectTask)
    }
}
