/*
 * Byte- and int-level helpers: unsigned byte reads, masked shifts, 32-bit rotations, big-endian
 * int assembly, and range copies built on copyInto that return the destination array.
 */
package unnamed

/** Reads the byte at [i] as an unsigned value. */
fun ByteArray.unsignedByteAt(i: Int) = get(i).toInt() and 0xFF

fun Int.byteShiftRight(shift: Int): Int = (this ushr shift) and 0x000000FF

fun rotateRightInt(x: Int, n: Int): Int = (x shl (Int.SIZE_BITS - n)) or (x ushr n)

fun rotateLeftInt(x: Int, n: Int): Int = (x shl n) or (x ushr (Int.SIZE_BITS - n))

/**
 * Reads bytes i through i + 3 with the most significant byte first, so the bytes 0x01 0x02 0x03
 * 0x04 give 0x01020304.
 */
fun ByteArray.readIntBigEndian(i: Int): Int = unsignedByteAt(i + 3) or (unsignedByteAt(i + 2) shl 8)
        .or(unsignedByteAt(i + 1) shl 16)
        .or(unsignedByteAt(i + 0) shl 24)

fun IntArray.copyBytes(from: Int, destination: IntArray, to: Int, length: Int): IntArray {
    return this.copyInto(destination, to, from, from + length)
}

fun ByteArray.copyBytes(from: Int, destination: ByteArray, to: Int, length: Int): ByteArray {
    return this.copyInto(destination, to, from, from + length)
}
