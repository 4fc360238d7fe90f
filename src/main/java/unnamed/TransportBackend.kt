/*
 * Holds an optional OkHttp client and WebSocket factory, plus a builder configurator that callers
 * can extend. Each interceptor addition wraps the previous configurator, so the steps run in the
 * order they were added. The default turns off redirects and turns on retries.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.WebSocket

class TransportBackend : BaseBackend() {

    var client: OkHttpClient? = null
    var webSocketFactory: WebSocket.Factory? = null

    var clientConfigurator: (OkHttpClient.Builder) -> Unit = {
        it.followRedirects(false)
        it.followSslRedirects(false)
        it.retryOnConnectionFailure(true)
    }
    var maxRequests = 10

    // Chains the given block after the current configurator.
    fun appendClientConfigurator(block: (OkHttpClient.Builder) -> Unit) {
        val old = clientConfigurator
        // The old value is captured before reassigning; otherwise the new lambda would call itself
        // recursively.
        clientConfigurator = {
            old(it)
            block(it)
        }
    }

    fun addInterceptor(interceptor: Interceptor) = appendClientConfigurator {
        it.addInterceptor(interceptor)
    }

    fun addNetworkInterceptor(interceptor: Interceptor) = appendClientConfigurator {
        it.addNetworkInterceptor(interceptor)
    }
}
