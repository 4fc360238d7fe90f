/*
 * Fetches one effect panel's info with a GET request and stores the effects it returns.
 * buildRequest builds the query parameters and the URL. The base task is given the retry count and
 * error code through the overrides, and parseResponse turns the body into a PanelInfoResponse.
 * onSuccess flattens the response into one effect list, saves it under the panel and only then
 * calls the base class. onFailed logs and then calls the base class too.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class FetchPanelInfoTask constructor(
    private val effectConfig: EffectConfig,
    private val panel: String,
    taskFlag: String,
    private val specCategory: String? = null,
    private val needPersonalRecommend: Int? = null,
    private val extraParams: Map<String, String>? = null,
    private val isThemeApi: Boolean
) : BaseNetworkTask<PanelInfoResponse>(
    effectConfig.forInit.authRequestContext as NetworkClient,
    effectConfig.callingPid,
    effectConfig.canKeepMediaPeriodHolder(),
    taskFlag,
    effectConfig.J()
) {

    companion object {
        const val TAG = "FetchPanelInfoWithOneEffectTask"
    }

    override fun getRetryCount(): Int {
        return effectConfig.valueOfTouchPositionAbsolute
    }

    override fun getErrorCode(): Int {
        return 10002
    }

    override fun parseResponse(pattern: JsonConverter, responseString: String): PanelInfoResponse {
        return pattern.converter.convertJsonToObj(responseString, PanelInfoResponse::class.java)
    }

    override fun onSuccess(requestTime: Long, parseTime: Long, totalTime: Long, response: PanelInfoResponse) {
        val effect = response.data
        // When data is null nothing is stored and super.onSuccess is not reached.
        if (effect != null) {
            // Gathers EffectModel objects, not URL strings, in this order: front, rear, then for
            // each category its effects, collection effects and cover. Null parts are skipped and
            // duplicates are kept.
            val urls = ArrayList<EffectModel>()
            val previewUrl = effect.frontEffect
            if (previewUrl != null) {
                urls.add(previewUrl)
            }
            val iconUrl = effect.rearEffect
            if (iconUrl != null) {
                urls.add(iconUrl)
            }
            val extraInfo = effect.categoryList
            if (extraInfo != null) {
                for (it in extraInfo) {
                    val sdkExtras = it.effects
                    if (sdkExtras != null) {
                        urls.addAll(sdkExtras)
                    }
                    val icons = it.collectionEffects
                    if (icons != null) {
                        urls.addAll(icons)
                    }
                    val icon = it.coverEffect
                    if (icon != null) {
                        urls.add(icon)
                    }
                }
            }
            EffectListStore.putPanelEffects(effectConfig.setSpanStyles(), panel, urls)
            // The same list is also stored under the response's urlPrefix, but only when this
            // config value equals 2.
            if (effectConfig.F() == 2) {
                EffectListStore.putEffects(effect.urlPrefix, urls)
            }
            super.onSuccess(requestTime, parseTime, totalTime, response)
        }
    }

    override fun onFailed(errorMessage: String?, url: String?, error: ErrorResult) {
        Logger.e(TAG, "Failed: $error")
        super.onFailed(errorMessage, url, error)
    }

    override fun buildRequest(): NetRequest {
        val basicParams = EffectRequestUtil.getCommonParams(effectConfig)
        basicParams["panel"] = panel
        // A null optional argument leaves its key out. A needPersonalRecommend of 1 is sent as
        // "1".
        specCategory?.let { basicParams["spec_category"] = it }
        needPersonalRecommend?.let { basicParams["need_personal_recommend"] = it.toString() }
        effectConfig.E()?.let { basicParams["test_status"] = it }
        // extraParams are added last, so a key such as panel given there replaces the value set
        // above.
        extraParams?.let { basicParams.putAll(it) }

        // The path is two config values joined, followed by /panel/info/theme when isThemeApi is
        // true and /panel/info/one otherwise.
        return NetRequest(
            NetworkUtils.buildRequestUrl(basicParams,
                "${effectConfig.SubSequence()}${effectConfig.setCustomHttpHeaders()}${if (isThemeApi) "/panel/info/theme" else "/panel/info/one"}"),
            HTTPMethod.GET
        )
    }

}
