package com.talrolio.mpos.sdk.transaction.flow

/** A data source that hands a child flow the value it was built with. */
class FlowStepSequence(private val value: Any?) : DataSource2<Any?> {
    override fun provide(flow: TransactionFlow): Any? = value
}
