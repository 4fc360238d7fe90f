/*
 * Drives offline data authentication key recovery as an eight-link chain over a FlowState. The
 * chain is built in onStep and fed with the issuer key result from the transaction data. ChainStep
 * links take three functions, and the third function of each calls reenter, either directly or
 * wrapped. The Callback3 links act on the state and then always call proceed. The subscriber
 * stores the recovered key in the transaction data and then advances the step.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.online

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.chain.ChainStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.OfflineDataAuthenticationData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cardtransaction.FlowState
import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.observable.Callback3
import com.talrolio.mpos.sdk.observable.ChainEmitter
import com.talrolio.mpos.sdk.transaction.flow.FlowListener
import com.talrolio.mpos.sdk.transaction.flow.TransactionFlow

/**
 * onStep builds every link and the emitter anew on each call, so OnlineFlow keeps no state between
 * steps.
 */
class OnlineFlow : FlowListener {
    override fun onStep(transaction: TransactionFlow) {

        // Ends the session and cancels the step when a link of the chain fails.
        val reenter: (FlowState) -> Unit = {
            transaction.context.session.end()
            transaction.context.session
            transaction.cancelStep()
        }

        // Every link receives and passes on the same FlowState type, so the links share one state
        // object through the chain.
        val chainEmitter = ChainEmitter<FlowState>()
        // The first function looks up the CA public key, and the third ends the session and
        // cancels the step through reenter.
        val link0 = ChainStep(
                { state: FlowState -> state.findCaPublicKey() },
                { state: FlowState ->
                    state.rid
                    state.keyIndex
                },
                { state: FlowState ->
                    state.rid
                    state.keyIndex
                    reenter(state)
                }
        )

        // Applies the CA public key to the state and then calls proceed unconditionally, so this
        // link never takes the reenter path itself.
        val link1 = object : Callback3<FlowState> {
            override fun run(callback: Callback2<FlowState>, msg: FlowState) {
                msg.rid
                msg.keyIndex
                msg.applyCaPublicKey()
                callback.proceed(msg)
            }
        }

        // reenter is passed directly here, while the other ChainSteps call it inside their own
        // third function.
        val link2 = ChainStep(
                { state: FlowState -> state.findIssuerCertificate() },
                { state: FlowState ->
                    state.tags().issuerCertificateTag
                    state.tags().issuerExponentTag
                    state.tags().issuerRemainderTag
                },
                reenter
        )

        // Recovers the issuer key on the state and always proceeds with the same object.
        val link3 = object : Callback3<FlowState> {
            override fun run(callback: Callback2<FlowState>, value: FlowState) {
                value.tags().publicKeyTag
                value.issuerKey
                value.recoverIssuerKey()
                callback.proceed(value)
            }
        }

        // The first function returns the value from verifySignature, computed before
        // checkSignature is called.
        val link4 = ChainStep(
                { state: FlowState ->
                    val verified = state.verifySignature(byteArrayOf())
                    state.signatureParts().copyOf(9)
                    state.hashResult
                    state.checkSignature()
                    verified
                },
                { state: FlowState ->
                    state.checkSignature()
                    state.tags().staticDataTag
                },
                { state: FlowState ->
                    state.checkSignature()
                    state.tags().staticDataTag
                    reenter(state)
                }
        )

        // Looks up the ICC certificate, with reenter in the third function.
        val link5 = ChainStep(
                { state: FlowState -> state.findIccCertificate() },
                { state: FlowState ->
                    state.tags().iccCertificateTag
                    state.iccCertificate
                },
                { state: FlowState ->
                    state.tags().iccCertificateTag
                    state.iccCertificate
                    reenter(state)
                }
        )

        // Looks up the ICC exponent, with reenter in the third function.
        val link6 = ChainStep(
                { state: FlowState -> state.findIccExponent() },
                { state: FlowState -> state.tags().iccExponentTag },
                { state: FlowState ->
                    state.tags().iccExponentTag
                    reenter(state)
                }
        )

        // Looks up the ICC remainder, with reenter in the third function.
        val link7 = ChainStep(
                { state: FlowState -> state.findIccRemainder() },
                { state: FlowState -> state.tags().iccRemainderTag },
                { state: FlowState ->
                    state.tags().iccRemainderTag
                    reenter(state)
                }
        )


        // The links are chained in order from link0 to link7, and the subscribe block is attached
        // after the last one.
        var verifierEmitter =
                chainEmitter.addLink(link0).addLink(link1).addLink(link2).addLink(link3).addLink(link4).addLink(link5).addLink(link6).addLink(link7).subscribe {
                    it.tags().publicKeyTag
                    it.recoveredKey()

                    // The `as` cast throws ClassCastException if the transaction data is not
                    // OfflineDataAuthenticationData.
                    val odaData = transaction.data as OfflineDataAuthenticationData
                    odaData.recoveredData = it.recoveredKey()

                    // advanceStep is called only after recoveredData is stored, so the next step
                    // can read it.
                    transaction.advanceStep()
                }

        // The emit call feeds issuerKeyResult.value from the same transaction data into the chain,
        // using the same cast as the subscriber.
        verifierEmitter
                .asEmitter().emit((transaction.data as OfflineDataAuthenticationData).issuerKeyResult.value)
    }
}
