package com.talrolio.mpos.sdk.cardreader.kernel

import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/**
 * A kernel step that checks one TLV of its data (T): the TLV is valid when its length lies in
 * tagLengthRange and lengthValidator accepts it (when given); with neither given it must be
 * present (not empty). A valid TLV goes to onSuccess (default: the next step), any other to
 * onFailure (default: the rest of this chain is skipped).
 */
abstract class CardReaderKernelStep<T>(
    private val tagLengthRange: IntRange? = null,
    private val lengthValidator: Validator<Tlv>? = null
) : FlowListener {

    abstract fun selectTlv(transactionFlow: TransactionFlow): Tlv?

    abstract fun stepName(): String

    open fun onSuccess(tlv: Tlv?, transactionFlow: TransactionFlow) = transactionFlow.advanceStep()

    open fun onFailure(tlv: Tlv, transactionFlow: TransactionFlow) = transactionFlow.cancelStep()

    override fun onStep(flow: TransactionFlow) {
        val tlv = selectTlv(flow)
        val valid = tlv != null
                && (tagLengthRange == null || tlv.length in tagLengthRange)
                && (lengthValidator == null || lengthValidator.isValid(tlv))
                && (tagLengthRange != null || lengthValidator != null || tlv.length > 0)
        if (valid) onSuccess(tlv, flow) else onFailure(tlv ?: Tlv(tag = ""), flow)
    }

    override fun toString(): String = stepName()
}
