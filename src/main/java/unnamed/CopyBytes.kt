package unnamed

import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref

// Waits for data, then copies what follows the first `remaining` bytes of the first chunk into buffer at bufferOffset.
internal suspend fun ReadSession.copyBytes(
    consumed: Long,
    remaining: Long,
    segment: Ref.LongRef,
    bufferSize: Long,
    buffer: ByteBuffer,
    bufferOffset: Long,
) {
    // Waits for at most 4088 bytes: consumed 4000 plus remaining 200 gives 4088, not 4200.
    val firstSegmentIndex = (consumed + remaining)
        .coerceAtMost(4088L)
        .toInt()

    awaitAtLeast(firstSegmentIndex)
    val dataHeader = requestChunk(1)
        ?: DataChunk.Companion.getEmpty()

    val readable = dataHeader as ReadableBuffer
    val bufferCapacity = readable.writePosition() - readable.readPosition()

    // Copies only when the chunk holds more than remaining; segment is untouched otherwise.
    if (bufferCapacity > remaining) {
        // Capacity 100, remaining 30, bufferSize 50, room 64: copies 50 bytes.
        segment.element = minOf(
            bufferCapacity - remaining,
            minOf(bufferSize, buffer.limit() - bufferOffset)
        )
        MemoryCopy.copyTo(dataHeader.memory(), buffer, remaining, segment.element, bufferOffset)
    }
}
