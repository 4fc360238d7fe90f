/*
 * Holds one option block's identifier, value text and length as immutable data.
 */
package com.peltero.calvitec.Crypto.Tr31

data class OptionBlock(
    val optionId: String,
    val value: String,
    val blockLength: Int
)
