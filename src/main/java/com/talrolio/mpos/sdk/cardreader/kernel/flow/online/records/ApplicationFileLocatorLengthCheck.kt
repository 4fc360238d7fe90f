/*
 * Checks that the Application File Locator found in the TvrValidationContext has a length that is
 * a multiple of four, using the TlvLengthMultipleOfFourValidator handed to the base step. On
 * success it calls update on the context's kernelInput and then defers to the base success
 * handling.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records

import com.talrolio.mpos.sdk.card.apdu.validation.TlvLengthMultipleOfFourValidator
import com.talrolio.mpos.sdk.cardreader.kernel.CardReaderKernelStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.validation.context.TvrValidationContext
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

internal class ApplicationFileLocatorLengthCheck : CardReaderKernelStep<TvrValidationContext>(
    lengthValidator = TlvLengthMultipleOfFourValidator()
) {

    override fun selectTlv(transactionFlow: TransactionFlow): Tlv? =
        (transactionFlow.input() as TvrValidationContext).findTlv(Tag.APPLICATION_FILE_LOCATOR_AFL.tag)

    override fun onSuccess(tlv: Tlv?, transactionFlow: TransactionFlow) =
        with((transactionFlow.input() as TvrValidationContext)) {
            // update is called before super.onSuccess, so it runs ahead of whatever the base step
            // does on success.
            kernelInput.update()
            super.onSuccess(tlv, transactionFlow)
        }

    override fun stepName(): String = "ApplicationFileLocatorLengthCheck"
}
