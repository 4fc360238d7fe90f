/*
 * Passes a context on only when the selected AID equals the configured AID, or starts with it
 * while extended selection is supported; otherwise it calls clear.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.filter

import com.talrolio.mpos.sdk.cardreader.entrypoint.candidate.CandidateContext
import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.observable.Callback3

internal class AidPrefixFilter: Callback3<Any> {
    override fun onValue(callback: Callback2<Any>, value: Any) {
        val context = value as CandidateContext
        val configAID = context.configuration.applicationIdentifier
        val selectedAID = context.selectedAid
        val idsEqual = selectedAID == configAID
        val dfNameStartsWithAID = selectedAID.startsWith(configAID)
        val extendedSelectionSupported = context.isExtendedSelectionSupported

        // Example: configured AABB with selected AABBCC passes only when the extended selection
        // flag is true, while selected AABB passes either way.
        if (!idsEqual && !(dfNameStartsWithAID && extendedSelectionSupported)) {
            callback.clear()
        } else {
            callback.emitNext(context)
        }
    }
}
