/*
 * Immutable record pairing a request with its caller context and cache choice.
 */
package unnamed

internal class RequestEntry(
    val request: RequestInfo,
    val callerContextObject: String,
    val cacheChoice: Int) {
}
