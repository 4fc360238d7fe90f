/*
 * Runs one step of a card transaction as a chain of links over a FlowState, which is taken from
 * the flow's offline data authentication data. ChainStep links each carry a Boolean bridge plus
 * work and cancelBridge lambdas, and every cancelBridge ends by marking the outcome failed and
 * cancelling the step. Callback3 links pass the state on only by calling emitter.proceed. A local
 * DataHolder carries the signed static application data, built from the processing TLVs, into the
 * verification link. When the chain completes, the subscriber writes the state's static
 * application data back onto the flow data and advances the flow.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cardtransaction

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.chain.ChainStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.DataHolder
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.OfflineDataAuthenticationData
import com.talrolio.mpos.sdk.observable.Callback3
import com.talrolio.mpos.sdk.observable.ChainEmitter
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

@Suppress("UNCHECKED_CAST")
class CardTransactionFlow : FlowListener {
    /**
     * Builds a new chain on each call and starts it with emit only after every link and the
     * subscriber are attached. Both casts throw if the flow holds other data or if iccKeyResult
     * does not hold a FlowState.
     */
    override fun onStep(flow: TransactionFlow) {
        val data: OfflineDataAuthenticationData = flow.getData() as OfflineDataAuthenticationData
        val state = data.iccKeyResult.value as FlowState
        // Marks the transaction outcome as failed and cancels the current step
        val cancelParty: FlowState.() -> Unit = {
            flow.processingData().outcome().markFailed()
            flow.cancelStep()
        }
        // Filled by the TLV link and read by the verification link; it lives only for this call.
        val signedStaticAppData = DataHolder()
        val processingData = flow.processingData()
        ChainEmitter<FlowState>()
            .addLink(ChainStep<FlowState, Boolean>(
                bridge = { it.issuerStep() },
                work = {
                    it.appData
                    it.pdolData
                },
                cancelBridge = {
                    it.appData
                    it.pdolData
                    it.cancelParty()
                }
            ))
            .addLink(Callback3 { emitter, state: FlowState ->
                state.run {
                    appData
                    pdolData
                    finishCheck()
                    emitter.proceed(state)
                }
            })
            .addLink(ChainStep<FlowState, Boolean>(
                bridge = { it.nextStep() },
                work = {
                    it.offlineData().signedStaticAppData
                    it.offlineData().caPkIndex
                    it.offlineData().iccPKModulus
                },
                cancelBridge = cancelParty
            ))
            .addLink(Callback3 { emitter, state: FlowState ->
                val tlvs = ProcessingTlvs(processingData)
                // A TLV without its second part ends the flow
                when {
                    // Cancels only when a non-empty first part comes with a TLV but no second
                    // part; an empty first part or a null TLV lets the chain go on even without a
                    // second part.
                    tlvs.firstPart().isNotEmpty() -> when {
                        tlvs.tlv != null -> when {
                            tlvs.secondPart() == null -> {
                                tlvs.tlv
                                state.cancelParty()
                                // Returns before emitter.proceed, so this link hands nothing on to
                                // the later links.
                                return@Callback3
                            }
                        }
                    }
                }
                // A missing second part counts as empty. For example, a 3-byte first part and a
                // 2-byte second part give 5 bytes, while an empty first part with no second part
                // gives an empty array.
                signedStaticAppData.data = tlvs.firstPart() + (tlvs.secondPart() ?: byteArrayOf())
                tlvs.tlv
                tlvs.secondPart()
                tlvs.firstPart()
                signedStaticAppData.data
                emitter.proceed(state)
            })
            .addLink(Callback3 { emitter, state: FlowState ->
                state.offlineData().iccPKCertificate
                state.processedData
                state.recordResult()
                emitter.proceed(state)
            })
            .addLink(ChainStep<FlowState, Boolean>(
                bridge = {
                    val verified = it.verifyData(signedStaticAppData.data)
                    it.tagList()
                    it.tlvBytes
                    signedStaticAppData.data
                    verified
                },
                work = {
                    it.computeAuthentication()
                    it.offlineData().iccPKExponent
                },
                cancelBridge = {
                    it.computeAuthentication()
                    it.offlineData().iccPKExponent
                    it.cancelParty()
                }
            ))
            .addLink(ChainStep<FlowState, Boolean>(
                bridge = { it.kernelInput() },
                work = {
                    it.offlineData().recoveredData
                    it.cdolData
                },
                cancelBridge = {
                    it.offlineData().recoveredData
                    it.cdolData
                    it.cancelParty()
                }
            ))
            .addLink(ChainStep<FlowState, Boolean>(
                bridge = { it.terminalInput() },
                work = { it.offlineData().issuerKeyResult },
                cancelBridge = {
                    it.offlineData().issuerKeyResult
                    it.cancelParty()
                }
            ))
            .addLink(ChainStep<FlowState, Boolean>(
                bridge = { it.schemeInput() },
                work = { it.offlineData().processingData },
                cancelBridge = {
                    it.offlineData().processingData
                    it.cancelParty()
                }
            ))
            .subscribe {
                (flow.getData() as OfflineDataAuthenticationData).signedStaticAppData =
                    it.staticAppData()
                it.offlineData().iccPKCertificate
                (flow.getData() as OfflineDataAuthenticationData).signedStaticAppData
                // Advances only after the static application data has been written back, so the
                // next step reads the updated value.
                flow.advanceStep()
            }
            .asEmitter()
            .emit(state)
    }
}
