/*
 * Compares the card's application expiration date with the transaction date and writes the result
 * into the sixth bit of the second terminal verification results byte, then proceeds; a missing
 * expiration date ends the flow instead.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.checks

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class ApplicationExpiryCheck : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        val processingData = flow.processingData()
        val applicationExpirationDate =
            processingData.applicationExpirationDate
                ?: run {
                    flow.terminate()
                    // run is inline, so this return leaves onStep itself, and proceed is never
                    // called after terminate.
                    return
                }
        val transactionDate = flow.transactionData.transactionDate
        val expirationDate = applicationExpirationDate.date
        // Only a strictly later date gives true; an equal date or a null date gives false.
        val result = expirationDate?.after(transactionDate) ?: false
        flow.processingData().terminalVerificationResults().byte2.setBitValue(ByteInfo.BitIndex.SIXTH, result)
        flow.proceed()
    }
}
