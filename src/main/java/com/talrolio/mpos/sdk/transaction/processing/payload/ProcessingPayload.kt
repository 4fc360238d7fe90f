package com.talrolio.mpos.sdk.transaction.processing.payload

/** The CVM processing payload; a step commits it once CVM processing is known to be required. */
class ProcessingPayload {
    var isCommitted: Boolean = false
        private set

    fun commit() {
        isCommitted = true
    }
}
