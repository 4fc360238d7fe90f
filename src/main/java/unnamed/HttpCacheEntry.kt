/*
 * Holds a cached response's headers and payload, and rebuilds a response through SavedHttpCall
 * using the owner's client and request. Equality and hashing use only the headers map.
 */
package unnamed

class HttpCacheEntry(val key: GMTDate, val headers: Map<String, String>, val owner: HttpResponse, val payload: ByteArray) {
    val result: Headers = HeadersBuilder().apply {
        appendAll(owner.headers as StringValues)
    }.build()

    fun createResponse(): HttpResponse {
        return SavedHttpCall(
            owner.call.client,
            owner.call.request,
            owner,
            payload
        ).response
    }

    override fun equals(other: Any?): Boolean {
        if (other !is HttpCacheEntry) return false
        if (other === this) return true
        return other.headers == headers
    }

    override fun hashCode(): Int = headers.hashCode()
}
