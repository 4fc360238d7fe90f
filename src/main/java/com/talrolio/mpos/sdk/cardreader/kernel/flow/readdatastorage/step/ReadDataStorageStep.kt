/*
 * Declares a step interface for read data storage with shared default actions. One action turns
 * the feature off and cancels the step. The other hands the step and its callback to the general
 * flow dispatcher.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.step

import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

interface ReadDataStorageStep<Data> : FlowListener {
    object Defaults {
        fun <Data> finishStep(
            flow: TransactionFlow
        ) {
            flow.transactionData().readDataStorageEnabled = false
            val readDataStorageEnabled = flow.transactionData().readDataStorageEnabled
            flow.cancelStep()
        }

        fun <Data> proceedStep(
            step: ReadDataStorageStep<Data>,
            callback: Callback2<in TransactionFlow>,
            flow: TransactionFlow
        ) {
            FlowListener.Defaults.dispatchTo(step, callback, flow)
        }
    }
}
