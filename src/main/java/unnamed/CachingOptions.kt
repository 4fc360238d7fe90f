/*
 * Holds an optional Ktor cache-control value and an optional Expires value, both null by default.
 */
package unnamed

import io.ktor.http.CacheControl

public data class CachingOptions(
    val cacheControl: CacheControl? = null,
    val expires: Expires? = null
)
