/*
 * Wraps raw Write Data Storage bytes, parses them once at construction into a TLV list, and
 * exposes its Data Store entries and whether any TLVs were found; equality and hashing go by array
 * contents.
 */
package com.talrolio.mpos.sdk.data

import com.talrolio.mpos.sdk.core.emv.ClearableEmvData
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.tlv.clear
import com.talrolio.mpos.sdk.core.extensions.tlv.split

/**
 * Write Data Storage template
 */
internal class WriteDataStorageTemplate(
    private val content: ByteArray = byteArrayOf()
) : ClearableEmvData {
    val version = 1
    /**
     * A parse exception is swallowed and yields an empty list, so malformed content never throws
     * from the constructor.
     */
    val tlvs: List<Tlv> =
        runCatching { content.split() }
            .getOrDefault(emptyList())
    val dataStoreTlvs = tlvs.filter {
        it.tag == Tag.DATA_STORE.tag
    }
    /**
     * False for empty content, or when parsing failed or found nothing.
     */
    val hasTlvs = content.isNotEmpty() && tlvs.isNotEmpty()

    /**
     * Returns the backing array itself, so callers share the same array that clear() acts on.
     */
    override fun toByteArray(): ByteArray = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WriteDataStorageTemplate

        if (!content.contentEquals(other.content)) return false
        if (hasTlvs != other.hasTlvs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + hasTlvs.hashCode()
        return result
    }

    override fun clear() {
        content.clear()
    }

    override fun toString(): String {
        return "WriteDataStorageTemplate(content=${content.contentToString()})"
    }
}
