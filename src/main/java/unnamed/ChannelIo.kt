package unnamed

import java.io.IOException
import java.nio.channels.ReadableByteChannel
import java.nio.channels.WritableByteChannel

/**
 * Reads from the channel into the free space of [dst] between its write position and limit.
 */
public fun ReadableByteChannel.readInto(dst: PacketBuffer): Int {
    // A full buffer returns 0 without calling the channel's read.
    if (dst.limit() - dst.writePosition() == 0) return 0
    val rc = run {
        val size = 1
        val remaining = dst.limit() - dst.writePosition()
        require(size <= remaining) { "size $size is greater than buffer's remaining capacity $remaining" }
        // Reading into a duplicate leaves the buffer's own position and limit untouched; only
        // commitWritten advances dst.
        val bb = dst.byteBuffer().duplicate()!!
        val before = dst.writePosition()
        bb.limit(dst.limit())
        bb.position(before)
        val rc = read(bb)
        // n is the number of bytes actually stored, while rc is the channel's result, which is -1
        // at end of stream.
        val n = bb.position() - before

        if (n < 0 || n > remaining) positionChangeError(n, size)
        dst.commitWritten(n)
        rc
    }
    return rc
}

/**
 * Writes the readable bytes of [src] to the channel and discards what was written.
 */
@AtomicBytesReadPacket
@Throws(IOException::class)
public fun WritableByteChannel.writeFrom(src: PacketBuffer): Int {
    val oldPosition = src.readPosition()
    val oldLimit = src.writePosition()
    val rc = run {
        val bb = src.byteBuffer().duplicate()!!
        bb.limit(oldLimit)
        val before = oldPosition
        bb.position(before)
        val rc = write(bb)
        val n = bb.position() - before

        if (n < 0) negativePositionChangeError(n)
        if (bb.limit() != oldLimit) limitChangeError()

        // Only the bytes the channel accepted are discarded; the rest stay readable for the next
        // call.
        src.discard(n)

        rc
    }

    return rc
}
