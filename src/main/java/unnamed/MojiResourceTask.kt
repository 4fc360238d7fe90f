/*
 * Builds a GET request for the moji resource endpoint and parses the JSON reply into
 * MojiResourceResponse. The base task receives its worker and settings from the effect config.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class MojiResourceTask(
        /**
         *  Effect Config
         */
        private val mEffectConfig: EffectConfig, taskFlag: String, private val mExtraParams: Map<String, String>?) : BaseNetworkTask<MojiResourceResponse>(mEffectConfig.getForInit().getAuthRequestContext() as NetworkWorker, mEffectConfig.getCallingPid(), mEffectConfig.canKeepMediaPeriodHolder(), taskFlag, mEffectConfig.J()) {

    override fun buildRequest(): HttpRequest {
        val param = EffectParamsUtil.buildCommonParams(mEffectConfig)
        // The extra params are put after the common ones, so a key present in both takes the extra
        // value.
        mExtraParams?.let {
            param.putAll(it)
        }
        // The path is appended to two values concatenated from the config, and UrlUtil adds the
        // merged params.
        val finalUrl = UrlUtil.buildUrl(param, (mEffectConfig.SubSequence() +
                mEffectConfig.setCustomHttpHeaders() + "/moji/resource"))
        return HttpRequest(finalUrl, HTTPMethod.GET)
    }

    override fun parseResponse(responseParser: ResponseParser, response: String): MojiResourceResponse =
            responseParser.getConverter().fromJson(response, MojiResourceResponse::class.java)
}
