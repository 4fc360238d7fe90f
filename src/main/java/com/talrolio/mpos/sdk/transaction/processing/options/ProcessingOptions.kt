package com.talrolio.mpos.sdk.transaction.processing.options

/** The processing options of a transaction: whether the card's usage control allows it. */
class ProcessingOptions {
    var isAllowed: Boolean = true

    /** Set when a record's data failed the TVR validation (TvrFailureStep). */
    var isFailed: Boolean = false
        private set

    fun markFailed() {
        isFailed = true
    }
}
