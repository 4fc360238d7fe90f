/*
 * Finds the first occurrence of one delimiter byte, either of two delimiter bytes, or a byte
 * matching a predicate, starting at a ByteChunk's read position. The bytes before it are then
 * skipped, copied into a caller's array, or streamed into a ByteSink. Each public entry point
 * checks ChunkArrays.hasArray. If it is true, the code scans the heap backing array. Otherwise it
 * reads the ByteBuffer by absolute index or hands off to DirectScan. The array paths turn chunk
 * positions into array indices by adding buffer.arrayOffset() and buffer.position(). The sink
 * paths fill one write head after another and finish with sink.afterHeadWrite.
 */
@file:JvmName("DelimiterScanner")

package unnamed

import java.nio.ByteBuffer

// Scans from the read position to the first [delimiter] and returns the number of bytes before it.
fun indexOfByte(chunk: ByteChunk, delimiter: Byte): Int {
    return if (ChunkArrays.hasArray(chunk)) {
        indexOfByteBuffer(chunk, delimiter)
    } else DirectScan.skipUntil(chunk, delimiter)
}

/**
 * Converts the readable range into backing-array indices, scans it, and returns the offset of the
 * delimiter from start, or the whole readable length if there is no delimiter.
 */
private fun indexOfByteBuffer(chunk: ByteChunk, delimiter: Byte): Int {
    val buffer: ByteBuffer = chunk.byteBuffer()
    val array = buffer.array()
    // Example: arrayOffset 0, position 4, readPosition 2 and writePosition 10 give start 6 and end
    // 14. A delimiter at array[9] makes the result 3.
    val start = (buffer.arrayOffset()
            + buffer.position() + chunk.readPosition())
    val end = start + (chunk.writePosition() - chunk.readPosition())
    var i: Int
    // If the range would run past the array, nothing is scanned and i stays at start, so the
    // result is 0.
    if (end <= array.size) {
        i = start
        while (i < end) {
            if (array[i] == delimiter) break
            i++
        }
    } else i = start
    // i is an index into the backing array: either the delimiter's slot or end.
    chunk.discardUntilIndex(i)
    return i - start
}

// Same as indexOfByte, stopping at whichever of the two delimiters comes first.
fun indexOfEither(chunk: ByteChunk, delimiter: Byte, delimiter2: Byte): Int {
    return if (ChunkArrays.hasArray(chunk)) {
        indexOfEitherByteBuffer(chunk, delimiter, delimiter2)
    } else DirectScan.skipUntilEither(chunk, delimiter, delimiter2)
}

/**
 * Uses the same index arithmetic as indexOfByteBuffer, including the result of 0 when end exceeds
 * the array, but stops on either byte.
 */
private fun indexOfEitherByteBuffer(chunk: ByteChunk, delimiter: Byte, delimiter2: Byte): Int {
    val buffer: ByteBuffer = chunk.byteBuffer()
    val array = buffer.array()
    val start = (buffer.arrayOffset()
            + buffer.position() + chunk.readPosition())
    val end = start + (chunk.writePosition() - chunk.readPosition())
    var i: Int
    if (end <= array.size) {
        i = start
        while (i < end) {
            val value = array[i]
            if (value == delimiter || value == delimiter2) break
            i++
        }
    } else i = start
    chunk.discardUntilIndex(i)
    return i - start
}

// Copies at most [length] bytes before the first [delimiter] into [dst] at [offset]; returns the count.
fun readUntilByte(chunk: ByteChunk, delimiter: Byte, dst: ByteArray, offset: Int, length: Int): Int {
    return if (ChunkArrays.hasArray(chunk)) {
        readUntilByteArray(chunk, delimiter, dst, offset, length)
    } else readUntilByteBuffer(chunk, delimiter, dst, offset, length)
}

/**
 * Reads with absolute get(i), so the ByteBuffer's own position does not change. Only the chunk is
 * advanced, by discard.
 */
