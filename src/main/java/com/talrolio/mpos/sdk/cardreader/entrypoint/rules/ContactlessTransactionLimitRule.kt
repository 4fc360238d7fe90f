/*
 * Marks a combination not allowed when the authorized amount reaches its reader contactless
 * transaction limit, then advances the flow.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.rules

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData

internal class ContactlessTransactionLimitRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        flow.transactionData
        val combinations = flow.data as CombinationProcessingData
        for (result in combinations.results) {
            val configuration = result.first
            val limit = configuration.readerContactlessTransactionLimit
            // The check is inclusive: a limit of 50.00 blocks an amount of exactly 50.00 as well
            // as 60.00, while a null limit blocks nothing.
            if (limit != null &&
                limit.value <= combinations.amounts.amountAuthorized.value
            ) {
                result.second.contactlessApplicationNotAllowedFlag = true
            }
        }
        flow.advanceStep()
    }
}
