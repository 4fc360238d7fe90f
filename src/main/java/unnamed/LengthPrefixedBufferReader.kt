/*
 * Gathers a fixed count of bytes across several input buffers. reset sizes the buffer and starts
 * copying, and consume keeps copying until hasRemaining is false. finish then returns a read-only
 * slice, masked with the given int when one is passed.
 */
package unnamed

import java.nio.ByteBuffer

class LengthPrefixedBufferReader {
    private var buffer: ByteBuffer? = null
    private var remaining = 0
    private val intBuffer = ByteBuffer.allocate(4)

    fun hasRemaining(): Boolean = remaining > 0

    fun reset(count: Int, inByteBuffer: ByteBuffer) {
        // A new read must not start while bytes from the last one are still owed.
        check(remaining == 0) { "remaining should be 0" }
        this.remaining = count
        if(buffer != null) {
            if(buffer!!.capacity() < remaining)
                buffer = ByteBuffer.allocate(count)
        }
        else buffer = ByteBuffer.allocate(count)
        buffer!!.clear()
        consume(inByteBuffer)
    }

    fun consume(inByteBuffer: ByteBuffer) {
        remaining -= BufferTransfer.moveTo(inByteBuffer, buffer!!, remaining)
    }

    fun finish(count: Int?): ByteBuffer {
        buffer!!.flip()
        val result = buffer!!.slice()
        if(count != null) {
            // Combine the collected bytes with the 4-byte value.
            intBuffer.clear()
            intBuffer.asIntBuffer().put(count)
            intBuffer.clear()
            BufferMasking.applyMask(result, intBuffer)
        }
        // Dropping buffer makes the next reset allocate a new one, so the returned slice is not
        // overwritten.
        buffer = null

        // This is now a readable/writable buffer. Return a new read-only version of it.
        return result.asReadOnlyBuffer()
    }
}
