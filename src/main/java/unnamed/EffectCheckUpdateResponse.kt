/*
 * Maps the response fields onto BaseResponse's accessors, with the updated flag as the data,
 * message as the message and status_code as the code.
 */
package unnamed

data class EffectCheckUpdateResponse(
    var updated: Boolean = false,
    var message: String? = null,
    var status_code: Int = 0
) : BaseResponse<Boolean>() {
    override fun getResponseData(): Boolean {
        return updated
    }

    override fun getResponseMessage(): String? {
        return message
    }

    override fun getResponseCode(): Int {
        return status_code
    }
}
