/*
 * Top-level functions that forward directly to NativeCodec and NativeBuffers, seen from Java as
 * static methods of NativeOps.
 */
@file:JvmName("NativeOps")

package unnamed

import java.nio.ByteBuffer

fun parseFlag(flag: Boolean, value: Int): Int = NativeCodec.flagValue(flag, value)

fun parseByte(first: Byte, second: Byte): Byte = NativeCodec.combineBytes(first, second)

fun currentState(): Int = NativeBuffers.readState()

fun transfer(buffer: ByteBuffer, other: ByteBuffer) {
    NativeBuffers.transferBuffers(buffer, other)
}
