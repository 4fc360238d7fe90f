/*
 * Picks the completion command from stored data and starts it: ReadRecordCommand when the data
 * storage holds TLV content, and ExtendedLoggingCommand otherwise, including when dataStorage or
 * its tlv is null.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.completion.apdu

import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.input.KernelFlowInput
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class CommandSelector : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        with(flow.processingData()) {
            val dataStorage = this.dataStorage
            val hasStoredTlv = dataStorage?.tlv?.content != null
            return when (hasStoredTlv) {
                true -> ReadRecordCommand(flow)
                else -> ExtendedLoggingCommand(flow)
            }.start()
        }
    }
}
