/*
 * Chooses how the cardholder is verified. If the configuration requires online PIN and the card
 * qualifiers support it, it sets bit THIRD of the CVM byte, records ONLINE_PIN as the outcome and
 * advances. In every other case it starts a child flow over SignatureAndNoCvmData from the
 * factory, with NoCvmFallbackAction last. SignatureFlagHandler comes first when PIN is required
 * but unsupported, and SignatureApprovalHandler comes first when PIN is not required.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.onlinepin

import com.talrolio.mpos.sdk.cardreader.kernel.flow.context.ProcessingContext
import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature2.SignatureAndNoCvmData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature2.SignatureAndNoCvmDataFactory
import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature.SignatureApprovalHandler
import com.talrolio.mpos.sdk.cardreader.kernel.flow.signature.SignatureFlagHandler
import com.talrolio.mpos.sdk.cardreader.kernel.flow.nocvm.NoCvmFallbackAction
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.transaction.flow.ChainBuilder
import com.talrolio.mpos.sdk.transaction.flow.DataSource2
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

internal class OnlinePinHandler private constructor(private val chain: DataSource2<SignatureAndNoCvmData>) :
    FlowListener {

    /**
     * The default constructor stores a SignatureAndNoCvmDataFactory in the field chain, and both
     * child flows use it as their data source.
     */
    constructor() : this(SignatureAndNoCvmDataFactory())


    /**
     * The initial entry point into this flow.
     *
     * @param flow the flow
     */
    override fun onStep(flow: TransactionFlow) {
        if (((flow.data) as ProcessingContext).config.isOnlinePinRequired()) {
            if (((flow.data) as ProcessingContext).qualifiers.isOnlinePinSupported) {
                ((flow.data) as ProcessingContext).options.cvmByte
                    .setBitValue(ByteInfo.BitIndex.THIRD, true)
                // This replaces any earlier outcome parameters; only cvmResults is given, so the
                // other constructor parameters keep their defaults.
                flow.processingData().outcomeParameters = OutcomeParameters(
                    cvmResults = CardholderVerificationMethod.ONLINE_PIN
                )
                flow.advanceStep()
            } else {
                // This local chain shadows the field of the same name, so the data source has to
                // be passed as this.chain.
                val chain: ChainBuilder =
                    ChainBuilder()
                        .then(SignatureFlagHandler())
                        .then(NoCvmFallbackAction())
                flow.startChild(chain = chain, dataSource = this.chain)
            }
        } else {
            // When PIN is not required, the signature check depends on the fallback-to-signature
            // flag rather than on the signature-required flag.
            val chain: ChainBuilder = ChainBuilder()
                .then(SignatureApprovalHandler())
                .then(NoCvmFallbackAction())
            flow.startChild(chain = chain, dataSource = this.chain)
        }
    }


}
