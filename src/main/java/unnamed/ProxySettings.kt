/*
 * Mutable proxy settings: an enabled flag, an optional Proxy and a deprecated thread count that
 * defaults to 4.
 */
package unnamed

import java.net.Proxy

@ConfigMarker
open class ProxySettings {
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "The [threadsCount] property is deprecated. The [Dispatchers.IO] is used by default."
    )
    var threadsCount = 4

    var enabled: Boolean = false
    var proxy: Proxy? = null
}
