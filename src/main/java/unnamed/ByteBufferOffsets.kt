/*
 * Reads and writes primitive values at absolute byte positions in a ByteBuffer, so the buffer's
 * position is left unchanged and the buffer's own byte order applies. Each type has two forms. The
 * Int-offset form calls the matching absolute get or put directly. The Long-offset form first
 * passes offsets of Int.MAX_VALUE or more to failLongToInt, then narrows the offset with toInt.
 */
package unnamed

import java.nio.ByteBuffer

// Functions to read a value from a buffer at an int or long offset.
// A long offset must be below Int.MAX_VALUE, otherwise the access fails.

internal fun ByteBuffer.readShort(offset: Int) = getShort(offset)

/**
 * An offset of 8L passes the check and reads the two bytes at indexes 8 and 9; Int.MAX_VALUE
 * itself is refused because the test is >=, not >.
 */
internal fun ByteBuffer.readShort(offset: Long): Short {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    return getShort(offset.toInt())
}

/**
 * The value's bytes must fit below the limit, so a four-byte read needs offset + 4 <= limit;
 * otherwise ByteBuffer throws IndexOutOfBoundsException.
 */
internal fun ByteBuffer.readInt(offset: Int) = getInt(offset)

internal fun ByteBuffer.readInt(offset: Long): Int {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    return getInt(offset.toInt())
}

internal fun ByteBuffer.readLong(offset: Int) = getLong(offset)

internal fun ByteBuffer.readLong(offset: Long): Long {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    return getLong(offset.toInt())
}

internal fun ByteBuffer.readFloat(offset: Int) = getFloat(offset)

internal fun ByteBuffer.readFloat(offset: Long): Float {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    return getFloat(offset.toInt())
}

internal fun ByteBuffer.readDouble(offset: Int) = getDouble(offset)

internal fun ByteBuffer.readDouble(offset: Long): Double {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    return getDouble(offset.toInt())
}

// Functions to write a value to a buffer at an int or long offset.

internal fun ByteBuffer.writeInt(offset: Int, value: Int) {
    // Absolute puts do not advance the position, and a read-only buffer rejects them with
    // ReadOnlyBufferException.
    putInt(offset, value)
}

internal fun ByteBuffer.writeShort(offset: Int, value: Short) {
    putShort(offset, value)
}

internal fun ByteBuffer.writeLong(offset: Int, value: Long) {
    putLong(offset, value)
}

internal fun ByteBuffer.writeFloat(offset: Int, value: Float) {
    putFloat(offset, value)
}

internal fun ByteBuffer.writeDouble(offset: Int, value: Double) {
    putDouble(offset, value)
}

/**
 * The narrowing happens only after the check, so a positive offset at or past Int.MAX_VALUE is
 * never cut down by toInt into some other index.
 */
internal fun ByteBuffer.writeInt(offset: Long, value: Int) {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    putInt(offset.toInt(), value)
}

internal fun ByteBuffer.writeShort(offset: Long, value: Short) {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    putShort(offset.toInt(), value)
}

internal fun ByteBuffer.writeLong(offset: Long, value: Long) {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    putLong(offset.toInt(), value)
}

internal fun ByteBuffer.writeFloat(offset: Long, value: Float) {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    putFloat(offset.toInt(), value)
}

internal fun ByteBuffer.writeDouble(offset: Long, value: Double) {
    if (offset >= Int.MAX_VALUE) failLongToInt(offset, "offset")
    putDouble(offset.toInt(), value)
}
