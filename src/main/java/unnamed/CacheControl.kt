/*
 * Named header values for common cache directives, each built once and shared.
 */
package unnamed

object CacheControl {
    val noStore = HeaderValue("no-store")
    val noCache = HeaderValue("no-cache")
    val privateCache = HeaderValue("private")
    val onlyIfCached = HeaderValue("only-if-cached")
    val mustRevalidate = HeaderValue("must-revalidate")
}