private fun readUntilByteBuffer(chunk: ByteChunk, delimiter: Byte, dst: ByteArray, offset: Int, length: Int): Int {
    val readPosition = chunk.readPosition()
    // The scan is capped by both the write position and length. Example: readPosition 5,
    // writePosition 20 and length 4 give end 9, so at most 4 bytes are copied even when no
    // delimiter appears.
    var end = Math.min(chunk.writePosition(), (length + readPosition))
    val buffer: ByteBuffer = chunk.byteBuffer()
    var i = readPosition
    while (i < end) {
        if (buffer.get(i) == delimiter) {
            end = i
            break
        }
        i++
    }
    val count = end - readPosition
    ByteBufferCopy.copyTo(buffer, dst, readPosition, count, offset)
    // Exactly the copied count is discarded, so the delimiter byte is not removed by this call.
    chunk.discard(count)
    return count
}

/**
 * Caps the scan three ways: by length, by the chunk's readable bytes, and by buffer.remaining().
 * Example: length 8, 5 readable bytes and remaining 100 give end = start + 5.
 */
private fun readUntilByteArray(chunk: ByteChunk, delimiter: Byte, dst: ByteArray, offset: Int, length: Int): Int {
    val buffer: ByteBuffer = chunk.byteBuffer()
    val readPosition = chunk.readPosition()
    val maxCount = Math.min(length, (chunk.writePosition() - chunk.readPosition()))
    val array = buffer.array()
    val start = (readPosition
            + buffer.position() + buffer.arrayOffset())
    val end = Math.min(maxCount, buffer.remaining()) + start
    var i = start
    // When end lies past the array, the loop is skipped, count is 0, arraycopy copies nothing and
    // discard(0) is called.
    if (end <= array.size) {
        while (i < end) {
            if (array[i] == delimiter) {
                break
            }
            i++
        }
    }
    val count = i - start
    System.arraycopy(array, start, dst, offset, count)
    chunk.discard(count)
    return count
}

// Same as readUntilByte, stopping at whichever of the two delimiters comes first.
fun readUntilEither(chunk: ByteChunk, delimiter: Byte, delimiter2: Byte, dst: ByteArray, offset: Int, length: Int): Int {
    return if (ChunkArrays.hasArray(chunk)) {
        readUntilEitherArray(chunk, delimiter, delimiter2, dst, offset, length)
    } else readUntilEitherBuffer(chunk, delimiter, delimiter2, dst, offset, length)
}

/**
 * Works like readUntilByteBuffer with a two-byte test. The end cap, the copy and the discard all
 * follow the same rules.
 */
private fun readUntilEitherBuffer(chunk: ByteChunk, delimiter: Byte, delimiter2: Byte, dst: ByteArray, offset: Int, length: Int): Int {
    val readPosition = chunk.readPosition()
    var end = Math.min(chunk.writePosition(), (length + readPosition))
    val buffer: ByteBuffer = chunk.byteBuffer()
    var i = readPosition
    while (i < end) {
        val value = buffer.get(i)
        if (value == delimiter || value == delimiter2) {
            end = i
            break
        }
        i++
    }
    val count = end - readPosition
    ByteBufferCopy.copyTo(buffer, dst, readPosition, count, offset)
    chunk.discard(count)
    return count
}

/**
 * Works like readUntilByteArray with a two-byte test, including the count of 0 when end exceeds
 * the array.
 */
private fun readUntilEitherArray(chunk: ByteChunk, delimiter: Byte, delimiter2: Byte, dst: ByteArray, offset: Int, length: Int): Int {
    val buffer: ByteBuffer = chunk.byteBuffer()
    val readPosition = chunk.readPosition()
    val maxCount = Math.min(length, (chunk.writePosition() - chunk.readPosition()))
    val array = buffer.array()
    val start = (readPosition
            + buffer.position() + buffer.arrayOffset())
    val end = Math.min(maxCount, buffer.remaining()) + start
    var i = start
    if (end <= array.size) {
        while (i < end) {
            val value = array[i]
            if (value == delimiter || value == delimiter2) {
                break
            }
            i++
        }
    }
    val count = i - start
    System.arraycopy(array, start, dst, offset, count)
    chunk.discard(count)
    return count
}

