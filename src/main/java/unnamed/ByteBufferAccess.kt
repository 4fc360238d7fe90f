/*
 * Adds absolute-index byte reads and writes to ByteBuffer, with Int and Long index overloads, plus
 * bulk copies from a byte array through nioAccess. Absolute get and put leave the buffer's
 * position unchanged, and the Long overloads narrow the index to Int before using it.
 */
package unnamed

import java.nio.ByteBuffer

fun ByteBuffer.copyBytes(src: ByteArray, offset: Int, size: Int) {
    nioAccess.copyTo(this, src, offset, size, 0)
}

fun ByteBuffer.copyBytes(src: ByteArray, offset: Long, size: Int) {
    nioAccess.copyTo(this, src, offset, size, 0)
}

fun ByteBuffer.getByte(position: Int): Byte {
    return this[position]
}

// Long indices at or above Int.MAX_VALUE are rejected.
fun ByteBuffer.getByte(index: Long): Byte {
    // The test is strict, so Int.MAX_VALUE itself also goes to NumberChecks.failLongToInt.
    return this[if (index < Int.MAX_VALUE) index.toInt() else NumberChecks.failLongToInt(index, "index")]
}

fun ByteBuffer.putByte(index: Long, value: Byte) {
    this.put(if (index < Int.MAX_VALUE) index.toInt() else NumberChecks.failLongToInt(index, "index"), value)
}

fun ByteBuffer.putByte(position: Int, value: Byte) {
    this.put(position, value)
}

/**
 * Behaves the same as putByte(Long, Byte).
 */
fun ByteBuffer.setByte(index: Long, value: Byte) {
    this.put(if (index < Int.MAX_VALUE) index.toInt() else NumberChecks.failLongToInt(index, "index"), value)
}

fun ByteBuffer.setByte(position: Int, value: Byte) {
    this.put(position, value)
}
