/*
 * Holds a mutable response with optional data and message and a status code defaulting to 0,
 * exposing message and code through TaskCompanionExternalSyntheticLambda5 overrides.
 */
package unnamed

data class QueryInfoStickerResponse(
    var data: fastMapIndexedNotNull? = null,
    var message: String? = null,
    var status_code: Int = 0,
) : TaskCompanionExternalSyntheticLambda5() {
    /**
     * Returns this same instance, not a copy.
     */
    override fun getSelf(): QueryInfoStickerResponse {
        return this
    }

    override fun getResponseMessage(): String? {
        return message
    }

    override fun getResponseStatusCode(): Int {
        return status_code
    }

    override fun toString(): String {
        return "QueryInfoStickerResponse(data=$data, message=$message, status_code=$status_code)"
    }
}
