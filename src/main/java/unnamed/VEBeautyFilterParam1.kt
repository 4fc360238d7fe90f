/*
 * Searches stickers: it builds a GET request from common effect parameters plus the search inputs,
 * parses the JSON reply into a SearchStickerResponse and, on success, stores the sticker list
 * before the base class handles the response.
 */
package unnamed

import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class VEBeautyFilterParam1(
        private val effectConfig: EffectConfig, private val creationId: String,
        private val imageUri: String, private val word: String,
        private val count: Int?, private val cursor: Int?,
        private val library: String?, private val extraParams: Map<String, String>?,
        private val taskId: String
) : BaseNetworkTask<SearchStickerResponse>(effectConfig.forInit.authRequestContext as NetworkClient, effectConfig.callingPid, effectConfig.canKeepMediaPeriodHolder(), taskId, effectConfig.J()) {

    protected override fun parseResponse(jsonParserProvider: JsonParserProvider, s: String): SearchStickerResponse {
        return jsonParserProvider.getJsonConverter().convertJsonToObj(s, SearchStickerResponse::class.java)
    }

    protected override fun onResponseSuccess(resStatus: Long, errorCode: Long, hostStatusCode: Long, response: SearchStickerResponse) {
        // The sticker list is null when the response has no data; it is stored before the base
        // success handling runs.
        SearchResultStore.save(effectConfig.setSpanStyles(), response.getData()?.getStickerList())
        super.onResponseSuccess(resStatus, errorCode, hostStatusCode, response)
    }

    override fun buildRequest(): NetRequest {
        val paramsMap = EffectRequestUtil.getCommonParams(effectConfig)
        paramsMap["creation_id"] = creationId
        paramsMap["image_uri"] = imageUri
        paramsMap["word"] = word
        // A null count or cursor leaves the key out rather than sending an empty value.
        count?.let { paramsMap["count"] = it.toString() }
        cursor?.let { paramsMap["cursor"] = it.toString() }

        library?.let { paramsMap["library"] = it }

        // These are added after the fixed keys, so an extra entry named word replaces the word
        // argument.
        if (extraParams?.isNotEmpty() == true) {
            paramsMap.putAll(extraParams)
        }

        val httpMethod = HTTPMethod.GET
        // The base URL joins the two config strings with the search path, and UrlUtil combines it
        // with the parameter map.
        val url = UrlUtil.buildUrl(paramsMap, effectConfig.SubSequence()
                + effectConfig.setCustomHttpHeaders() + "/sticker/search")
        return NetRequest(url, httpMethod)
    }
}
