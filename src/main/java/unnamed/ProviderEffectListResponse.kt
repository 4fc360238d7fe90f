/*
 * Holds a provider effect list response body and hands its data, message and status code to the
 * ApiResponse accessors.
 */
package unnamed

data class ProviderEffectListResponse(
    var data: ProviderEffectListData? = null,
    var message: String? = null,
    var status_code: Int = 0
) : ApiResponse() {
    override fun getPayload(): ProviderEffectListData? {
        return data
    }

    override fun getResponseMessage(): String? {
        return message
    }

    override fun getResponseStatus(): Int {
        return status_code
    }
}
