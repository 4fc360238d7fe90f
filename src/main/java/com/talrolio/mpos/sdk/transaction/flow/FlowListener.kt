package com.talrolio.mpos.sdk.transaction.flow

import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.observable.Callback3

/**
 * One step of a flow. The chain hands the step the flow; the step moves it on (proceed,
 * advanceStep), skips the rest of its chain (cancelStep) or ends the transaction (finish,
 * terminate).
 */
interface FlowListener : Callback3<TransactionFlow> {
    fun onStep(flow: TransactionFlow)

    fun run(callback: Callback2<TransactionFlow>, flow: TransactionFlow) {
        dispatch(callback, flow)
    }

    fun dispatch(callback: Callback2<TransactionFlow>, result: TransactionFlow) {
        result.emitter = callback
        onStep(result)
    }

    override fun onValue(emitter: Callback2<TransactionFlow>, value: TransactionFlow) = run(emitter, value)
}
