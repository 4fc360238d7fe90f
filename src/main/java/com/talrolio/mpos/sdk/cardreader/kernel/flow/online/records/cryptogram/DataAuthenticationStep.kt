/*
 * Starts the shortened validation used when the full online TVR chain is skipped. If the
 * ProcessingData input holds a card response, a child flow begins at TvrValidationInputStep. It
 * runs the AFL length check, the application cryptogram presence check and the offline balance
 * check in that order. Without a card response the flow stops.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.cryptogram

import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps2.OfflineBalanceCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.tvr.input.TvrValidationInputStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.online.records.ApplicationFileLocatorLengthCheck
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

internal class DataAuthenticationStep : FlowListener {

    override fun onStep(transactionFlow: TransactionFlow) {
        if ((transactionFlow.input() as ProcessingData).cardResponse != null) {
            transactionFlow.startChild(
                TvrValidationInputStep(),
                ChainBuilder()
                    .add(ApplicationFileLocatorLengthCheck())
                    .add(IsApplicationCryptogramPresentStep())
                    .add(OfflineBalanceCheck())
            )
        } else {
            transactionFlow.stop()
        }
    }
}
