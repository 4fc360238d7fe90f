/*
 * Holds HTTP Cache-Control directive names as compile-time string constants, so callers can build
 * or match header tokens without retyping them.
 */
package unnamed

object CacheControlDirectives {
    const val ONLY_IF_CACHED: String = "only-if-cached"
    const val MIN_FRESH: String = "min-fresh"
    const val MAX_STALE: String = "max-stale"
    const val NO_CACHE: String = "no-cache"
    const val NO_STORE: String = "no-store"

    const val MAX_AGE: String = "max-age"
    /**
     * Per HTTP, s-maxage applies only to shared caches and overrides max-age there.
     */
    const val S_MAXAGE: String = "s-maxage"

    const val PUBLIC: String = "public"
    const val PRIVATE: String = "private"

    const val MUST_REVALIDATE: String = "must-revalidate"
    const val PROXY_REVALIDATE: String = "proxy-revalidate"
    const val NO_TRANSFORM: String = "no-transform"
}
