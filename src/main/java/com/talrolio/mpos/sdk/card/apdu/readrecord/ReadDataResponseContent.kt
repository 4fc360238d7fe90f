/*
 * Holds raw record bytes without splitting them into TLVs, so tlvs is always empty.
 */
package com.talrolio.mpos.sdk.card.apdu.readrecord

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.tlv.clear

data class ReadDataResponseContent(private val content: ByteArray) : ReadRecordContent{
    override val tlvs: List<Tlv> = emptyList()

    /**
     * Returns a copy, so callers cannot modify the stored bytes.
     */
    override fun toByteArray(): ByteArray = content.copyOf()

    override fun clear() {
        content.clear()
    }

}
