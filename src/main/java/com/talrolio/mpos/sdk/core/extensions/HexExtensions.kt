package com.talrolio.mpos.sdk.core.extensions

import com.talrolio.mpos.sdk.core.data.ByteInfo
import java.math.BigDecimal
import kotlin.math.floor
import kotlin.math.pow

/**
 * Hexadecimal digits in order of their value
 */
private const val HEX_CHARS = "0123456789ABCDEF"
/**
 * Character 0
 */
private const val ZERO_CHAR = '0'
/**
 * Length of 1-digit number (1 byte) in HEX - for example for count of *ByteInfo*
 */
private const val ONE_DIGIT = 1
/**
 * Radix of number
 */
private const val NUM_RADIX = 10
/**
 * Radix of number in double
 */
private const val NUM_RADIX_D = 10.0
/**
 * Length of 2-digit number (1 byte) in HEX - for example for value of *ByteInfo*
 */
private const val HEX_BYTE_LENGTH = 2
/**
 * Number of bits in one Byte
 */
private const val BYTE_BITS_LENGTH = 8
/**
 * Max value of HEX single.bytes (1 byte)
 */
private const val HEX_MAX = 255
/**
 * Max value of HEX single.bytes (1 byte) (divide by 2)
 */
private const val HEX_MAX_DIV_2 = 128
/**
 * Number of bits in 1 hex digit
 */
private const val HEX_DIGIT_BIT_SIZE = 4
/**
 * Max value of 1 HEX char
 */
private const val HEX_DIGIT = 15
/**
 * Typical usage of single.bytes (1 byte on position)
 */
private const val ONE_BIT = 1

/**
 * Extension function on Byte with get hexadecimal value of Byte
 */
fun Byte.toHexChars(): CharSequence = toUnsignedInt().let { i ->
    val result = StringBuilder(HEX_BYTE_LENGTH)
    // High nibble first, so 0xAB becomes "AB".
    result.append(HEX_CHARS[i.ushr(HEX_DIGIT_BIT_SIZE)])
    result.append(HEX_CHARS[i and HEX_DIGIT])
    result
}

/**
 * Return HEX as a String of value in Byte
 */
fun Byte.toHexString() = toHexChars().toString()

/** Converts [Int] to hexadecimal string representation */
fun Int.toHexString() = this.let { n ->
    val result = StringBuilder()
    // Digits are collected lowest first, padded to an even length, then reversed: 10 gives "0A",
    // 300 gives "012C" and 0 gives "00".
    var num = n
    do {
        result.append(HEX_CHARS[num and HEX_DIGIT])
        num = num.ushr(HEX_DIGIT_BIT_SIZE)
    } while (num > 0)

    if (result.length % HEX_BYTE_LENGTH != 0) {
        result.append(ZERO_CHAR)
    }

    result.reverse().toString()
}

/**
 * Big-endian and fixed width: bytes beyond digits are dropped, and values at or below zero give
 * all zeros.
 */
fun Int.toHexByteArray(digits: Int) = this.let { n ->
    val result = ByteArray(digits)
    var num = n
    var i = digits - ONE_BIT

    while (num > 0 && i >= 0) {
        result[i] = (num and 255).toByte()
        num = num.ushr(BYTE_BITS_LENGTH)
        i -= 1
    }

    result
}

/**
 * Length-prefixed form: below 128 it is a single byte; otherwise the first byte is 0x80 or the
 * byte count, followed by big-endian bytes, so 300 gives 82 01 2C.
 */
fun Int.toHexByteArray(): ByteArray = this.let { n ->

    val result: ByteArray

    if (n < HEX_MAX_DIV_2) {
        result = ByteArray(ONE_BIT)
        for (i in 0..0) {
            result[i] = n.toByte()
        }
        return result
    }

    val temp = ByteArray(Int.SIZE_BYTES)
    var num = n
    var j = 0

    while (num > 0) {
        temp[j] = (num and 255).toByte()
        num = num.ushr(BYTE_BITS_LENGTH)
        j++
    }

    val size = j + ONE_BIT
    result = ByteArray(size)
    for (i in 0 until size) {
        result[i] = temp[j - i]
    }
    // first byte carries the length with the high bit set
    result[0] = (HEX_MAX_DIV_2 or j).toByte()

    result
}

fun Int.toNumByteArray(digits: Int) = this.toLong().toNumByteArray(digits)

/**
 * Right-aligned BCD: 1234 with 3 digits gives 00 12 34, and excess leading digits are dropped.
 */
fun Long.toNumByteArray(digits: Int) = this.let { n ->
    val result = ByteArray(digits)
    var num = n
    var i = digits - ONE_BIT

    // packs two decimal digits per byte (BCD)
    while (num > 0 && i >= 0) {
        result[i] = ((num % NUM_RADIX) or ((num / NUM_RADIX % NUM_RADIX) shl HEX_DIGIT_BIT_SIZE)).toByte()
        num /= NUM_RADIX * NUM_RADIX
        i -= 1
    }
    result
}

/**
 * Only uppercase digits parse, and an odd trailing character is ignored, so "ABC" gives one byte.
 */
fun String.hexToByteArray(): ByteArray = this.trim().let { hexString ->
    if (hexString.isBlank()) return ByteArray(0)

    val result = ByteArray(hexString.length ushr 1)
    var hexIndex = 0

    for (byteIndex in result.indices) {
        val hi = HEX_CHARS.indexOf(hexString[hexIndex])
        val lo = HEX_CHARS.indexOf(hexString[hexIndex + 1])
        if (hi < 0 || lo < 0) {
            throw IllegalArgumentException("String is not a hexadecimal: \"$hexString\"}")
        }
        result[byteIndex] = (hi shl HEX_DIGIT_BIT_SIZE or lo).toByte()
        hexIndex += HEX_BYTE_LENGTH
    }
    result
}

/**
 * One byte per character holding its digit value: "12" gives 01 02.
 */
fun String.toNumByteArray() = this.toCharArray().map { HEX_CHARS.indexOf(it).toByte() }.toByteArray()

/**
 * The value is scaled, then floored: 12.345 with 3 digits and 2 fraction digits gives 00 12 34.
 */
fun Double.toByteArray(digits: Int, fractionDigits: Int) = this.let { n ->
    BigDecimal.valueOf(n).multiply(BigDecimal.valueOf(NUM_RADIX_D.pow(fractionDigits))).toDouble().let {
        floor(it).toLong().toNumByteArray(digits)
    }
}

fun BigDecimal.toByteArray(digits: Int, fractionDigits: Int) = this.let { n ->
    n.multiply(BigDecimal.valueOf(NUM_RADIX_D.pow(fractionDigits))).toLong().toNumByteArray(digits)
}

fun Byte.toBooleanArray() = toInt().let { b ->
    BooleanArray(BYTE_BITS_LENGTH) { i -> (b and (ONE_BIT shl i)) != 0 }
}

fun String.toByteInfo() = this.hexToByteArray().map { b -> ByteInfo(b) }

fun BooleanArray.toInt(): Int {
    var result = 0
    // Reverse of toBooleanArray: [true, false, true] gives 5.
    for (i in indices.reversed()) {
        result = result shl ONE_BIT or if (get(i)) 1 else 0
    }
    return result
}

/**
 * Masks sign extension: byte -1 becomes 255.
 */
fun Byte.toUnsignedInt() = toInt() and HEX_MAX
