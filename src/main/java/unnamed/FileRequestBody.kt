/*
 * Adapts a File to an OkHttp RequestBody that streams the file's bytes at write time.
 */
package unnamed

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

fun File.asRequestBody(contentType: MediaType? = null): RequestBody = object : RequestBody() {
    override fun contentType() = contentType

    override fun contentLength() = this@asRequestBody.length()

    override fun writeTo(sink: BufferedSink) {
        // Opens a new source on each call and closes it after copying.
        this@asRequestBody.source().use { source -> sink.writeAll(source) }
    }
}
