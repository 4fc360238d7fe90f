/*
 * Checks the authorized amount against each combination's floor limit. The reader contactless
 * floor limit takes precedence over the terminal one. When the limit is exceeded, an offline only
 * combination is marked not allowed; any other combination requires an online cryptogram.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.rules

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData
import com.talrolio.mpos.sdk.transaction.processing.CombinationStatus

internal class FloorLimitRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        flow.transactionData
        val combinations = flow.data as CombinationProcessingData
        for (result in combinations.results) {
            val configuration = result.first
            val status = result.second
            val floorLimit = configuration.readerContactlessFloorLimit
            val terminalFloorLimit = configuration.terminalFloorLimit
            if (floorLimit != null) {
                // Only strictly greater amounts count: a limit of 20.00 is exceeded by 20.01 but
                // not by 20.00.
                if (floorLimit.value < combinations.amounts.amountAuthorized.value) {
                    markFloorLimitExceeded(status)
                }
                continue
            }
            // Without a reader floor limit the terminal floor limit applies
            if (terminalFloorLimit != null) {
                if (terminalFloorLimit.value < combinations.amounts.amountAuthorized.value) {
                    markFloorLimitExceeded(status)
                }
                continue
            }
        }
        flow.advanceStep()
    }

    private fun markFloorLimitExceeded(status: CombinationStatus) {
        // The offline only case returns before the exceeded flag is set, so
        // ApplyQualifierFlagsRule sees no floor limit breach for that combination. With null
        // qualifiers, only the exceeded flag is set.
        if (status.terminalTransactionQualifiers?.isReaderOfflineOnly == true) {
            status.contactlessApplicationNotAllowedFlag = true
            return
        } else {
            status.terminalTransactionQualifiers?.isOnlineCryptogramRequired = true
        }
        status.readerContactlessFloorLimitExceeded = true
    }
}
