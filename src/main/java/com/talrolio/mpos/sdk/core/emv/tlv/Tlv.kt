package com.talrolio.mpos.sdk.core.emv.tlv

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.toHexString

/**
 * One BER-TLV data object (EMV Book 3, Annex B) of the D-PAS kernel: its tag as upper-case hex and
 * its value. A Tlv with a null content stands for a tag the card did not send. lastByteIndex is
 * where the object ended in the bytes it was read from (0 when it was not read from any).
 */
class Tlv(
    val tag: String,
    var content: ByteArray? = null,
    val lastByteIndex: Int = 0
) : Clearable {

    /** A Tlv whose value is given as hex. */
    constructor(tag: String, hexContent: String) : this(tag, hexContent.hexToByteArray())

    /** The value's length in bytes, 0 when absent. */
    val length: Int get() = content?.size ?: 0

    /** Tag, length and value as sent over the wire. */
    fun toByteArray(): ByteArray {
        val value = content ?: ByteArray(0)
        return tag.hexToByteArray() + encodeLength(value.size) + value
    }

    /** Wipes the value in place. */
    override fun clear() {
        content?.fill(0)
    }

    override fun equals(other: Any?): Boolean =
        other is Tlv && other.tag == tag && (other.content?.contentEquals(content) ?: (content == null))

    override fun hashCode(): Int = 31 * tag.hashCode() + (content?.contentHashCode() ?: 0)

    override fun toString(): String = "$tag:${content?.toHexString() ?: ""}"

    companion object {
        fun encodeLength(size: Int): ByteArray = when {
            size < 0x80 -> byteArrayOf(size.toByte())
            size <= 0xFF -> byteArrayOf(0x81.toByte(), size.toByte())
            else -> byteArrayOf(0x82.toByte(), (size shr 8).toByte(), size.toByte())
        }
    }
}
