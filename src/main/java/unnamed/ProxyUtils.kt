/*
 * Converts a java.net.Proxy into its socket address and Ktor proxy type.
 */
package unnamed

import io.ktor.client.engine.ProxyType
import java.net.Proxy
import java.net.SocketAddress

fun Proxy.proxyAddress(): SocketAddress = address()

/**
 * DIRECT and any other type map to UNKNOWN.
 */
fun Proxy.toProxyType(): ProxyType =
    when (type()) {
        Proxy.Type.SOCKS -> ProxyType.SOCKS
        Proxy.Type.HTTP -> ProxyType.HTTP
        else -> ProxyType.UNKNOWN
    }
