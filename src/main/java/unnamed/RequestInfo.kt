/*
 * A mutable request description that defaults to POST on "/" and can be filled with signing
 * headers.
 */
package unnamed

data class RequestInfo(
        var method: String = "POST",
        var uri: String = "/",
        var queryString: String = "",
        var headers: HashMap<String, String> = HashMap()
) {

    /**
     * Overwrites any existing values under these four lowercase keys.
     */
    fun addSignatureHeaders(PayloadHash: String, Date: String) {
        headers["content-type"] = "application/json"
        headers["host"] = "open.volcengineapi.com"
        headers["x-content-sha256"] = PayloadHash
        headers["x-date"] = Date
    }
}
