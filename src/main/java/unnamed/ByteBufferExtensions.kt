/*
 * Copies bytes out of a ByteBuffer at absolute source offsets, into a byte array or into another
 * buffer, and fills a byte range with one value. Array-backed, writable buffers are copied
 * directly through their backing arrays, and other buffers go through duplicates or slices. Apart
 * from protectIndex, these calls leave the source's position and limit unchanged. Variants that
 * take Long offsets pass values of Int.MAX_VALUE or more to failIntOverflow before narrowing them
 * to Int.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

fun ByteBuffer.protectSize(dst: ByteArray, srcOffset: Int, length: Int, dstOffset: Int) {
    // The backing-array index is arrayOffset() + srcOffset. For example, arrayOffset 4 and
    // srcOffset 10 read from array index 14.
    if (hasArray() && !isReadOnly) {
        // Optimize the case where the source is backed by an array
        System.arraycopy(array(), arrayOffset() + srcOffset, dst, dstOffset, length)
    } else {
        // Reading through a duplicate at an absolute position leaves this buffer's own position
        // unchanged.
        duplicate().apply { position(srcOffset) }.get(dst, dstOffset, length)
    }
}

fun ByteBuffer.protectOffset(dst: ByteArray, srcOffset: Long, length: Int, dstOffset: Int) {
    // Int.MAX_VALUE itself also goes to failIntOverflow, not only larger values.
    if (srcOffset >= Int.MAX_VALUE) failIntOverflow(srcOffset, "offset")
    protectSize(dst, srcOffset.toInt(), length, dstOffset)
}

fun ByteBuffer.protectSpread(dst: ByteBuffer, srcOffset: Int){
    // The copy length is whatever space dst has left, so the call fills dst from its current
    // position.
    val length = dst.remaining()
    if (hasArray() && !isReadOnly && dst.hasArray() && !dst.isReadOnly) {
        val dp = dst.position()
        System.arraycopy(array(), this.arrayOffset() + srcOffset, dst.array(), dst.arrayOffset() + dp, length)
        // This advances dst just as dst.put(bb) does in the other branch, so callers see the same
        // result from both paths.
        dst.position(dp + length)
    } else {
        val bb = duplicate()
        // The limit is set before the position, so a srcOffset beyond the source's current limit
        // does not fail against the old limit.
        bb.limit(srcOffset + length)
        bb.position(srcOffset)
        dst.put(bb)
    }
}

fun ByteBuffer.protectOffsetLength(dst: ByteBuffer, offset: Long){
    if (offset >= Int.MAX_VALUE) failIntOverflow(offset, "offset")
    protectSpread(dst, offset.toInt())
}

fun ByteBuffer.protectIndex(dst: ByteBuffer, dstOffset: Int){
    if (hasArray() && !isReadOnly) {
        // Optimize the case where src has backing array
        val srcArray = array()
        val srcArrayOffset = arrayOffset()
        // srcPos is measured in the backing array. With arrayOffset 4 and position 10, the bytes
        // start at array index 14 and run for remaining() bytes.
        val srcPos = srcArrayOffset + position()
        val srcLen = remaining()
        val slice = ByteBuffer.wrap(srcArray, srcPos, srcLen).slice().order(ByteOrder.BIG_ENDIAN)
        StandardIntegrityManagerPrepareIntegrityTokenRequestBuilder.copy(
            StandardIntegrityManagerPrepareIntegrityTokenRequestBuilder.slice(slice), dst, 0, srcLen, dstOffset
        )
        // Unlike the other copy helpers, this one advances the source to its limit in both
        // branches.
        position(limit()) // Mark the bytes as consumed.
    } else {
        // dst.dst makes a view of remaining() bytes starting at dstOffset, and put(this) consumes
        // the source.
        dst.dst(dstOffset, remaining()).put(this)
    }
}

private fun ByteBuffer.duplicated(): ByteBuffer = duplicate()

private fun ByteBuffer.sliced(): ByteBuffer = slice()

/**
 * The returned view is indexed from 0, and dst's own position and limit stay as they were. For
 * example, offset 3 and length 5 give a 5-byte view of indices 3 to 7.
 */
fun ByteBuffer.dst(offset: Int, length: Int): ByteBuffer {
    val slice = duplicate()
    slice.position(offset)
    slice.limit(offset + length)
    return slice.slice()
}

fun ByteBuffer.filter(offset: Long, length: Long, value: Byte){
    if (offset >= Int.MAX_VALUE) failIntOverflow(offset, "offset")
    val offsetInt = offset.toInt()
    if (length >= Int.MAX_VALUE) failIntOverflow(length, "count")
    fillRange(offsetInt, length.toInt(), value)
}

fun ByteBuffer.fillRange(offset: Int, length: Int, value: Byte){
    // Absolute puts leave the position unchanged, and a length of 0 writes nothing.
    for (i in offset until length + offset) {
        put(i, value)
    }
}

private fun ByteBuffer.asIs(): ByteBuffer = this
