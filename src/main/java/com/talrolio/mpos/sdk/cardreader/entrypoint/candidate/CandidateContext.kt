/*
 * Bundles one card selection response with a terminal combination configuration and the shared
 * candidate list that the filter steps read, fill in and append to.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.candidate

import com.talrolio.mpos.sdk.card.apdu.model.ApduResponse2
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.core.extensions.toJSONString

internal data class CandidateContext(
        val candidates: MutableList<Candidate>,
        val configuration: CombinationConfiguration,
        val response: ApduResponse2
) {
    /**
     * Empty when the response carries no AID, so such a context fails AidLengthFilter.
     */
    val selectedAid
        get() = response.aid.content?.toHexString() ?: ""

    val isExtendedSelectionSupported get() = configuration.extendedSelectionSupportFlag == true

    override fun toString() = toJSONString()

    /**
     * Only KernelIdResolver assigns this here, and reading it before that throws.
     */
    lateinit var kernelId: String
}
