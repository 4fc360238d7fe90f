/*
 * Feeds a ByteBuffer through chunks acquired one after another from a MediaChannel, releasing the
 * channel's resources in a finally block even if a write throws.
 */
package unnamed

import java.nio.ByteBuffer

// Writes the buffer's remaining bytes chunk by chunk, restoring its limit after each chunk.
internal fun MediaChannel.writeInChunks(buffer: ByteBuffer) {
    val originLimit = buffer.limit()
    var chunk: ChunkState = acquire(1, null)
    try {
        do {
            val writable = chunk as WritableChunk
            // Example: with 10 bytes left and a chunk spanning 4 to 8, a 4-byte slice is written
            // and 6 bytes wait for the next chunk.
            val remaining = minOf(buffer.remaining(), writable.chunkEnd() - writable.chunkStart())
            buffer.limit(buffer.position() + remaining)
            ChunkWriter.write(writable, buffer)
            buffer.limit(originLimit)
            if (!buffer.hasRemaining()) {
                break
            }
            chunk = acquire(1, chunk)
        } while (true)
    } finally {
        this.releaseResources()
    }
}
