/*
 * Drops a candidate context whose selected AID hex string is shorter than five characters by
 * calling clear, and passes longer ones on through emitNext.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.filter

import com.talrolio.mpos.sdk.cardreader.entrypoint.candidate.CandidateContext
import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.observable.Callback3

internal class AidLengthFilter: Callback3<Any> {

    override fun onValue(callback: Callback2<Any>, value: Any) {
        val context = value as CandidateContext
        val selectedAID = context.selectedAid
        val lengthOk = selectedAID.length >= minLength

        if (!lengthOk) {
            context.configuration.applicationIdentifier
            callback.clear()
        } else {
            callback.emitNext(context)
        }
    }

    /**
     * Counts hex characters, not bytes: a two-byte AID gives four characters and is dropped, while
     * three bytes give six and pass.
     */
    private val minLength  = 5
}
