/*
 * Feeds a ChunkInput's buffers from a blocking ReadableByteChannel, reading into a slice of the
 * requested range and closing the channel when the source is released.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SelectableChannel

internal class ChannelInput(
    private val channel: ReadableByteChannel,
    pool: BufferPool<BufferChunk>
) : ChunkInput(pool = pool) {
    init {
        require(channel !is SelectableChannel || channel.isBlocking) { "Non-blocking channels are not supported" }
    }

    override fun fillBuffer(memory: ByteBuffer, start: Int, endExclusive: Int): Int {
        val rc = channel.read(ByteBufferSlicer.slice(memory, start, endExclusive))
        // The channel's read returns -1 at end of stream, which is reported here as 0 bytes
        // filled.
        return rc.coerceAtLeast(0)
    }

    override fun releaseSource() {
        channel.close()
    }
}
