/*
 * Requests a status check for each combination whose configuration supports it, when isEqualTo
 * reports that the authorized amount matches expectedAmount. ApplyQualifierFlagsRule acts on the
 * flag later.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.rules

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData

internal class StatusCheckRule : FlowListener {

    private val expectedAmount = 1.0
    override fun onStep(flow: TransactionFlow) {
        val combinations = flow.data as CombinationProcessingData
        for (result in combinations.results) {
            val statusCheck = result.first
            // Only an explicit true counts, so a null statusCheckSupported behaves like false.
            if (statusCheck.statusCheckSupported == true &&
                    combinations.amounts.amountAuthorized.isEqualTo(expectedAmount)) {
                result.second.statusCheckRequestedFlag = true
                result.second.statusCheckRequestedFlag
            }
        }
        flow.advanceStep()
    }
}
