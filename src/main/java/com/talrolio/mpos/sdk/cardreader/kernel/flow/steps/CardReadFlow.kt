/*
 * Runs the card-read checks as a child chain of the transaction flow, where the factory supplies a
 * CardResponseState and six steps run over it in order. Flags are reset first. Then the dedicated
 * file name, APDU response, application label and TLV content are checked, and the first one
 * missing stops the chain. Only when all four pass is the online cryptogram flag decided.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.steps

import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks.ApduResponseCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks.ApplicationLabelCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks.DedicatedFileNameCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks.OnlineCryptogramStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks.ResetProcessingFlags
import com.talrolio.mpos.sdk.cardreader.kernel.flow.steps.checks.TlvContentCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.state.CardResponseState
import com.talrolio.mpos.sdk.cardreader.kernel.flow.state.CardResponseStateFactory
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.DataSource
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class CardReadFlow private constructor(
    private val responseFactory: DataSource<CardResponseState>
) : FlowListener {

    /**
     * Public callers get the default factory; only this class can supply a different data source.
     */
    constructor(): this(CardResponseStateFactory())

    override fun onStep(flow: TransactionFlow) {
        flow.startChild(
            responseFactory,
            ChainBuilder()
                .add(ResetProcessingFlags()) // reset processing flags
                .add(DedicatedFileNameCheck()) // check for dedicated file name
                .add(ApduResponseCheck()) // check for apdu response
                .add(ApplicationLabelCheck()) // check for Application label
                .add(TlvContentCheck()) // check for TLV content
                .add(OnlineCryptogramStep()) // determine flag for Online Authorization
        )
    }
}
