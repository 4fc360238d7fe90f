/*
 * Sets the CVM limit exceeded flag on each combination whose reader CVM required limit is at or
 * below the authorized amount, then advances. ApplyQualifierFlagsRule later turns that flag into a
 * CVM requirement.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.rules

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData

internal class CvmLimitRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val combinations = flow.data as CombinationProcessingData
        flow.transactionData
        for (result in combinations.results) {
            val status = result.second
            val configuration = result.first
            val limit = configuration.readerCvmRequiredLimit
            // With a limit of 30.00, an amount of 30.00 already sets the flag; a null limit never
            // does.
            if (limit != null &&
                limit.value <= combinations.amounts.amountAuthorized.value) {
                status.readerCVMRequiredLimitExceeded = true
            }
        }
        flow.advanceStep()
    }
}
