/*
 * Holds the header fields of a TR-31 key block, such as usage, algorithm, option blocks and header
 * length.
 */
package com.peltero.calvitec.Crypto.Tr31

data class TR31HEADER(
    val keyBlockType: KeyBlockType,
    val keyBlockLength: Int,
    val keyUsage: KeyUsage,
    val export: Export,
    val algorithm: Algorithm,
    val modeOfUse: ModeOfUse,
    val version: String,
    val optionBlocks: List<OptionBlock>,
    val headerLength: Int
)
