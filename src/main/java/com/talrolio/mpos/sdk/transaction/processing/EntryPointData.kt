package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate

/** What entry point hands on to the kernel: the selected candidate. */
internal class EntryPointData {
    var candidate: Candidate? = null
}
