package com.talrolio.mpos.sdk.core.extensions.tlv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString

/*
 * BER-TLV reading for the D-PAS kernel (EMV Book 3, Annex B): a tag of one byte, or more when the
 * low five bits of the first byte are all set (following bytes continue while bit 8 is set); a
 * length of one byte, or 0x81/0x82 followed by one or two length bytes.
 */

private class Read(val tag: String, val valueStart: Int, val valueEnd: Int)

/** The object starting at [start], or null when no complete object starts there. */
private fun ByteArray.readAt(start: Int): Read? {
    var i = start
    if (i >= size) return null
    val first = this[i++].toInt() and 0xFF
    if (first == 0x00 || first == 0xFF) return null
    if (first and 0x1F == 0x1F) {
        do {
            if (i >= size) return null
        } while (this[i++].toInt() and 0x80 == 0x80)
    }
    val tag = copyOfRange(start, i).toHexString()
    if (i >= size) return null
    val l = this[i++].toInt() and 0xFF
    val len = when {
        l < 0x80 -> l
        l == 0x81 -> if (i < size) this[i++].toInt() and 0xFF else return null
        l == 0x82 -> if (i + 1 < size) ((this[i++].toInt() and 0xFF) shl 8) or (this[i++].toInt() and 0xFF) else return null
        else -> return null
    }
    if (i + len > size) return null
    return Read(tag, i, i + len)
}

/**
 * The objects laid one after another from the start, each with where it ended; reading stops at
 * the first byte that does not begin a complete object. Only those with one of [tags] are kept,
 * or all of them when none is given.
 */
fun ByteArray.getFilteredTlvs(vararg tags: String): List<Tlv> {
    val result = mutableListOf<Tlv>()
    var i = 0
    while (i < size) {
        val r = readAt(i) ?: break
        if (tags.isEmpty() || tags.contains(r.tag)) {
            result += Tlv(r.tag, copyOfRange(r.valueStart, r.valueEnd), r.valueEnd)
        }
        i = r.valueEnd
    }
    return result
}

/** Every object laid one after another from the start. */
fun ByteArray.split(): List<Tlv> = getFilteredTlvs()

/**
 * The value of the first complete object with [tag], looked for at every offset of the bytes;
 * null when there is none.
 */
fun ByteArray.dataRegion(tag: String): ByteArray? {
    for (i in indices) {
        val r = readAt(i) ?: continue
        if (r.tag == tag) return copyOfRange(r.valueStart, r.valueEnd)
    }
    return null
}

/** Wipes the bytes in place. */
fun ByteArray.clear() {
    fill(0)
}
