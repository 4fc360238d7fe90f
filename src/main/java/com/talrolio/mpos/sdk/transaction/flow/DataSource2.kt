package com.talrolio.mpos.sdk.transaction.flow

/** Supplies the data a flow (or a child flow) runs over, read from the flow that starts it. */
interface DataSource2<out T> {
    fun provide(flow: TransactionFlow): T
}

typealias DataSource<T> = DataSource2<T>
