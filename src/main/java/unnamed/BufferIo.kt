package unnamed

import io.ktor.utils.io.core.InsufficientSpaceException

import java.io.EOFException
import java.nio.ByteBuffer

// Copies the readable bytes of this chunk into dst.
public fun ByteChunk.writeBuffer(dst: ByteBuffer) {
    val size: Int = dst.remaining()
    val memory = this.memory
    val readCursor: Int = this.readPosition

    // Fails before copying when fewer than dst.remaining() bytes are readable, so the chunk is
    // left as it was.
    if (writePosition - readCursor < size) {
        throw EOFException("Not enough bytes to read a buffer content of size $size.")
    }

    BufferCopier.writeAt(memory, dst, readCursor)
    advance(size)
}

// Copies the remaining bytes of src into the free space of this chunk.
public fun ByteChunk.readBuffer(src: ByteBuffer) {
    val size: Int = src.remaining()
    val memory = this.memory
    val writeCursor: Int = this.writePosition
    val capacity = this.limit - writeCursor

    // Fails before writing when src.remaining() exceeds the free space, so nothing is changed.
    if (capacity < size) {
        throw InsufficientSpaceException("buffer content", size, capacity)
    }

    BufferCopier.readAt(src, memory, writeCursor)
    consume(size)
}
