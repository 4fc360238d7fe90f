package unnamed

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

/**
 * Output that writes its data to the given WritableByteChannel.
 */
internal class ChannelSink(pool: Pool<Chunk>, val channel: WritableByteChannel) : BufferedOutput(
    pool
) {
    /**
     * Writes length bytes of buffer from offset, returning only after the channel has taken all of
     * them.
     */
    override fun write(buffer: ByteBuffer, offset: Int, length: Int) {
        val chunk = Buffers.slice(buffer, offset, length)

        // a channel may accept only part of the data per call
        while (chunk.hasRemaining()) {
            channel.write(chunk)
        }
    }

    /**
     * Closing this output also closes the channel.
     */
    override fun close() {
        channel.close()
    }
}
