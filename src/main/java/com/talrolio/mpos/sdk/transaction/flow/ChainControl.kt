package com.talrolio.mpos.sdk.transaction.flow

/** A flow that can be ended with a given result. */
interface ChainControl {
    fun proceedWith(result: FlowResult)
}
