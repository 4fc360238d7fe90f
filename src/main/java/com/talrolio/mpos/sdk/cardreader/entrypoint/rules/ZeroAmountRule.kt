/*
 * Handles a zero authorized amount for combinations whose configuration does not allow zero
 * amounts offline, then advances the flow.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.rules

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData

internal class ZeroAmountRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val combinations = flow.data as CombinationProcessingData
        flow.transactionData
        for (result in combinations.results) {
            val configuration = result.first
            val status = result.second
            val zeroAmountAllowedForOffline = configuration.zeroAmountAllowedForOfflineAllowed
            // A null zeroAmountAllowedForOfflineAllowed counts the same as false, so the check
            // still runs.
            if (combinations.amounts.amountAuthorized.isEqualTo(0.0) &&
                    (zeroAmountAllowedForOffline != true)) {
                // Only an explicit false marks the combination not allowed. Null or true sets
                // zeroAmountFlag instead, which ApplyQualifierFlagsRule turns into an online
                // request or a rejection.
                if (configuration.zeroAmountAllowed == false) {
                    status.contactlessApplicationNotAllowedFlag = true
                } else {
                    status.zeroAmountFlag = true
                }
            }
        }
        flow.advanceStep()
    }
}
