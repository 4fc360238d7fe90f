/*
 * Rebuilds the combinations that the later rules walk. After reset, each configuration is appended
 * to results in order, paired with a new CombinationStatus, and then the flow advances.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.rules

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.CombinationProcessingData
import com.talrolio.mpos.sdk.transaction.processing.CombinationStatus

class InitializeCombinationsRule : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val data = flow.data as CombinationProcessingData
        data.reset()
        data.configurations.forEach {
            data.results += it to CombinationStatus()
        }
        flow.advanceStep()
    }
}
