/*
 * Copies bytes from a ByteChannelReader into a blocking channel until a limit or the end of input,
 * and returns the count. A lambda passed to each read writes out the buffer and advances a counter
 * that the loop checks.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.channels.Pipe
import java.nio.channels.SelectableChannel
import java.nio.channels.WritableByteChannel

suspend fun ByteChannelReader.copyTo(channel: WritableByteChannel, limit: Long = Long.MAX_VALUE): Long {
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }
    // The write loops below keep retrying until each buffer empties, which relies on writes that
    // block.
    require(channel !is SelectableChannel || channel.isBlocking) { "Non-blocking channels are not supported" }

    if (isClosedForRead) {
        closedCause?.let {
            throw it
        }
        return 0L
    }

    var copied = 0L

    val writeBlock: (ByteBuffer) -> Unit = { buffer ->
        val remaining = limit - copied
        if (remaining < buffer.remaining()) {
            // Write only up to the limit, then restore the buffer's own limit
            val bufferLimit = buffer.limit()
            // Example: with limit 10, copied 6 and a buffer holding 8 bytes, remaining is 4, so
            // only 4 bytes go out and copied reaches 10, which ends the loop.
            buffer.limit(buffer.position() + remaining.toInt())
            while (buffer.hasRemaining()) {
                channel.write(buffer)
            }
            buffer.limit(bufferLimit)
            copied += remaining
        } else {
            var written = 0L
            while (buffer.hasRemaining()) {
                written += channel.write(buffer)
            }
            copied += written
        }
    }

    while (copied < limit) {
        read(min = 0, consumer = writeBlock)
        if (isClosedForRead) {
            break
        }
    }
    // If the reader closed with a cause, that cause is rethrown here even after bytes were copied.
    closedCause?.let { throw it }

    return copied
}

suspend fun ByteChannelReader.copyTo(pipe: Pipe, limit: Long = Long.MAX_VALUE) = copyTo(pipe.sink(), limit)
