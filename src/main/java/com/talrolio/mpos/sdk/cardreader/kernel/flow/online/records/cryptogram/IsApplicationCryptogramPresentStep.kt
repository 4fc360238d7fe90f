/*
 * Requires the application cryptogram to be found in the TvrValidationContext. Success advances to
 * the next step, while failure stops the flow with FlowResult.FAILURE and no UI message.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.cryptogram

import com.talrolio.mpos.sdk.cardreader.kernel.CardReaderKernelStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.FlowResult
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class IsApplicationCryptogramPresentStep : CardReaderKernelStep<TvrValidationContext>() {

    override fun selectTlv(transactionFlow: TransactionFlow): Tlv? =
        (transactionFlow.input() as TvrValidationContext).findTlv(Tag.APPLICATION_CRYPTOGRAM.tag)

    override fun onSuccess(tlv: Tlv?, transactionFlow: TransactionFlow) =
        transactionFlow.advanceStep()

    override fun onFailure(tlv: Tlv, transactionFlow: TransactionFlow) =
        transactionFlow.stop(FlowResult.FAILURE)

    override fun stepName(): String = "IsApplicationCryptogramPresentStep"
}
