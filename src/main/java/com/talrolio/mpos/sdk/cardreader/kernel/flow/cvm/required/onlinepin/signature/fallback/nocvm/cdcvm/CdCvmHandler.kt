package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.required.onlinepin.signature.fallback.nocvm.cdcvm

import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

/** CD-CVM supported and performed on the device: the CVM outcome is Confirmation Code Verified. */
class CdCvmHandler : FlowListener {

    override fun onStep(flow: TransactionFlow) {
        flow.processingData.outcomeParameters = OutcomeParameters(
            cvmResults = CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED
        )
        flow.advanceStep()
    }
}
