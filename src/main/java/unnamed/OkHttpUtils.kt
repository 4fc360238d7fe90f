/*
 * Runs OkHttp calls from coroutines and converts OkHttp types for the client. executeCall suspends
 * until the enqueued call's callback resumes it, and cancelling the coroutine cancels the call.
 * The remaining helpers map protocols and headers and turn IOExceptions into the errors passed to
 * callers.
 */
package unnamed

import io.ktor.client.engine.okhttp.StreamAdapterIOException

import java.io.IOException
import java.net.SocketTimeoutException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

internal fun toThrowable(requestData: RequestData, e: IOException): Throwable = unwrapException(requestData, e)

internal suspend fun OkHttpClient.executeCall(request: Request, requestData: RequestData): Response =
    suspendCancellableCoroutine { continuation ->
        val call = newCall(request)

        // The call runs asynchronously on OkHttp's dispatcher; the callback receives the
        // continuation and the request data.
        call.enqueue(OkHttpCallback(requestData, continuation))

        // This lets coroutine cancellation abort the network call.
        continuation.invokeOnCancellation {
            call.cancel()
        }
    }

internal fun mediaItemFor(protocol: Protocol): ProtocolVersion =
    when (protocol) {
        Protocol.HTTP_1_0 -> ProtocolVersion.HTTP_1_0
        Protocol.HTTP_1_1 -> ProtocolVersion.HTTP_1_1
        Protocol.SPDY_3 -> ProtocolVersion.SPDY_3
        Protocol.HTTP_2 -> ProtocolVersion.HTTP_2_0
        // Both HTTP/2 variants map to the same version.
        Protocol.H2_PRIOR_KNOWLEDGE -> ProtocolVersion.HTTP_2_0
        Protocol.QUIC -> ProtocolVersion.QUIC
    }

internal fun Headers.toPropertyName(): HeaderValues = object : HeaderValues {
    override val data: Boolean = true

    // Returns null rather than an empty list when the header is absent.
    override fun getAll(name: String): List<String>? =
        values(name).takeIf { it.isNotEmpty() }

    override fun names(): Set<String> = this@toPropertyName.names()

    override fun entries(): Set<Map.Entry<String, List<String>>> =
        this@toPropertyName.toMultimap().entries

    override fun isEmpty(): Boolean = size == 0
}

/**
 * A StreamAdapterIOException yields its cause when it has one. Timeouts are split into connect and
 * socket errors by their message text.
 */
private fun unwrapException(requestData: RequestData, e: IOException): Throwable = when (e) {
    is StreamAdapterIOException -> e.cause ?: e
    is SocketTimeoutException -> {
        if (e.isConnectError()) {
            requestData.connectTimeoutException(e)
        } else {
            requestData.socketTimeoutException(e)
        }
    }

    else -> e
}

/**
 * This is a case-insensitive substring test, so a message containing "Connect" matches, and a null
 * message counts as a socket timeout.
 */
private fun IOException.isConnectError(): Boolean =
    message?.contains("connect", ignoreCase = true) == true
