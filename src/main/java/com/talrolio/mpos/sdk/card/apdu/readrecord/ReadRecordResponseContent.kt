/*
 * Record content that splits its bytes into TLVs once, at construction, and can wipe both the
 * bytes and those TLVs.
 */
package com.talrolio.mpos.sdk.card.apdu.readrecord

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.tlv.clear
import com.talrolio.mpos.sdk.core.extensions.tlv.split

data class ReadRecordResponseContent(private val content: ByteArray) : ReadRecordContent {
    /**
     * Any failure while splitting leaves tlvs empty instead of failing construction.
     */
    override val tlvs: List<Tlv> = try{
        content.split()
    }catch(throwable:Throwable){
        emptyList()
    }
    /**
     * Returns a copy, so callers cannot modify the stored bytes.
     */
    override fun toByteArray(): ByteArray  {
       return content.copyOf()
    }

    /**
     * Wipes the raw bytes and each TLV object built from them.
     */
    override fun clear() {
      content.clear()
        tlvs.forEach {
            it.clear()
        }
    }
}
