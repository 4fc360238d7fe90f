/*
 * Supplies private bit and byte constants, a helper that tests one bit of an Int, and an extension
 * that wraps any Source in a GzipSource.
 */
@file:JvmName("_GzipSourceExtensions")

package okio

private const val INT_1 = 0x1

private const val INT_2 = 0x2

private const val INT_3 = 0x3

private const val INT_4 = 0x4

private const val BYTE_0 = 0x0.toByte()

private const val BYTE_1 = 0x1.toByte()

private const val BYTE_2 = 0x2.toByte()

private const val BYTE_3 = 0x3.toByte()

// True if bit number `i` of `int` is set.
private fun getBit(int: Int, i: Int): Boolean {
    // The infix calls run left to right before ==: getBit(4, 2) takes 4 shr 2 = 1, then 1 and 1 =
    // 1, so it returns true.
    return int shr i and 0x1 == 0x1
}

fun Source.gzip(): GzipSource {
    return GzipSource(this)
}
