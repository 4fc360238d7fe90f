/*
 * Gives each combination's status the qualifiers from its configuration, with the CVM and online
 * cryptogram requirements cleared. Later rules can then set those requirements again for this
 * transaction.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.rules

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData

internal class ResetQualifiersRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val combinations = flow.data as CombinationProcessingData
        for (result in combinations.results) {
            val configuration = result.first
            val status = result.second
            // Configurations without qualifiers leave the status qualifiers untouched. If none
            // were set, ApplyQualifierFlagsRule skips that combination.
            configuration.terminalTransactionQualifiers?.let {
                status.terminalTransactionQualifiers = it.copy().apply {
                    // start from the configured qualifiers with both flags cleared
                    isCvmRequired = false
                    isOnlineCryptogramRequired = false
                }
            }
        }
        flow.data
        flow.advanceStep()
    }
}
