/*
 * Bulk copies between a ByteBuffer and primitive arrays at an absolute byte offset, leaving the
 * receiver's own position where it was. Each Int-offset function makes a positioned duplicate
 * through duplicateAt, takes a typed view that starts at that byte, and does one bulk get or put.
 * Each Long-offset overload hands offsets at or above Int.MAX_VALUE to length31Bits, then narrows
 * the offset and delegates to the Int version. Writes land in the content the duplicate shares
 * with the receiver, so they show through the receiver, and no state is kept between calls.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * matchedPosition is a byte offset, not an element index: the short view begins there, so offset 4
 * reads from the third short. The default length copies the rest of the array, e.g. size 10 with
 * matchedIndex 3 reads 7 shorts; if fewer elements remain before the limit, get throws
 * BufferUnderflowException.
 */
fun ByteBuffer.readShorts(matchedPosition: Int, shorts: ShortArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = shorts.size - matchedIndex) {
    duplicateAt(matchedPosition).asShortBuffer().get(shorts, matchedIndex, matchedLength)
}

/**
 * Long-offset form for callers that keep positions as Long; it narrows to Int and delegates to the
 * overload above.
 */
fun ByteBuffer.readShorts(position: Long, shorts: ShortArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = shorts.size - matchedIndex) {
    // The check uses >=, so an offset of exactly Int.MAX_VALUE also goes to length31Bits, not only
    // larger ones.
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    readShorts(position.toInt(), shorts, matchedIndex, matchedLength)
}

/**
 * Each int takes 4 bytes of the view, so reading n ints needs 4 * n bytes between matchedPosition
 * and the limit.
 */
fun ByteBuffer.readInts(matchedPosition: Int, ints: IntArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = ints.size - matchedIndex) {
    duplicateAt(matchedPosition).asIntBuffer().get(ints, matchedIndex, matchedLength)
}

fun ByteBuffer.readInts(position: Long, ints: IntArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = ints.size - matchedIndex) {
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    readInts(position.toInt(), ints, matchedIndex, matchedLength)
}

/**
 * Each long takes 8 bytes, so 3 longs from offset 16 need the limit to be at least 40.
 */
fun ByteBuffer.readLongs(matchedPosition: Int, longs: LongArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = longs.size - matchedIndex) {
    duplicateAt(matchedPosition).asLongBuffer().get(longs, matchedIndex, matchedLength)
}

fun ByteBuffer.readLongs(position: Long, longs: LongArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = longs.size - matchedIndex) {
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    readLongs(position.toInt(), longs, matchedIndex, matchedLength)
}

/**
 * Floats take 4 bytes each, the same as the int variant.
 */
fun ByteBuffer.readFloats(matchedPosition: Int, floats: FloatArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = floats.size - matchedIndex) {
    duplicateAt(matchedPosition).asFloatBuffer().get(floats, matchedIndex, matchedLength)
}

fun ByteBuffer.readFloats(position: Long, floats: FloatArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = floats.size - matchedIndex) {
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    readFloats(position.toInt(), floats, matchedIndex, matchedLength)
}

/**
 * Doubles take 8 bytes each, the same as the long variant.
 */
fun ByteBuffer.readDoubles(matchedPosition: Int, doubles: DoubleArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = doubles.size - matchedIndex) {
    duplicateAt(matchedPosition).asDoubleBuffer().get(doubles, matchedIndex, matchedLength)
}

fun ByteBuffer.readDoubles(position: Long, doubles: DoubleArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = doubles.size - matchedIndex) {
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    readDoubles(position.toInt(), doubles, matchedIndex, matchedLength)
}

/**
 * put writes into the content shared with the receiver, so the receiver sees the new values while
 * its position stays unchanged. A read-only receiver makes put throw ReadOnlyBufferException, and
 * too little room throws BufferOverflowException.
 */
fun ByteBuffer.writeShorts(matchedPosition: Int, shorts: ShortArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = shorts.size - matchedIndex) {
    duplicateAt(matchedPosition).asShortBuffer().put(shorts, matchedIndex, matchedLength)
}

fun ByteBuffer.writeShorts(position: Long, shorts: ShortArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = shorts.size - matchedIndex) {
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    writeShorts(position.toInt(), shorts, matchedIndex, matchedLength)
}

fun ByteBuffer.writeInts(matchedPosition: Int, ints: IntArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = ints.size - matchedIndex) {
    duplicateAt(matchedPosition).asIntBuffer().put(ints, matchedIndex, matchedLength)
}

fun ByteBuffer.writeInts(position: Long, ints: IntArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = ints.size - matchedIndex) {
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    writeInts(position.toInt(), ints, matchedIndex, matchedLength)
}

fun ByteBuffer.writeLongs(matchedPosition: Int, longs: LongArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = longs.size - matchedIndex) {
    duplicateAt(matchedPosition).asLongBuffer().put(longs, matchedIndex, matchedLength)
}

fun ByteBuffer.writeLongs(position: Long, longs: LongArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = longs.size - matchedIndex) {
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    writeLongs(position.toInt(), longs, matchedIndex, matchedLength)
}

fun ByteBuffer.writeFloats(matchedPosition: Int, floats: FloatArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = floats.size - matchedIndex) {
    duplicateAt(matchedPosition).asFloatBuffer().put(floats, matchedIndex, matchedLength)
}

fun ByteBuffer.writeFloats(position: Long, floats: FloatArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = floats.size - matchedIndex) {
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    writeFloats(position.toInt(), floats, matchedIndex, matchedLength)
}

fun ByteBuffer.writeDoubles(matchedPosition: Int, doubles: DoubleArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = doubles.size - matchedIndex) {
    duplicateAt(matchedPosition).asDoubleBuffer().put(doubles, matchedIndex, matchedLength)
}

fun ByteBuffer.writeDoubles(position: Long, doubles: DoubleArray, matchedIndex: Int = 0, matchedLength: kotlin.Int = doubles.size - matchedIndex) {
    if (position >= Int.MAX_VALUE) position.length31Bits("offset")
    writeDoubles(position.toInt(), doubles, matchedIndex, matchedLength)
}

// Copy of the buffer positioned at the given index, leaving the original's position untouched
private fun ByteBuffer.duplicateAt(position: Int) = duplicate().also {
    // A negative position, or one past the limit, throws IllegalArgumentException here, before any
    // element is copied.
    it.position(position)
}
