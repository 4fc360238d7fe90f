package com.talrolio.mpos.sdk.core.extensions

/** The bytes as upper-case hex, two digits each. */
fun ByteArray.toHexString(): String = joinToString("") { it.toHexString() }

/**
 * A numeric (n, BCD) amount as a number with [fractionDigits] decimals: 00 00 00 00 12 34 with 2
 * decimals gives 12.34.
 */
fun ByteArray.toDouble(fractionDigits: Int): Double =
    java.math.BigDecimal(("0" + toHexString()).toBigInteger(), fractionDigits).toDouble()
