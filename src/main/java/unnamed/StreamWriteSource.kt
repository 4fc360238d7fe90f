package unnamed

import java.io.OutputStream

/**
 * Write source whose payload bytes are produced by a suspending block given an OutputStream over
 * the channel.
 */
class StreamWriteSource(
    private val block: suspend (OutputStream) -> Unit,
    private val segment: PayloadSegment,
    private val extra: PayloadExtra? = null,
    private val id: Long? = null
) : OutgoingPayload.StreamPayload() {

    override fun getSegment(): PayloadSegment {
        return segment
    }

    override fun getExtra(): PayloadExtra? {
        return extra
    }

    override fun getId(): Long? {
        return id
    }

    // Hands the channel to the block as an output stream, which is closed afterwards.
    override suspend fun writeTo(channel: WriteChannel) {
        withBlocking {
            // use closes the stream even when the block throws; the exception then propagates to
            // the caller.
            channel.toOutputStream().use { block.invoke(it) }
        }
    }
}
