/*
 * Turns flags set by earlier rules into changes on each combination's terminal transaction
 * qualifiers, so it must run after the limit, status check and zero amount rules. A floor limit
 * breach, a status check request or a zero amount marks the combination not allowed when the
 * qualifiers are reader offline only, and otherwise requires an online cryptogram. An exceeded CVM
 * limit requires CVM.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.rules

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData

internal class ApplyQualifierFlagsRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val combinations = flow.data as CombinationProcessingData
        for (result in combinations.results) {
            // Combinations whose status has no qualifiers are skipped, so none of their flags
            // change.
            val qualifiers = result.second.terminalTransactionQualifiers ?: continue
            val status = result.second
            if (status.readerContactlessFloorLimitExceeded || status.statusCheckRequestedFlag) {
                if (qualifiers.isReaderOfflineOnly) {
                    status.contactlessApplicationNotAllowedFlag = true
                } else {
                    qualifiers.isOnlineCryptogramRequired = true
                }
            }
            if (status.zeroAmountFlag) {
                if (qualifiers.isReaderOfflineOnly) {
                    status.contactlessApplicationNotAllowedFlag = true
                } else {
                    qualifiers.isOnlineCryptogramRequired = true
                }
            }
            if (status.readerCVMRequiredLimitExceeded) {
                qualifiers.isCvmRequired = true
            }
        }
        flow.data
        flow.advanceStep()
    }
}
