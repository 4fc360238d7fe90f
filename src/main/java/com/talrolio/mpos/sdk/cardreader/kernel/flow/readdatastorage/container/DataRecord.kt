/*
 * Gives named access to the parts of one record buffer. Each part is copied out lazily on first
 * access and then cached, so later changes to content do not reach slices already read. clear
 * wipes the buffer and the copied header, value and trailer slices.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.tlv.clear
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

/**
 * A record element contained in a [DataContainer].
 *
 * Layout: a 4-byte header, a type byte, a length byte, a 2-byte value
 * and the remaining trailer bytes.
 */
class DataRecord(val content: ByteArray) : Clearable {
    /**
     * These offsets are fixed, so reading a part that lies past the end of a buffer shorter than 8
     * bytes throws an index exception.
     */
    internal val typeOffset = 4
    internal val lengthOffset = 5
    internal val valueOffset = 6
    internal val valueEnd = 8

    @get:JvmName("headerSliceValue")
    private val headerSlice: ByteArray by unsafeLazy {
        this.content.copyOfRange(
            fromIndex = 0,
            toIndex = typeOffset
        )
    }

    @get:JvmName("typeByteValue")
    private val typeByte: Byte by unsafeLazy {
        this.content[typeOffset]
    }

    @get:JvmName("lengthByteValue")
    private val lengthByte: Byte by unsafeLazy {
        this.content[lengthOffset]
    }

    @get:JvmName("valueSliceValue")
    private val valueSlice: ByteArray by unsafeLazy {
        this.content.copyOfRange(
            fromIndex = valueOffset,
            toIndex = valueEnd
        )
    }

    @get:JvmName("trailerSliceValue")
    private val trailerSlice: ByteArray by unsafeLazy {
        // Takes everything from byte 8 on. For the 10-byte records a DataContainer builds this is
        // 2 bytes, and for an 8-byte buffer it is empty.
        this.content.copyOfRange(
            fromIndex = valueEnd,
            toIndex = this.content.size
        )
    }

    override fun clear() {
        content.clear()
        getHeaderSlice().clear()
        getValueSlice().clear()
        getTrailerSlice().clear()
    }

    fun getHeaderSlice(): ByteArray = headerSlice

    fun getLengthByte() = lengthByte

    fun getTypeByte() = typeByte

    fun getValueSlice(): ByteArray = valueSlice

    fun getTrailerSlice(): ByteArray = trailerSlice
}
