/*
 * Compares the card and terminal application version numbers from the flow's
 * ProcessingRestrictionsData and sets the eighth bit of the second terminal verification results
 * byte when they differ; the flow proceeds in every case.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.checks

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class DataMismatchCheck : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        // The cast throws if the flow's data is not ProcessingRestrictionsData.
        val data = flow.getData() as ProcessingRestrictionsData
        // The bit is written only when both versions are non-empty; otherwise it keeps its earlier
        // value.
        if (data.cardApplicationVersionNumber.length > 0 && data.terminalApplicationVersionNumber.length > 0) {
            val mismatch = data.cardApplicationVersionNumber != data
                    .terminalApplicationVersionNumber
            flow.processingData().terminalVerificationResults().byte2.setBitValue(ByteInfo.BitIndex.EIGHTH, mismatch)
            val cardVersion = data.cardApplicationVersionNumber
            val terminalVersion = data.terminalApplicationVersionNumber
        }
        flow.proceed()
    }
}
