/*
 * Response body for an info sticker list. It exposes itself, its message and status_code through
 * BaseResponse's accessors, with status_code defaulting to 0.
 */
package unnamed

data class InfoStickerListResponse(
    var data: InfoStickerData? = null,
    var message: String? = null,
    var status_code: Int = 0,
) : BaseResponse<InfoStickerListResponse>() {

    override fun responseData(): InfoStickerListResponse {
        return this
    }

    override fun responseMessage(): String? {
        return message
    }

    override fun responseCode(): Int {
        return status_code
    }
}
