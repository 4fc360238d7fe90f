/*
 * Drains a ChunkSource's chained segments into a ByteBuffer, one segment span at a time;
 * readExactly fails through BufferUnderflow when fewer than maxBytes arrive.
 */
package unnamed

import java.nio.ByteBuffer

fun ChunkSource.readExactly(dst: ByteBuffer, maxBytes: Int = dst.remaining()) {
    if (readAtMost(dst, maxBytes) < maxBytes) BufferUnderflow.fail(maxBytes)
}

fun ChunkSource.readAtMost(dst: ByteBuffer, maxBytes: Int = dst.remaining()): Int {
    var head: Segment = SegmentChain.advance(this, 1) ?: return 0
    var total = 0
    // The current segment is handed back unless advancing to the next one failed or ended the chain
    var release = true
    try {
        while (true) {
            val segment = head as SegmentWindow
            val restore = dst.limit()
            // Narrows the limit to the segment's span (capacity minus reserved) for the copy, then
            // restores it.
            dst.limit(minOf(restore, dst.position() + (segment.capacity - segment.reserved)))
            val requested = dst.remaining()
            SegmentCopier.copyTo(segment.bytes, dst, segment.reserved)
            dst.limit(restore)
            total += requested
            // The budget is checked only after a whole span is copied, so a maxBytes smaller than
            // dst.remaining() can be overshot.
            if (!dst.hasRemaining() || total >= maxBytes) break
            release = false
            head = SegmentChain.advance(this, head) ?: break
            release = true
        }
    } finally {
        if (release) SegmentChain.recycle(this, head)
    }
    return total
}
