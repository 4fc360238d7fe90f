package com.talrolio.mpos.sdk.cardreader

import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ApplyQualifierFlagsRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ContactlessAllowedRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ContactlessTransactionLimitRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.CvmLimitRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.FloorLimitRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.InitializeCombinationsRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ResetQualifiersRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.StatusCheckRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.rules.ZeroAmountRule
import com.talrolio.mpos.sdk.cardreader.entrypoint.selection.CombinationCollector
import com.talrolio.mpos.sdk.config.MPosConfiguration
import com.talrolio.mpos.sdk.data.external.TransactionExtras
import com.talrolio.mpos.sdk.initialization.CustomInitializer
import com.talrolio.mpos.sdk.transaction.Transaction
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionHandler
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * Stand-in for the card reader device. It runs what of the entry point is built: pre-processing
 * (EMV Book B 3.1) over the combinations configured for the transaction type. When no combination
 * allows contactless the outcome is Try Another Interface; otherwise the card would be read by the
 * D-PAS kernel (EntryPointRegistry/DPasClKernel, not in the build yet), so no card is read and the
 * transaction ends with End Application. Every transaction ends in handler.onComplete.
 */
class CardReader internal constructor(
    private val configuration: MPosConfiguration,
    private val initializer: CustomInitializer
) {
    fun startKernelTransaction(transactionData: TransactionData, handler: TransactionHandler, extras: TransactionExtras) {
        val transaction = object : Transaction {
            override val transactionData = transactionData
        }
        val config = configuration.readerConfiguration
        val processing = ProcessingData()
        val combinations = CombinationCollector().provide(TransactionFlow(null, processing, transactionData, config) { _, _ -> })
        TransactionFlow(combinations, processing, transactionData, config) { _, _ ->
            val contactlessAllowed = combinations.results.any { !it.second.contactlessApplicationNotAllowedFlag }
            val outcome = if (contactlessAllowed) {
                TransactionOutcome(OutcomeType.END_APPLICATION, OutcomeParameters(uiRequest =
                    UiRequest(UiRequest.MessageIdentifier.PROCESSING_ERROR, UiRequest.Status.PROCESSING_ERROR)))
            } else {
                TransactionOutcome(OutcomeType.TRY_ANOTHER_INTERFACE, OutcomeParameters(uiRequest =
                    UiRequest(UiRequest.MessageIdentifier.PLEASE_INSERT_OR_SWIPE_CARD, UiRequest.Status.PROCESSING_ERROR)))
            }
            handler.onComplete(transaction, outcome)
        }.start(ChainBuilder()
            .then(InitializeCombinationsRule())
            .then(ResetQualifiersRule())
            .then(StatusCheckRule())
            .then(ZeroAmountRule())
            .then(ContactlessTransactionLimitRule())
            .then(FloorLimitRule())
            .then(CvmLimitRule())
            .then(ApplyQualifierFlagsRule())
            .then(ContactlessAllowedRule()))
    }
}
