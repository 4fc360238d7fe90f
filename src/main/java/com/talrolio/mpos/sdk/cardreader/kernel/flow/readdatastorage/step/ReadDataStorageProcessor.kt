/*
 * Copies the data storage's PDOL update values into the transaction's PDOL data, then moves the
 * flow on.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.step

import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.container.ReadDataStorageData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class ReadDataStorageProcessor: FlowListener {

    override fun onStep(flow: TransactionFlow) {
        val dataStorage = flow.transactionData().dataStorage
        if (dataStorage != null) {
            val pdolData = flow.transactionData().pdolData()
            val pdolUpdate = dataStorage.pdolUpdate

            // Exported tags with no matching PDOL entry are skipped, and matched entries get their
            // value replaced.
            pdolUpdate.export().forEach { tlv ->
                val tag = pdolData.findByTag(tlv.tag)
                tag?.value = tlv.content
            }
            pdolUpdate.updatedTags()
        }
        // Runs even when no data storage is set, so the step always advances.
        flow.advanceStep()
    }
}
