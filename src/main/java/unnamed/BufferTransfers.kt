/*
 * Moves bytes from one BufferWindow into another, either after the destination's limit
 * (appendBytes) or just before its position (prependBytes), using BufferCopier for the copy
 * itself. Both then advance the source past the copied bytes and move the destination's edge.
 * Appending may compact the destination first, through ensureTailSpace, when the tail has too
 * little room.
 */
package unnamed

internal fun appendBytes(dst: BufferWindow, src: BufferWindow, maxBytes: Int): Int {
    // Copies whatever the source holds, capped by maxBytes: position 3, limit 10 and maxBytes 5
    // give 5.
    val limit = minOf(src.limit() - src.position(), maxBytes)
    // 检查末尾的可用空间
    if (dst.capacity() - dst.limit() <= limit) {
        // Throws if even compacting cannot make room.
        ensureTailSpace(dst, limit)
    }
    BufferCopier.copy(src.byteBuffer(), dst.byteBuffer(), src.position(), limit, dst.limit())
    src.skip(limit)
    dst.commit(limit)
    return limit
}

internal fun prependBytes(dst: BufferWindow, src: BufferWindow): Int {
    val bytesToCopy = src.limit() - src.position()
    val dstPosition = dst.position()
    // 检查头部的可用空间
    if (dstPosition < bytesToCopy) {
        throw IllegalArgumentException("Not enough space in the beginning to prepend bytes")
    }
    // Start of the copied block: position 10 with 4 bytes gives 6, so bytes land at indices 6 to
    // 9.
    val oldDstPosition = dstPosition - bytesToCopy
    BufferCopier.copy(src.byteBuffer(), dst.byteBuffer(), src.position(), bytesToCopy, oldDstPosition)
    src.skip(bytesToCopy)
    dst.retreat(oldDstPosition)
    return bytesToCopy
}

private fun ensureTailSpace(dst: BufferWindow, neededSpace: Int) {
    // Free room is the tail gap plus the extra room beyond capacity() up to totalCapacity(); too
    // little of both throws.
    if (dst.capacity() - dst.limit() + (dst.totalCapacity() - dst.capacity()) < neededSpace) {
        throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
    }
    if (dst.limit() + neededSpace - dst.capacity() > 0) {
        // 如果尾部空间不够则compact
        dst.compact()
    }
}
