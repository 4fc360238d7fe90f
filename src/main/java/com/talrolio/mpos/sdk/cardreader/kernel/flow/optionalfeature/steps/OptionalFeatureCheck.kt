/*
 * Gates the optional-feature child chain. It cancels when the candidate supports none of data
 * storage, extended logging or tearing recovery, and advances when at least one is supported.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.steps

import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureData
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class OptionalFeatureCheck : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val optionalFeature = (flow.getData() as OptionalFeatureData).apply {
            dataStorageSupported
            extendedLoggingSupported
            tearingRecoverySupported
        }

        // For example, with no entry-point candidate the factory gives all-false data, so this
        // step cancels.
        if(!optionalFeature.dataStorageSupported &&
                !optionalFeature.extendedLoggingSupported &&
                !optionalFeature.tearingRecoverySupported) {
            flow.cancelStep()
        } else {
            flow.advanceStep()
        }
    }
}