// Writes the bytes before the first [delimiter] to [sink]; returns the count.
fun indexOfMedia(chunk: ByteChunk, delimiter: Byte, sink: ByteSink): Int {
    return if (ChunkArrays.hasArray(chunk)) {
        indexOfMediaByte(chunk, delimiter, sink)
    } else indexOfMediaBuffer(chunk, delimiter, sink)
}

// Same as indexOfMedia, stopping at whichever of the two delimiters comes first.
fun indexOfEitherMedia(chunk: ByteChunk, delimiter: Byte, delimiter2: Byte, sink: ByteSink): Int {
    return if (ChunkArrays.hasArray(chunk)) {
        indexOfEitherMediaArray(chunk, delimiter, delimiter2, sink)
    } else indexOfEitherMediaBuffer(chunk, delimiter, delimiter2, sink)
}

/**
 * Scans by absolute get until the delimiter or the write position. No discard is made here. The
 * chunk and the count go to SinkWriter.writeFrom, and the same count is returned.
 */
fun indexOfMediaBuffer(chunk: ByteChunk, delimiter: Byte, sink: ByteSink): Int {
    var index = chunk.readPosition()
    val writePosition = chunk.writePosition()
    val buffer: ByteBuffer = chunk.byteBuffer()
    while (index != writePosition && buffer.get(index) != delimiter) {
        index++
    }
    val count = index - chunk.readPosition()
    SinkWriter.writeFrom(sink, chunk, count)
    return count
}

/**
 * Streams the bytes before the delimiter straight from the backing array into the sink's write
 * heads, one head at a time. The chunk is discarded only once, after the loop.
 */
fun indexOfMediaByte(chunk: ByteChunk, delimiter: Byte, sink: ByteSink): Int {
    val buffer: ByteBuffer = chunk.byteBuffer()
    val array = buffer.array()
    var start = (buffer.position()
            + buffer.arrayOffset() + chunk.readPosition())
    val end = buffer.position() + buffer.arrayOffset() + chunk.writePosition()
    // The first head is requested with a minimum of 1 byte and no previous head.
    var head = SinkHeads.prepareWriteHead(sink, 1, null)
    var total = 0
    var index = start
    try {
        while (true) {
            val current = head as ByteChunk
            // Each round scans no more than the free space in the current head. Example: head
            // limit 16 and writePosition 12 leave 4 free. With start 100 and end 110, limit is
            // 104.
            val limit = Math.min(current.limit() - current.writePosition() + start, end)
            index = start
            // If limit runs past the array, no bytes are scanned, count is 0, and the loop then
            // ends either because the head still has room or because index >= end.
            if (limit <= array.size) {
                while (index < limit && array[index] != delimiter) {
                    index++
                }
            }
            val count = index - start
            ChunkWriter.writeBytes(current, array, start, count)
            total += count
            // Stop once the delimiter was hit before filling the head, or the input is used up.
            if (current.limit() > current.writePosition() || index >= end) {
                break
            }
            // This line runs only when the head is full and input remains. The next head is
            // requested with the old one passed in, and scanning resumes at index.
            head = SinkHeads.prepareWriteHead(sink, 1, head)
            start = index
        }
    } finally {
        // This runs whether the loop ends normally or a write or cast throws.
        sink.afterHeadWrite()
    }
    // The chunk advances to the last stop index once, after every head has been written.
    chunk.discardUntilIndex(index)
    // total is the sum of each round's count, which equals index minus the first start.
    return total
}

fun indexOfEitherMediaBuffer(chunk: ByteChunk, delimiter: Byte, delimiter2: Byte, sink: ByteSink): Int {
    var index = chunk.readPosition()
    val writePosition = chunk.writePosition()
    val buffer: ByteBuffer = chunk.byteBuffer()
    while (index != writePosition) {
        val value = buffer.get(index)
        if (value == delimiter || value == delimiter2) {
            break
        }
        index++
    }
    val count = index - chunk.readPosition()
    SinkWriter.writeFrom(sink, chunk, count)
    return count
}

