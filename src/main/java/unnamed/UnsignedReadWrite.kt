/*
 * Adds unsigned reads and writes to ByteInput and ByteOutput, built on the signed primitives. Each
 * value is reinterpreted bit for bit rather than range-checked. Unsigned arrays are passed to the
 * signed array routines through asByteArray and its siblings, which are views over the same
 * storage. This means reads fill the caller's unsigned array directly.
 */
@file:JvmName("UnsignedReadWrite")
@file:OptIn(ExperimentalUnsignedTypes::class)

package unnamed

import io.ktor.utils.io.core.InsufficientSpaceException

/**
 * For example, a byte read as -1 becomes 255u, because the bits are kept and only the
 * interpretation changes.
 */
fun ByteInput.readUByte(): UByte = readByte().toUByte()

fun ByteInput.readUShort(): UShort = InputPrimitives.readShort(this).toUShort()

fun ByteInput.readUInt(): UInt = InputPrimitives.readInt(this).toUInt()

fun ByteInput.readULong(): ULong = InputPrimitives.readLong(this).toULong()

/**
 * By default, length covers every element after offset. For example, with size 10 and offset 4,
 * six elements are read into indices 4 to 9.
 */
fun ByteInput.readFully(destination: UByteArray, offset: Int = 0, length: Int = destination.size - offset) {
    InputArrays.readFullyBytes(this, destination.asByteArray(), offset, length)
}

fun ByteInput.readFully(destination: UShortArray, offset: Int = 0, length: Int = destination.size - offset) {
    InputArrays.readFullyShorts(this, destination.asShortArray(), offset, length)
}

fun ByteInput.readFully(destination: UIntArray, offset: Int = 0, length: Int = destination.size - offset) {
    InputArrays.readFullyInts(this, destination.asIntArray(), offset, length)
}

fun ByteInput.readFully(destination: ULongArray, offset: Int = 0, length: Int = destination.size - offset) {
    InputArrays.readFullyLongs(this, destination.asLongArray(), offset, length)
}

/**
 * For example, 200u is written as the byte -56, which has the same bits, so readUByte returns
 * 200u.
 */
fun ByteOutput.writeUByte(value: UByte) {
    writeByte(value.toByte())
}

fun ByteOutput.writeUShort(value: UShort) {
    OutputPrimitives.writeShort(this, value.toShort())
}

fun ByteOutput.writeUInt(value: UInt) {
    OutputPrimitives.writeInt(this, value.toInt())
}

fun ByteOutput.writeULong(value: ULong) {
    OutputPrimitives.writeLong(this, value.toLong())
}

fun ByteOutput.writeFully(source: UByteArray, offset: Int = 0, length: Int = source.size - offset) {
    OutputArrays.writeFullyBytes(this, source.asByteArray(), offset, length)
}

@Throws(InsufficientSpaceException::class)
fun ByteOutput.writeFully(source: UShortArray, offset: Int = 0, length: Int = source.size - offset) {
    OutputArrays.writeFullyShorts(this, source.asShortArray(), offset, length)
}

@Throws(InsufficientSpaceException::class)
fun ByteOutput.writeFully(source: UIntArray, offset: Int = 0, length: Int = source.size - offset) {
    OutputArrays.writeFullyInts(this, source.asIntArray(), offset, length)
}

@Throws(InsufficientSpaceException::class)
fun ByteOutput.writeFully(source: ULongArray, offset: Int = 0, length: Int = source.size - offset) {
    OutputArrays.writeFullyLongs(this, source.asLongArray(), offset, length)
}
