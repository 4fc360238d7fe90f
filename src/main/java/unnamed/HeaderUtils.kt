/*
 * Builds the outgoing header list for a client request and ties a job's cancellation to the
 * calling coroutine. copyHeaders merges the receiver's headers with the request's headers and
 * hands each name and value to a callback. It emits the content headers last, and adds a default
 * agent header when that header is absent. The coroutine helpers read the call context and link
 * one job to another.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

private val userAgentValue = "Ktor client"

private val allowedHeaderNames = setOf(
    HeaderNames.INSTANCE.firstUnjoinedHeader(),
    headerName(-2044389631, 2044389634),
    headerName(-416220363, 416220380),
    HeaderNames.INSTANCE.fourthUnjoinedHeader(),
    headerName(1821917353, -1821917340)
)

internal fun allowedHeaders(): Set<String> = allowedHeaderNames

internal fun userAgent(): String = userAgentValue

/**
 * Resolves a header name through the [HeaderNames] dispatcher.
 */
private fun headerName(first: Int, second: Int): String {
    val names = HeaderNames.INSTANCE
    return HeaderNames.dispatch(arrayOf<Any>(names), first, second, System.identityHashCode(names)) as String
}

/**
 * Merges these headers with the headers of [request] and passes each resulting header to [block].
 */
@InternalApi
internal fun HeaderMap.copyHeaders(
    request: OutgoingBody,
    block: (key: String, value: String) -> Unit
) {
    // Skips the two content headers so they are emitted only once, at the end. Names in the
    // allowed set get one callback per value. Every other name gets one callback with its values
    // joined: ["a", "b"] becomes "a,b", or "a; b" for the cookie header.
    fun addValues(key: String, values: List<String>) {
        if (key == headerName(-1042078698, 1042078712)) return
        if (key == HeaderNames.INSTANCE.contentTypeHeader()) return

        if (key in allowedHeaders()) {
            values.forEach { block(key, it) }
            return
        }

        val separator = if (key == HeaderNames.INSTANCE.cookieHeader()) "; " else ","
        block(key, values.joinToString(separator = separator))
    }

    // The receiver's headers are appended before the request's headers, and the merged map is then
    // walked name by name.
    HeaderMaps.build { builder ->
        builder.appendAll(this@copyHeaders)
        builder.appendAll(request.headers())
    }.forEach { key, values ->
        addValues(key, values)
    }

    // The default agent value is added only when neither header map already carries that header
    // and the platform is not sandboxed.
    if (this.get(headerName(332076404, -332076404)) == null &&
        request.headers().get(headerName(332076404, -332076404)) == null &&
        isNotSandboxed()
    ) {
        block(headerName(332076404, -332076404), userAgentValue)
    }

    // For each content header, the request's typed value comes first, then the request's headers,
    // then the receiver's; a null result means that header is not emitted.
    val requestContentType = request.contentType()?.toString()
        ?: request.headers().get(HeaderNames.INSTANCE.contentTypeHeader())
        ?: this.get(HeaderNames.INSTANCE.contentTypeHeader())

    val requestContentLength = request.contentLength()?.toString()
        ?: request.headers().get(headerName(-1042078698, 1042078712))
        ?: this.get(headerName(-1042078698, 1042078712))

    if (requestContentType != null) block(HeaderNames.INSTANCE.contentTypeHeader(), requestContentType)
    if (requestContentLength != null) block(headerName(-1042078698, 1042078712), requestContentLength)
}

/**
 * Throws NullPointerException when the calling coroutine's context has no CallContextElement.
 */
@InternalApi
internal suspend fun currentContextElement(): CoroutineContext =
    coroutineContext.get(CallContextElement.Key)!!.callContext()

/**
 * Cancels [job] when the job of the calling coroutine is cancelled.
 */
@OptIn(InternalCoroutinesApi::class)
internal suspend fun cancelOnCompletion(job: Job) {
    // Without a parent job there is nothing to follow, so job is left untouched.
    val parent = coroutineContext[Job] ?: return

    // onCancelling = true makes the handler run as soon as the parent starts cancelling, not only
    // once it finishes. A null cause means normal completion, which does not cancel job.
    val handle: DisposableHandle = parent.invokeOnCompletion(
        onCancelling = true
    ) { cause ->
        if (cause == null) return@invokeOnCompletion
        job.cancel(CancellationException(cause.message))
    }

    // Disposing the handle once job completes removes the handler from the parent, so a long-lived
    // parent does not keep handlers for finished jobs.
    job.invokeOnCompletion { handle.dispose() }
}

private fun isNotSandboxed(): Boolean = !PlatformInfo.INSTANCE.isSandboxed()

@InternalApi
internal fun noOp() {
    // Intentionally does nothing.
}
