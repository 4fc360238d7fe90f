/*
 * Extension functions read and write unsigned 16-, 32- and 64-bit values at absolute positions by
 * reinterpreting the same bits as signed types, so the buffer's byte order applies and its
 * position is unchanged. The Long overloads check the offset before narrowing it to Int.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * Bytes FF FF read as short -1 and become 65535.
 */
fun ByteBuffer.readUShort(index: Int): UShort = getShort(index).toUShort()

fun ByteBuffer.readUShort(offset: Long): UShort {
    // Offsets at or above Int.MAX_VALUE go to Grab.throwIndexOverflow, since toInt would wrap
    // them, e.g. 4294967296 to 0. Negative offsets pass this check and are left to ByteBuffer's
    // own bounds check.
    if (offset >= Int.MAX_VALUE) {
        Grab.throwIndexOverflow(offset, "offset")
    }
    return getShort(offset.toInt()).toUShort()
}

fun ByteBuffer.readUInt(index: Int): UInt = getInt(index).toUInt()

fun ByteBuffer.readUInt(offset: Long): UInt {
    if (offset >= Int.MAX_VALUE) {
        Grab.throwIndexOverflow(offset, "offset")
    }
    return getInt(offset.toInt()).toUInt()
}

fun ByteBuffer.readULong(index: Int): ULong = getLong(index).toULong()

fun ByteBuffer.readULong(offset: Long): ULong {
    if (offset >= Int.MAX_VALUE) {
        Grab.throwIndexOverflow(offset, "offset")
    }
    return getLong(offset.toInt()).toULong()
}

/**
 * toShort keeps the low 16 bits, so 65535 is stored as -1 with the same bytes.
 */
fun ByteBuffer.writeUShort(index: Int, value: UShort) {
    putShort(index, value.toShort())
}

fun ByteBuffer.writeUShort(offset: Long, value: UShort) {
    if (offset >= Int.MAX_VALUE) {
        Grab.throwIndexOverflow(offset, "offset")
    }
    putShort(offset.toInt(), value.toShort())
}

fun ByteBuffer.writeUInt(index: Int, value: UInt) {
    putInt(index, value.toInt())
}

fun ByteBuffer.writeUInt(offset: Long, value: UInt) {
    if (offset >= Int.MAX_VALUE) {
        Grab.throwIndexOverflow(offset, "offset")
    }
    putInt(offset.toInt(), value.toInt())
}

fun ByteBuffer.writeULong(index: Int, value: ULong) {
    putLong(index, value.toLong())
}

fun ByteBuffer.writeULong(offset: Long, value: ULong) {
    if (offset >= Int.MAX_VALUE) {
        Grab.throwIndexOverflow(offset, "offset")
    }
    putLong(offset.toInt(), value.toLong())
}
