/*
 * Response model whose message, status_code and data fields back the BaseResponse accessors
 * unchanged; status_code defaults to 0 and the others to null.
 */
package unnamed

data class GifProviderEffectListResponse(

    var data: GifProviderEffectData? = null,
    var message: String? = null,
    var status_code: Int = 0
) : BaseResponse() {

    public override fun getResponseMessage(): String? {
        return message
    }

    public override fun getResponseStatusCode() : Int {
        return status_code
    }

    override fun getResponseData() : GifProviderEffectData? {
        return data
    }
}
