/*
 * Checks a recovered record for offline data authentication through a chain of tests on the
 * FlowState, which runs in order when that state is emitted. A failing test marks the session
 * outcome failed and cancels the step. The subscriber copies the record's storage data to the
 * session and its key data into recoveredData, then advances the flow.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.recovery.verify

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.chain.ChainStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.OfflineDataAuthenticationData
import com.talrolio.mpos.sdk.observable.Chain
import com.talrolio.mpos.sdk.observable.ChainBuilder
import com.talrolio.mpos.sdk.observable.ChainLink
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

class RecordVerificationStep : FlowListener {

    override fun onStep(transactionFlow: TransactionFlow) {
        // Both casts throw ClassCastException if the flow data or the lazy value has another type.
        with(transactionFlow.data as OfflineDataAuthenticationData) {
            with(authenticationDataLazy.value as FlowState) {

                // This is the shared rejection for every test; it acts on the enclosing
                // transactionFlow, not on the state passed in.
                val rejectTransaction: (FlowState) -> Unit = { flow ->
                    with(transactionFlow) {
                        session().outcome().markFailed()
                        cancelStep()
                    }
                }

                // Signed data must be non-empty and exactly as long as the public key modulus, for
                // example both 128 bytes; an empty array or a length mismatch rejects.
                ChainBuilder()
                    .startWith(ChainStep<FlowState>(
                        { it.signedData.isNotEmpty() && it.signedData.size == it.publicKeyModulus.size },
                        {},
                        { rejectTransaction(it) }
                    ))
                    .addLink(object : ChainLink<FlowState> {
                        // Passes the state on unchanged, without any test.
                        override fun handle(chain: Chain<FlowState>, value: FlowState) {
                            chain.proceed(value)
                        }
                    })
                    .addLink(ChainStep<FlowState>(
                        { it.recordValidator.isValid(it.recordData()) },
                        {},
                        rejectTransaction
                    ))
                    .addLink(ChainStep<FlowState>(
                        {
                            // The type parsed from the data spec must be one of its own accepted
                            // types.
                            val dataSpec = it.recordData().dataSpec
                            dataSpec.acceptedTypes.contains(dataSpec.type)
                        },
                        {},
                        { rejectTransaction(it) }
                    ))
                    .addLink(ChainStep<FlowState>(
                        { it.dataSpec().identifier.contentEquals(it.expectedIdentifier) },
                        {},
                        { rejectTransaction(it) }
                    ))
                    .addLink(ChainStep<FlowState>(
                        { it.calculatedHash.value.contentEquals(it.recordData().hash) },
                        {},
                        { rejectTransaction(it) }
                    ))
                    .addLink(ChainStep<FlowState>(
                        { it.calculatedCheckValue.value.contentEquals(it.recordData().dataSpec.checkValue) },
                        {},
                        { rejectTransaction(it) }
                    ))
                    .subscribe {

                        // Runs with the emitted FlowState once the chain lets it through.
                        transactionFlow.session().storageData = it.recordData().dataSpec.storageData
                        with(transactionFlow.data as OfflineDataAuthenticationData) {
                            recoveredData = it.dataSpec().keyData
                            transactionFlow.advanceStep()
                        }
                    }.asEmitter().emit(this)
            }
        }
    }
}
