package unnamed

import java.nio.ByteBuffer

/**
 * Length defaults to the rest of the array: size 10 and offset 4 give 6.
 */
fun ByteArray.bufferOf(offset: Int = 0, length: Int = size - offset): ReleasableBuffer {
    return ReleasableBuffers.wrap(
        ByteBuffer.wrap(this, offset, length)
    ) {
        // the buffer only wraps the array, nothing to release
    }
}
