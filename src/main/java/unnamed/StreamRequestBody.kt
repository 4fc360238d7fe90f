/*
 * Adapts a lazily produced BitString into an OkHttp request body whose bytes are streamed from it
 * at write time.
 */
package unnamed

import io.ktor.client.engine.okhttp.StreamAdapterIOException
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio

internal class StreamRequestBody(
    private val length: Long?,
    private val block: () -> BitString
) : RequestBody() {
    override fun writeTo(sink: BufferedSink) {
        try {
            val stream = block()

            Okio.source(stream.openStream()).use(sink::writeAll)
        } catch (io: IOException) {
            throw io
        } catch (cause: Throwable) {
            throw StreamAdapterIOException(cause)
        }
    }

    /**
     * -1 tells OkHttp the length is unknown.
     */
    override fun contentLength(): Long = length ?: -1

    override fun contentType(): MediaType? = null

    /**
     * Tells OkHttp not to write this body a second time.
     */
    override fun isOneShot(): Boolean = true
}
