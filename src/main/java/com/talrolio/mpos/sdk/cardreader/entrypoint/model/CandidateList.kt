package com.talrolio.mpos.sdk.cardreader.entrypoint.model

/**
 * Class CandidateList represents a List of all Candidates available on card and it provides all necessary
 * functionality to manipulate with candidate list
 *
 * @property candidates Mutable List of Candidates
 * @property iterator Indicates the next Candidate to be visited
 *
 * @see Candidate
 */
internal class CandidateList(candidateList: List<Candidate> = emptyList()) {

    /**
     * Sorted ascending, so a lower number comes first. sortedBy is stable, so equal priorities
     * keep their input order. Candidates without a priority (15) sort after those with 1..14.
     */
    val candidates = candidateList.sortedBy { it.priority }.toMutableList()
    var iterator: Iterator<Candidate>? = null
    var currentCandidate: Candidate? = null

    /**
     * Iteration state is cleared along with the list, so no iterator or current candidate outlives
     * the entries.
     */
    fun reset() {
        clearIteration()
        candidates.clear()
    }

    private fun clearIteration() {
        iterator = null
        currentCandidate = null
    }

    /**
     * Matches on the ADF name, not the aid. An empty prefix matches any candidate.
     */
    fun hasCandidateWithPrefix(rid: String): Boolean {
        return candidates.any { it.adfName.startsWith(rid) }
    }

    override fun toString(): String {
        return "CandidateList(candidates=$candidates"
    }
}
