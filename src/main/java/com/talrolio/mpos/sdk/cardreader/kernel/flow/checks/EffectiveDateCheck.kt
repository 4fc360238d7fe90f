/*
 * Sets the seventh bit of the second terminal verification results byte to whether the application
 * effective date lies strictly before the transaction date, then proceeds.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.checks

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class EffectiveDateCheck : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        val processingData = flow.processingData()
        val applicationEffectiveDate = processingData.applicationEffectiveDate
        // A missing effective date counts as already effective
        val result = applicationEffectiveDate?.run {
            val transactionDate = flow.transactionData.transactionDate
            val effectiveDate = date
            // A present record whose date is null gives false, and so does an effective date equal
            // to the transaction date.
            effectiveDate?.before(transactionDate) ?: false
        } ?: true
        flow.processingData().terminalVerificationResults().byte2.setBitValue(ByteInfo.BitIndex.SEVENTH, result)
        flow.proceed()
    }
}
