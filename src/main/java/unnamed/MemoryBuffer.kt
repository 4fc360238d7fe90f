/*
 * Wraps a ByteBuffer for absolute byte reads and writes, slicing and copying, and as a value class
 * adds no wrapper object at runtime. Each Long overload rejects values of Int.MAX_VALUE or more
 * through LongConversions, then narrows and delegates to its Int twin, so both entry points share
 * one implementation. Absolute get and put leave the buffer's position untouched.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

@JvmInline
value class MemoryBuffer(val buffer: ByteBuffer) {
    companion object {
        val EMPTY: MemoryBuffer = MemoryBuffer(ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN))
    }

    /**
     * Size is the limit, not the capacity: a 64-byte buffer limited to 10 reports 10.
     */
    fun size(): Int = buffer.limit()

    fun sizeLong(): Long = buffer.limit().toLong()

    fun getByte(index: Int): Byte = buffer.get(index)

    /**
     * Only the upper bound is checked here; a negative index reaches ByteBuffer.get, which throws
     * IndexOutOfBoundsException.
     */
    fun getByte(index: Long): Byte {
        // Long positions at or past Int.MAX_VALUE cannot address a ByteBuffer
        if (index >= Int.MAX_VALUE) LongConversions.failLongToIntConversion(index, "index")
        return buffer.get(index.toInt())
    }

    fun putByte(index: Int, value: Byte) {
        buffer.put(index, value)
    }

    fun putByte(index: Long, value: Byte) {
        if (index >= Int.MAX_VALUE) LongConversions.failLongToIntConversion(index, "index")
        buffer.put(index.toInt(), value)
    }

    fun slice(
        offset: Long,
        length: Long,
    ): MemoryBuffer {
        if (offset >= Int.MAX_VALUE) LongConversions.failLongToIntConversion(offset, "offset")
        val intOffset = offset.toInt()
        if (length >= Int.MAX_VALUE) LongConversions.failLongToIntConversion(length, "length")
        return slice(intOffset, length.toInt())
    }

    fun slice(
        offset: Int,
        length: Int,
    ): MemoryBuffer {
        return MemoryBuffer(BufferSlicing.slice(buffer, offset, length))
    }

    fun copyBytes(
        destination: ByteBuffer,
        sourceOffset: Long,
        length: Long,
        destinationOffset: Long,
    ) {
        if (sourceOffset >= Int.MAX_VALUE) LongConversions.failLongToIntConversion(sourceOffset, "offset")
        val intSourceOffset = sourceOffset.toInt()
        if (length >= Int.MAX_VALUE) LongConversions.failLongToIntConversion(length, "length")
        val intLength = length.toInt()
        if (destinationOffset >= Int.MAX_VALUE) {
            LongConversions.failLongToIntConversion(destinationOffset, "destinationOffset")
        }
        copyBytes(
            destination,
            intSourceOffset,
            intLength,
            destinationOffset.toInt(),
        )
    }

    fun copyBytes(
        destination: ByteBuffer,
        sourceOffset: Int,
        length: Int,
        destinationOffset: Int,
    ) {
        // The array fast path adds each buffer's arrayOffset, since a sliced buffer can start
        // partway into its backing array: sourceOffset 4 on a buffer with arrayOffset 16 reads
        // array index 20.
        if (
            buffer.hasArray() && destination.hasArray() &&
            !buffer.isReadOnly && !destination.isReadOnly
        ) {
            System.arraycopy(
                buffer.array(),
                sourceOffset + buffer.arrayOffset(),
                destination.array(),
                destinationOffset + destination.arrayOffset(),
                length,
            )
        } else {
            // Duplicates carry their own position and limit, so bounding the copy to length bytes
            // here leaves the position and limit of both callers' buffers unchanged.
            val sourceSlice = buffer.duplicate()
            sourceSlice.position(sourceOffset)
            sourceSlice.limit(sourceOffset + length)
            val destinationSlice = destination.duplicate()
            destinationSlice.position(destinationOffset)
            destinationSlice.put(sourceSlice)
        }
    }

    override fun toString(): String = "Memory(buffer=$buffer)"
}
