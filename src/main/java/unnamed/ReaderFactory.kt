/*
 * Builds BufferReader and BufferChannel instances, all backed by BufferChannelImpl; the
 * error-mapping variant overrides only close.
 */
package unnamed

import java.nio.ByteBuffer

fun readerOf(payload: ByteBuffer): BufferReader {
    return BufferChannelImpl(payload)
}

fun channelOf(drain: Boolean = false): BufferChannel {
    return BufferChannelImpl(drain)
}

fun readerOfBytes(data: ByteArray, off: Int, length: Int): BufferReader {
    // ByteBuffer.wrap shares data rather than copying it, and throws IndexOutOfBoundsException
    // when off or length fall outside the array.
    val buf = ByteBuffer.wrap(data, off, length)
    return readerOf(buf)
}

// Channel that passes every error through [preprocess] before closing with it
fun errorMappingChannelOf(
    drain: Boolean = false,
    preprocess: (t: Throwable) -> Throwable
): BufferChannel {
    return object : BufferChannelImpl(drain) {
        override fun close(cause: Throwable): Boolean {
            return super.close(preprocess(cause))
        }
    }
}
