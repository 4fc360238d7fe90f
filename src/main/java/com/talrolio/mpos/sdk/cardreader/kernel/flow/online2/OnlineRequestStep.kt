/*
 * Before the transaction goes online, optionally stores the transaction data in the flow's data
 * store, then moves the flow to its next step in every case.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online2

import com.talrolio.mpos.sdk.data.KernelParams
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class OnlineRequestStep : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        // Reset first so the flag reflects only this pass; it turns true only after a successful
        // save.
        flow.processingData().dataSaved = false
        if (flow.processingData().canSaveData() && flow.processingData().saveDataEnabled) {
            with(flow.dataStore()) {
                // A full store is left as it is: nothing is saved and dataSaved stays false.
                if (isFull().not()) {
                    val processing = flow.processingData()
                    // prepare gets the selected AID (null when no application is selected), the
                    // feature and the TLV; if it returns false the store is cleared instead.
                    if (prepare(
                            KernelParams(
                                aid = processing.selection.application?.aid,
                                feature = processing.feature(),
                                tlv = processing.tlv()
                            )
                        )
                    ) {
                        save(data = processing.transactionData())
                        processing.dataSaved = true
                    } else {
                        clear()
                    }
                }
            }
        }

        // Reached on every path, saved or not.
        flow.advanceStep()
    }
}
