/*
 * Checks the signed dynamic application data found in the TvrValidationContext. On success the
 * flow advances to the next step. On failure it stops with FlowResult.FAILURE and asks the UI to
 * show the insert, swipe or try another card message. The cryptogram presence check, by contrast,
 * stops without any UI message.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.cryptogram

import com.talrolio.mpos.sdk.cardreader.kernel.CardReaderKernelStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.FlowResult
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

internal class SignedDynamicApplicationDataCheck : CardReaderKernelStep<TvrValidationContext>() {

    override fun selectTlv(transactionFlow: TransactionFlow): Tlv? =
        (transactionFlow.input() as TvrValidationContext).findTlv(Tag.SIGNED_DYNAMIC_APPLICATION_DATA.tag)

    override fun onFailure(tlv: Tlv, transactionFlow: TransactionFlow) =
        transactionFlow.stop(FlowResult.FAILURE, UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD)

    override fun onSuccess(tlv: Tlv?, transactionFlow: TransactionFlow) =
        transactionFlow.advanceStep()

    override fun stepName(): String = "SignedDynamicApplicationDataCheck"
}
