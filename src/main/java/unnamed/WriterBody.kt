/*
 * Writes a response body by running the caller's Writer block on a blocking-I/O path, encoding
 * with the content type's charset or UTF-8.
 */
package unnamed

import java.io.Writer

internal class WriterBody(
    private val body: suspend Writer.() -> Unit,
    override val contentType: ContentType,
    override val status: StatusCode? = null,
    override val contentLength: Long? = null,
) : OutgoingBody.ChannelBody() {

    override suspend fun writeTo(channel: OutputChannel) {
        val charset = ContentCharsets.charsetOf(contentType) ?: Charsets.UTF_8
        BlockingIo.execute {
            // use closes the writer after the block, even when the block throws.
            ChannelWriters.writer(channel, charset).use {
                it.body()
            }
        }
    }
}
