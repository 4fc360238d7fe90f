/*
 * Fetches panel info for one panel and category with an HTTP GET, parses the JSON body into a
 * PanelInfoResponse and caches the effects it contains. The base task drives the flow:
 * buildRequest supplies the request, and parseResponse converts the body. onResponseSuccess passes
 * the parsed result to onPanelInfoSuccess, which stores effects through EffectListStore before
 * handing over to the base class. Failures are logged under TASK_NAME and then passed on.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class FetchPanelInfoTask(
    private val effectConfig: EffectConfig,
    private val panel: String,
    private val category: String,
    taskFlag: String,
    private val specCategory: String? = null,
    private val needPersonalRecommend: Int? = null,
    private val extraParams: Map<String, String>? = null
) : BaseNetworkTask(
    effectConfig.getForInit().getAuthRequestContext(),
    effectConfig.getCallingPid(),
    effectConfig.canKeepMediaPeriodHolder(),
    taskFlag,
    effectConfig.J()
) {
    override fun parseResponse(
        response: JsonConverterHolder,
        authHint: String
    ): BaseResponse {
        return parsePanelInfoResponse(response, authHint)
    }

    override fun onResponseSuccess(
        startTime: Long,
        networkTime: Long,
        parseTime: Long,
        response: BaseResponse
    ) {
        // The cast holds because parseResponse always yields a PanelInfoResponse.
        onPanelInfoSuccess(startTime, networkTime, parseTime, response as PanelInfoResponse)
    }

    override fun getTaskType(): Int = 10002

    override fun getRetryCount(): Int = effectConfig.getValueOfTouchPositionAbsolute()

    override fun buildRequest(): NetRequest {
        // Optional parameters are added only when non-null. extraParams go in last, so they
        // overwrite any key set before them, including panel or category.
        val params = CommonParamsBuilder.build(effectConfig)
        params["panel"] = panel
        params["category"] = category
        specCategory?.run { params["spec_category"] = this }
        // For example, a value of 1 is sent as "1".
        needPersonalRecommend?.run { params["need_personal_recommend"] = this.toString() }
        effectConfig.E()?.let { params["test_status"] = it }
        extraParams?.let { params.putAll(extraParams) }
        return NetRequest(
            UrlBuilder.appendParams(
                params,
                "${effectConfig.SubSequence()}${effectConfig.setCustomHttpHeaders()}/category/effects/theme"
            ),
            HTTPMethod.GET
        )
    }

    protected fun onPanelInfoSuccess(
        startTime: Long,
        networkTime: Long,
        parseTime: Long,
        response: PanelInfoResponse
    ) {
        // Without data or panel info, this returns before saving anything and before the base
        // success handling runs.
        val data = response.data?.panelInfo ?: return
        with(data) {
            // Collect every effect contained in the panel info before caching it
            val allEffects = ArrayList<EffectModel>()
            effects?.let { allEffects.addAll(it) }
            collectedEffects?.let { allEffects.addAll(it) }
            categoryInfo?.effect?.let { allEffects.add(it) }
            // Entries whose effect is null are skipped, because return@forEach moves on to the
            // next entry. Duplicates across the sources are kept.
            categoryList?.forEach { allEffects.add(it.effect ?: return@forEach) }
            oneEffect?.let { allEffects.add(it) }
            EffectListStore.saveEffects(effectConfig.setSpanStyles(), panel, allEffects)
            // Related effects are saved only when F() returns 2 and the response carries a
            // non-empty effectIds list.
            if (effectConfig.F() == 2) {
                if (response.data?.effectIds.isNullOrEmpty().not()) {
                    val effectIds = response.data!!.effectIds
                    EffectListStore.saveRelatedEffects(effectIds, allEffects)
                }
            }
        }
        super.onResponseSuccess(startTime, networkTime, parseTime, response)
    }

    override fun onFailed(
        requestId: String?,
        url: String?,
        response: TaskError
    ) {
        EffectLogger.e(
            TASK_NAME,
            "Failed: $response"
        )
        super.onFailed(requestId, url, response)
    }

    protected fun parsePanelInfoResponse(
        response: JsonConverterHolder,
        authHint: String
    ): PanelInfoResponse {
        return response
            .converter
            .fromJson(authHint, PanelInfoResponse::class.java)
    }

    companion object {
        const val TASK_NAME = "FetchPanelInfoWithOneEffectTask"
    }
}
