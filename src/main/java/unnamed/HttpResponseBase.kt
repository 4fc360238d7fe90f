/*
 * Abstract response type that adds timing, protocol version, status, call and a raw body channel,
 * and also serves as a coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Base class of a received HTTP response.
 */
abstract class HttpResponseBase : HttpMessageBase, CoroutineScope {

    abstract val requestTime: Timestamp
    abstract val responseTime: Timestamp
    abstract val version: ProtocolVersion

    @InternalApi
    abstract val content: BodyChannel
    abstract val call: ClientCall
    abstract val status: StatusCode

    /**
     * Shows only the request URL and status, so printing a response never touches its body.
     */
    override fun toString(): String {
        return "HttpResponse[" +
                "${request.url}, " +
                "${status}]"
    }
}
