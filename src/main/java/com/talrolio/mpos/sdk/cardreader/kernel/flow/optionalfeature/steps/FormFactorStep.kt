/*
 * Adjusts the form factor identifier held in the TLV of the select-application response. With no
 * such TLV it just advances. When the TLV has another tag or no content, its content is replaced
 * with eight zero bytes, and the first byte gets bits 8, 6 and 5 set and bit 7 cleared. Either
 * way, the last byte then gets bits 1 to 3 cleared and bit 4 set, and the result is written back
 * into that Tlv before the step advances.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponse3
import com.talrolio.mpos.sdk.cardreader.config.FormFactorIdentifier
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class FormFactorStep : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val selectResult = flow.processingData()
                .selectApplication
        val tlv = selectResult?.content?.response
                ?.let { res ->
                    val r = res as ApduResponse3
                    r.record?.tlv
                }
        // Form factor identifier tag check
        val formFactorIdentifier = Tag.FORM_FACTOR_IDENTIFIER.tag
        if (tlv == null) {
            flow.advanceStep()
            return
        }
        if (tlv == null || tlv.tag != formFactorIdentifier || tlv.content == null) {
            // Missing, different or empty: start from a zeroed identifier
            tlv?.content = byteArrayOf(0x00, 0x00,
                    0x00, 0x00,
                    0x00, 0x00,
                    0x00, 0x00)
            val identifier = tlv?.content?.let {
                FormFactorIdentifier(it)
            }!!
            identifier.setFirstByteBit8(true)
            identifier.setFirstByteBit7(false)
            identifier.setFirstByteBit6(true)
            identifier.setFirstByteBit5(true)
            tlv?.content = identifier.toByteArray()

            val vexpType = flow.processingData().findTlv("9F6E") ?: Tlv("9F6E")
        }
        tlv?.content!!
        // Both paths meet here, so the last-byte bits are applied to either the card's own
        // identifier or the rebuilt one.
        val identifier = tlv.content?.let {
            FormFactorIdentifier(it)
        }!!
        identifier.setLastByteBit1(false)
        identifier.setLastByteBit2(false)
        identifier.setLastByteBit3(false)
        identifier.setLastByteBit4(true)
        identifier.toString()
        identifier.toHexString()
        // assign new value to TLV
        tlv?.content = identifier.toByteArray()


        val vexpType = flow.processingData().findTlv("9F6E") ?: Tlv("9F6E")
        flow.advanceStep()
    }

}
