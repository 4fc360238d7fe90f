package unnamed

import java.nio.ByteBuffer

/**
 * Reads from [reader] into [buffer] until the reader is finished, handing each filled chunk to
 * [onChunk], then rethrows the error the reader recorded, if any.
 */
@InternalReaderApi
suspend inline fun readAll(reader: BitReader, buffer: ByteBuffer, onChunk: (ByteBuffer) -> Unit) {
    while (!reader.isFinished()) {
        // clear() resets position before each read, and flip() limits the chunk to the bytes just
        // read.
        buffer.clear()
        reader.readInto(buffer)
        buffer.flip()
        onChunk(buffer)
    }
    // The recorded error is thrown only after every chunk was delivered.
    reader.pendingError()?.let { throw it }
}
