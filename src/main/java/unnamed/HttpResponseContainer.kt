/*
 * Pairs an untyped response with the ResponseType it should match.
 */
package unnamed

data class HttpResponseContainer(val expectedType: ResponseType, val response: Any)
