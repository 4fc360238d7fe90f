/*
 * Builds a GET request to the reward endpoint, parses the JSON reply into a LoggedResponse, logs
 * it on completion and forwards events to the listener. The request carries the common config
 * parameters plus panel, cursor and count, then any extra parameters. The extras are added last,
 * so they overwrite keys with the same name. The onComplete override casts the generic response to
 * LoggedResponse, so any response reaching it must be that type, as parseResponse produces.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

/**
 * Queries the reward effects of a panel, a page at a time.
 */
class QueryRewardEffectsTask(
    private val config: EffectConfig,
    private val panel: String,
    taskFlag: String,
    private val count: Int,
    private val cursor: Int,
    private val extraParams: Map<String, String>? = null
) : BaseEffectTask(
    config.getForInit().getAuthRequestContext(),
    config.getCallingPid(),
    config.canKeepMediaPeriodHolder(),
    taskFlag, config.J()
) {

    companion object {
        const val TASK_NAME = "QueryRewardEffectsTask"
    }

    override fun maxRetry(): Int {
        return config.getValueOfTouchPositionAbsolute()
    }

    override fun successCode(): Int {
        return 10002
    }

    override fun onComplete(
        value1: Long,
        value2: Long,
        value3: Long,
        response: BaseResponse
    ) {
        onComplete(value1, value2, value3, response as LoggedResponse)
    }

    override fun parseResponse(parser: ResponseParser, json: String): BaseResponse {
        return parseLoggedResponse(parser, json)
    }

    override fun buildRequest(): EffectRequest {

        // This local name shadows the constructor's extraParams, so the property is reached
        // through this.
        val extraParams = BaseRequestUtilImpl.buildCommonParams(config)
        extraParams["panel"] = panel
        extraParams["cursor"] = cursor.toString()
        extraParams["count"] = count.toString()
        if (this.extraParams != null) {
            extraParams.putAll(this.extraParams)
        }
        val url = EffectUrlBuilder.buildUrl(extraParams, config.SubSequence() + config.setCustomHttpHeaders() + "/v3/effect/reward")

        return EffectRequest(
            url,
            httpMethod = HTTPMethod.GET
        )
    }

    protected open fun onComplete(
        value1: Long, value2: Long, value3: Long, menu: LoggedResponse) {

        EffectLogger.logRequest(
            config.setSpanStyles(), panel, menu.logId
        )

        // Error logging with the request and log ids runs only when F() returns 2, while the
        // request log above runs on every completion.
        if (config.F() == 2) {
            EffectLogger.logError(
                menu.requestId, menu.logId
            )
        }

        super.onComplete(value1, value2, value3, menu)
    }

    override fun dispatchEvent(
        taskName: String?,
        eventName: String?,
        listener: TaskListener
    ) {
        // The listener is notified before the base dispatch runs.
        listener.onEvent(taskName, config.SubSequence(), eventName)
        super.dispatchEvent(taskName, eventName, listener)
    }

    protected fun parseLoggedResponse(parser: ResponseParser, json: String): LoggedResponse {
        return parser.gson.fromJson(json, LoggedResponse::class.java)
    }

}
