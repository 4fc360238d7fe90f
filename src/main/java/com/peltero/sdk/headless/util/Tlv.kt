package com.peltero.sdk.headless.util

import com.peltero.MineHades.MhdCPOC
import com.peltero.MineHades.MhdUtils

import java.util.Arrays

/**
 * Convert a hex string to ASCII text, two hex digits per character.
 */

fun String.hexToAscii() = this.chunked(2).joinToString("") { it.toInt(16).toChar().toString() }

/**
 * Reads at most 2048 bytes. lenStr[0] receives the number of bytes written.
 */
fun MhdCPOC.getTLv(tag: String): String? {
    val lenStr = IntArray(1)
    val outData = ByteArray(2048)

    // Native call returns 0 on success
    val result = MhdEmv_GetTLV(tag, outData, lenStr).takeIf { it == 0 }
        ?.let { MhdUtils.Bytes2HexString(outData, lenStr[0]) }

    // The buffer is zeroed only after the hex string has been built from it, so card data does not
    // stay in the array.
    Arrays.fill(outData, 0.toByte())
    return result
}

fun MhdCPOC.getTLv(tag: EmvTag): String? {
    return getTLv(tag.hex)
}

/**
 * Retrieve the value of a list of TAGs from given native implementation.
 *
 * @param requireList [EmvTag] list from SDK level.
 * @param sdk Native SDK to retrieve TLV data.
 */
fun MutableMap<String, String>.putIfAbsentTags(requireList: List<EmvTag>, sdk: MhdCPOC): MutableMap<String, String> {
    requireList.map { tag ->
        sdk
            .getTLv(tag)
            .let {
                // Only these label tags are turned from hex into text. Every other tag keeps its
                // hex value.
                if (it != null && (tag == EmvTag.APPLICATION_LABEL || tag == EmvTag.APPLICATION_PREFERRED_NAME)) {
                    it.hexToAscii()
                } else it
            }?.also {
                // Tags already in the map are not overwritten, and tags that could not be read are
                // skipped.
                putIfAbsent(tag.hex, it)
            }
    }

    return this
}
