/*
 * Decides whether cardholder verification is needed, using first the card qualifiers and then the
 * configuration. When it is needed, the context's payload is committed and the flow advances. When
 * neither PIN nor signature is required, the step is cancelled.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvmrequired

import com.talrolio.mpos.sdk.cardreader.kernel.flow.context.ProcessingContext
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class CvmRequiredHandler : FlowListener {
    override fun onStep(flow: TransactionFlow) {
        val qualifiers = (flow.data as ProcessingContext).qualifiers

        // If the card qualifiers already demand CVM, the configuration is not checked.
        if (qualifiers.isCvmRequired) {
            finish(flow)
            return
        }

        val config = (flow.data as ProcessingContext).config

        val noPin = !(config.isOnlinePinRequired())

        val noSignature = !(config.isSignatureRequired())

        // This is false only when both are off. For example, PIN false and signature true gives
        // noPin true and noSignature false, so cvmRequired is true.
        val cvmRequired = !((noPin) && noSignature)

        if (!cvmRequired) {
            flow.cancelStep()
            return
        }

        finish(flow)
    }

    /**
     * Both passing branches go through finish, so the payload is always committed before
     * advancing.
     */
    private fun finish(flow: TransactionFlow) {
        (flow.data as ProcessingContext).payload.commit()
        flow.advanceStep()
    }
}