/**
 * Same loop as indexOfMediaByte, but it stops on either delimiter.
 */
fun indexOfEitherMediaArray(chunk: ByteChunk, delimiter: Byte, delimiter2: Byte, sink: ByteSink): Int {
    val buffer: ByteBuffer = chunk.byteBuffer()
    val array = buffer.array()
    var start = (buffer.position()
            + buffer.arrayOffset() + chunk.readPosition())
    val end = buffer.position() + buffer.arrayOffset() + chunk.writePosition()
    var head = SinkHeads.prepareWriteHead(sink, 1, null)
    var total = 0
    var index = start
    try {
        while (true) {
            val current = head as ByteChunk
            val limit = Math.min(current.limit() - current.writePosition() + start, end)
            index = start
            if (limit <= array.size) {
                while (index < limit) {
                    val value = array[index]
                    if (value == delimiter || value == delimiter2) {
                        break
                    }
                    index++
                }
            }
            val count = index - start
            ChunkWriter.writeBytes(current, array, start, count)
            total += count
            if (current.limit() > current.writePosition() || index >= end) {
                break
            }
            head = SinkHeads.prepareWriteHead(sink, 1, head)
            start = index
        }
    } finally {
        sink.afterHeadWrite()
    }
    chunk.discardUntilIndex(index)
    return total
}

/**
 * Stops at buffer.limit(), after length bytes, or at the first byte for which function returns
 * true, whichever comes first. That byte is not copied.
 */
private fun readWhileNot(buffer: ByteBuffer, function: (Byte) -> Boolean, dst: ByteArray, offset: Int, length: Int): Int {
    val position = buffer.position()
    var index = position
    while (index < buffer.limit() && index < length + position && !function(buffer.get(index))) {
        index++
    }
    val count = index - position
    // The relative bulk get advances buffer.position() by count, unlike the absolute reads used
    // elsewhere in this file.
    buffer.get(dst, offset, count)
    return count
}

/**
 * The read position is passed in instead of taken from a chunk, and nothing is discarded here.
 * Only the copied count is returned.
 */
private fun readWhileNotArray(buffer: ByteBuffer, function: (Byte) -> Boolean, readPosition: Int, dst: ByteArray, offset: Int, length: Int): Int {
    val array = buffer.array()
    val start = readPosition + buffer.position() + buffer.arrayOffset()
    // length is capped by buffer.remaining(), not by a chunk's write position.
    val end = Math.min(length, buffer.remaining()) + start
    var index = start
    // If end exceeds the array, count is 0 and nothing is copied.
    if (end <= array.size) {
        while (index < end && !function(array[index])) {
            index++
        }
    }
    val count = index - start
    System.arraycopy(array, start, dst, offset, count)
    return count
}

/**
 * Works like indexOfMediaByte, except the scan stops at the first byte for which function returns
 * true.
 */
private fun readWhileNotMedia(chunk: ByteChunk, function: (Byte) -> Boolean, sink: ByteSink): Int {
    val buffer: ByteBuffer = chunk.byteBuffer()
    val array = buffer.array()
    var start = (buffer.position()
            + buffer.arrayOffset() + chunk.readPosition())
    val end = buffer.position() + buffer.arrayOffset() + chunk.writePosition()
    var head = SinkHeads.prepareWriteHead(sink, 1, null)
    var total = 0
    var index = start
    try {
        while (true) {
            val current = head as ByteChunk
            val limit = Math.min(current.limit() - current.writePosition() + start, end)
            index = start
            if (limit <= array.size) {
                while (index < limit && !function(array[index])) {
                    index++
                }
            }
            val count = index - start
            ChunkWriter.writeBytes(current, array, start, count)
            total += count
            if (current.limit() > current.writePosition() || index >= end) {
                break
            }
            head = SinkHeads.prepareWriteHead(sink, 1, head)
            start = index
        }
    } finally {
        sink.afterHeadWrite()
    }
    chunk.discardUntilIndex(index)
    return total
}
