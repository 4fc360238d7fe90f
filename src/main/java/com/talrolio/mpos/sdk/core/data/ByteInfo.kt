package com.talrolio.mpos.sdk.core.data

/**
 * One byte of an EMV bit field (TVR, TSI, qualifiers...) read and written bit by bit. Bits are
 * numbered as in the EMV specifications: FIRST is b1, the least significant bit, and EIGHTH is b8,
 * the most significant.
 */
class ByteInfo(bits: BooleanArray) {
    private val bits = BooleanArray(Byte.SIZE_BITS) { i -> i < bits.size && bits[i] }

    constructor() : this(BooleanArray(Byte.SIZE_BITS))

    constructor(value: Byte) : this(BooleanArray(Byte.SIZE_BITS) { i -> (value.toInt() shr i) and 1 == 1 })

    enum class BitIndex { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH }

    fun getBitValue(index: BitIndex): Boolean = bits[index.ordinal]

    fun setBitValue(index: BitIndex, value: Boolean) {
        bits[index.ordinal] = value
    }

    /** An independent ByteInfo with the same bits. */
    fun copy(): ByteInfo = ByteInfo(bits.copyOf())

    fun toByte(): Byte = bits.foldIndexed(0) { i, acc, bit -> if (bit) acc or (1 shl i) else acc }.toByte()

    override fun equals(other: Any?): Boolean = other is ByteInfo && other.toByte() == toByte()

    override fun hashCode(): Int = toByte().toInt()

    /** The byte as two hex digits. */
    override fun toString(): String = String.format("%02X", toByte().toInt() and 0xFF)
}
