/*
 * Completes with the TLV held in data storage and sends it to the card under the stored storage
 * flags.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.apdu

import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInput
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toUnsignedInt
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ReadRecordCommand(
    private val context3: TransactionFlow
) : BaseApduCommand(context3) {

    private val flags = 0x80
    /**
     * Read once at construction; an absent dataStorage or storageFlags gives 0.
     */
    private val storageFlags =
        context3.processingData().dataStorage?.storageFlags?.toUnsignedInt() ?: 0

    override fun onStart() {
        val dataStorage = context3.processingData().dataStorage
        complete(dataStorage?.tlv)
    }

    /**
     * The 0x80 bit is added only to the flags reported in the TerminalRequest. For example,
     * storage flags 0x05 are reported as 0x85, while buildCommand still sends 0x05 unchanged.
     */
    override fun getCommandFlags() = storageFlags.or(flags)

    override fun buildCommand(): ApduResponseImpl {
        return context.cardCommands().sendCommandWithFlags(storageFlags, Tlv(
            Tag.COMMAND_TEMPLATE.tag,
            getCommandData()).toByteArray() + getResponseBytes())
    }
}
