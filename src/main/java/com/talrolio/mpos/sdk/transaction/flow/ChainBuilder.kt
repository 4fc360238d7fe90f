package com.talrolio.mpos.sdk.transaction.flow

import com.talrolio.mpos.sdk.observable.ChainEmitter

/** The steps of one flow, run in the order they were added. */
open class ChainBuilder : ChainEmitter<TransactionFlow>() {
    internal var completion: (() -> Unit)? = null
    internal var size = 0
        private set

    fun add(step: FlowListener): ChainBuilder {
        addLink(step)
        size++
        return this
    }

    fun addStep(step: FlowListener): ChainBuilder = add(step)

    fun then(step: FlowListener): ChainBuilder = add(step)

    /** The chain as built (the builder is the chain). */
    fun build(): ChainBuilder = this

    /** Runs after the last step has moved the flow on. */
    fun onComplete(action: () -> Unit): ChainBuilder {
        completion = action
        return this
    }
}
