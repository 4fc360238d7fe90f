package unnamed

import java.nio.ByteBuffer

// Hands the readable bytes of [src] to [callback] chunk by chunk until the callback declines more data
// or the last chunk has been delivered and the source is done.
internal suspend inline fun drainBuffers(src: BitSource, callback: (ByteBuffer, isFinal: Boolean) -> Boolean): Unit {
    var continueFlag: Boolean
    var lastChunk = false
    do {

        continueFlag = false
        val chunk = src.requestChunk(1) ?: BufferChunk.Empty

        try {
            val memory = chunk.memory
            val start = chunk.readPosition
            val end = chunk.writePosition
            val buffer = if (end > start) memory.slice(start, end - start) else MemoryRegion.buffer()
            // Final only when this buffer holds every remaining byte and the source has no more to
            // come.
            lastChunk = buffer.remaining() == src.size() && src.isFinal
            continueFlag = callback(buffer, lastChunk)
            val consumed = buffer.position()
            src.completeReading(chunk, consumed)
        } catch (e: Throwable) {
            // On failure the chunk is released with nothing consumed, then the error propagates.
            src.completeReading(chunk, 0)
            throw e
        }

    } while ((!lastChunk || !src.isDone) && continueFlag)

}
