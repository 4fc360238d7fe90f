/*
 * Decides whether the flow goes on. It advances as soon as one combination is still allowed, and
 * completes the flow when every combination is marked not allowed or there are no combinations.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.rules

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData

internal class ContactlessAllowedRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val combinations = flow.data as CombinationProcessingData
        for (result in combinations.results) {
            if (!result.second.contactlessApplicationNotAllowedFlag) {
                flow.data
                flow.advanceStep()
                return
            }
        }
        flow.complete()
    }
}
