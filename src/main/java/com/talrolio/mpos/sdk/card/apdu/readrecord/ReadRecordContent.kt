package com.talrolio.mpos.sdk.card.apdu.readrecord

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** What a READ RECORD answer holds: its data objects and its raw bytes. */
interface ReadRecordContent : Clearable {
    val tlvs: List<Tlv>

    fun toByteArray(): ByteArray
}
