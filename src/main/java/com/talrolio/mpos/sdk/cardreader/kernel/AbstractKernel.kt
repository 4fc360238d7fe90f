/*
 * Runs one kernel step: onStep pulls a Tlv through the subclass's extractTlv, checks it with its
 * validator, then advances the flow or finishes it as a failure.
 */
package com.talrolio.mpos.sdk.cardreader.kernel

import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.FlowResult
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

// Extracts a Tlv from the flow and validates it before advancing the flow to its next step
abstract class AbstractKernel<InputData> : FlowListener {
    /**
     * The default reaction to a rejected Tlv ends the whole flow with FAILURE, and overrides may
     * recover instead.
     */
    open fun handleInvalidTlv(tlv: Tlv?, flow: TransactionFlow) {
        flow.finish(result = FlowResult.FAILURE)
    }

    open fun processValidTlv(tlv: Tlv, flow: TransactionFlow) {
        flow.advanceStep()
    }

    final override fun dispatch(callback: Callback2<TransactionFlow>, result: TransactionFlow) {
        super.dispatch(callback, result)
    }

    /**
     * Final so every subclass keeps the extract, validate, then handle order, and subclasses
     * customize only the two handlers.
     */
    final override fun onStep(input: TransactionFlow) {
        val tlv = extractTlv(input)
        if (validator.isValid(tlv)) {
            processValidTlv(tlv, input)
        } else {
            handleInvalidTlv(tlv, input)
        }
    }

    protected abstract fun extractTlv(input: TransactionFlow): Tlv
    protected abstract val kernelName: String
    protected abstract val validator: Validator<Tlv>
}
