/*
 * Builds and handles a GET request that preloads effects. buildRequest starts from the common
 * parameters, adds lists of preloaded effect and model ids read from a key-value store, and
 * targets the preload path. The JSON response is parsed into a PreloadEffectResponse. When the
 * request succeeds, the effect, collection and related lists are filled from the response keys and
 * then from the config keys. After that, the base class handles the response.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class PreloadEffectTask(
    private val effectConfig: EffectConfig,
    taskFlag: String,
    private val requestWithGlExtension: Boolean
) : BaseNetworkTask(
    effectConfig.forInit.value as TaskContext,
    effectConfig.callingPid,
    effectConfig.canKeepMediaPeriodHolder(),
    taskFlag,
    effectConfig.J()
) {


    /**
     * Delegates to the typed parser, so the base class gets a NetResponse while this class keeps
     * the concrete type.
     */
    override fun parseResponse(jsLoader: JsonConverter,jsText: String):NetResponse{
        return parseTypedResponse(jsLoader, jsText)
    }

    override fun onResponseSuccess(code: Long, responseCode: Long, responseSize: Long, response: NetResponse) {
        // The cast relies on parseResponse having produced a PreloadEffectResponse; any other
        // NetResponse subtype would throw ClassCastException here.
        onResponseSuccess(code, responseCode, responseSize, response as PreloadEffectResponse)
    }

    override fun buildRequest(): NetRequest {
        val headers = CommonParamsBuilder.buildCommonParams(effectConfig, false, requestWithGlExtension)
        // This is null when the store is missing or the key is absent or blank. Otherwise it is a
        // pair of effect ids and model ids with blank ids removed. A parse failure is swallowed by
        // runCatching and yields a pair of nulls.
        val preloaded = (effectConfig.resizeBeatTrackingNum().value as KeyValueStore?)?.getString(
            "preloaded_effects"
        )?.takeIf { it.isNotBlank() }?.let { preloadedEffects ->
            val keysConfig = runCatching {
                effectConfig.callingPid?.parse(
                    preloadedEffects,
                    PreloadedEffectsInfo::class
                ) as? PreloadedEffectsInfo
            }.getOrNull()
            keysConfig?.effects?.let { effects ->
                effects.map { it.id }.filter(String::isNotBlank)
            } to keysConfig?.models?.map { it.id }
                ?.filter(String::isNotBlank)
        }



        // The parameter is added only if at least one id is left. For example, effect ids "a" and
        // " " leave just "a", which the config's converter then serializes.
        if (preloaded?.first?.isNotEmpty() == true) {
            effectConfig.callingPid?.converter?.toJson(
                preloaded.first!!
            )?.let {
                headers["preloaded_effects"] = it
            }
        }
        if (preloaded?.second?.isNotEmpty() == true) {
            effectConfig.callingPid?.converter?.toJson(
                preloaded.second!!
            )?.let {
                headers["preloaded_models"] = it
            }
        }


        // UrlUtils.buildUrl merges the parameter map into a URL formed from two config strings
        // followed by /v3/effect/preload.
        val url = UrlUtils.buildUrl(
            headers,
            effectConfig.SubSequence() + effectConfig.setCustomHttpHeaders() + "/v3/effect/preload"
        )
        return NetRequest(url, HTTPMethod.GET)
    }

    protected  fun parseTypedResponse(jsLoader: JsonConverter, jsText: String): PreloadEffectResponse {
        return jsLoader.converter.fromJson(
            jsText,
            PreloadEffectResponse::class.java
        )
    }
    override fun getTaskCode(): Int {
        return 10014
    }

    protected  fun onResponseSuccess(
        code: Long,
        responseCode: Long,
        responseSize: Long,
        response: PreloadEffectResponse
    ) {
        // The three lists are filled first from the response keys and then from the config keys.
        // The base handler runs only after all six fills.
        EffectListHelper.fill(
            keys = response.keys,
            value = response.effectList
        )
        EffectListHelper.fill(
            keys = response.keys,
            value = response.collectionList
        )
        EffectListHelper.fill(
            keys = response.keys,
            value = response.relatedList
        )
        EffectListHelper.fill(
            keys = effectConfig.setSpanStyles(),
            value = response.effectList
        )
        EffectListHelper.fill(
            keys = effectConfig.setSpanStyles(),
            value = response.collectionList
        )
        EffectListHelper.fill(
            keys = effectConfig.setSpanStyles(),
            value = response.relatedList
        )
        super.onResponseSuccess(code, responseCode, responseSize, response)
    }

}
