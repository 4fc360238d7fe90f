/*
 * Builds a Candidate from the context's selected and terminal AIDs, its resolved kernel ID,
 * response fields and configuration flags, then adds it to the context's candidate list. It calls
 * clear rather than emitNext, so nothing is passed further once the candidate is stored.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.filter

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate
import com.talrolio.mpos.sdk.cardreader.entrypoint.candidate.CandidateContext
import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.observable.Callback3

internal class CandidateAdder : Callback3<Any> {
    override fun onValue(callback: Callback2<Any>, value: Any) {
        val context = value as CandidateContext
        val selectedAID = context.selectedAid
        val terminalAID = context.configuration.applicationIdentifier
        // Reading this throws if kernelId was never assigned on this context.
        val kernelId = context.kernelId
        val fci = context.response.applicationInfo.applicationPriorityIndicator
        val record = context.response.extendedSelection
        // Counts only when the card returned a non-empty extended selection value and the
        // configuration flag is true; the raw record goes to Candidate either way.
        val extendedSelection = record.content?.isNotEmpty() == true && context.isExtendedSelectionSupported
        val deferredAuthorizationSupported = context.configuration.deferredAuthorizationSupported
        val dataStorageSupported = context.configuration.dataStorageSupported
        val extendedLoggingSupported = context.configuration.extendedLoggingSupported
        val tearingRecoverySupported = context.configuration.tearingRecoverySupported
        // A null read list becomes an empty one, so Candidate is never given null here.
        val dataContainerReadList = context.configuration.dataContainerReadList ?: emptyList()

        val candidate = Candidate(
                selectedAID, terminalAID, kernelId, fci, extendedSelection, record,
                deferredAuthorizationSupported, dataStorageSupported, extendedLoggingSupported,
                tearingRecoverySupported, dataContainerReadList)

        // Appends to the list held by the context, so any other holder of the same list sees the
        // new candidate.
        context.candidates.add(candidate)
        callback.clear()
    }
}
