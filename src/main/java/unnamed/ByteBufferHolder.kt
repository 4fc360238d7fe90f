package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * [ByteBuffer] non direct buffer override
 *
 * * Guaranteed not-direct buffers
 * * Guaranteed to be in BIG ENDIAN order
 */
class ByteBufferHolder(capacity: Int = 2000, val bufferSize: Int = 4096) :
    BaseBuffer<ByteBuffer>(capacity) {
    override fun allocate(): ByteBuffer = ByteBuffer.allocate(bufferSize)

    override fun reset(buffer: ByteBuffer): ByteBuffer =
        buffer.apply {
            clear()
            // clear() does not restore byte order, so without this a borrower's order change would
            // carry over to the next user.
            order(ByteOrder.BIG_ENDIAN)
        }

    override fun check(buffer: ByteBuffer) {
        check(buffer.capacity() == bufferSize)
        check(!buffer.isDirect)
    }
}
