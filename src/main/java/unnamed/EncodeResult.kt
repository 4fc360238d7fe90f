/*
 * Packs two unsigned 16-bit values into one Int, with high and low views and destructuring.
 */
package unnamed

@JvmInline
value class EncodeResult private constructor(val value: Int) {

    // 编码方法：高 16 位与低 16 位合并为一个 Int
    constructor(high: UShort, low: UShort) : this((high.toInt() shl 16) or low.toInt())

    /**
     * ushr avoids sign extension, so a high of 0x8001 comes back as 0x8001.
     */
    val high: UShort get() = (value ushr 16).toUShort()

    val low: UShort get() = (value and 0xFFFF).toUShort()

    operator fun component1(): UShort = high

    operator fun component2(): UShort = low
}
