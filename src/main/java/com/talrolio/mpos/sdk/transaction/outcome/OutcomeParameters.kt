package com.talrolio.mpos.sdk.transaction.outcome

/**
 * The outcome parameters the kernel hands back: the CVM it settled on, what the reader shows,
 * and the data record (TLV bytes) for the acquirer.
 */
data class OutcomeParameters(
    val cvmResults: CardholderVerificationMethod? = null,
    val uiRequest: UiRequest? = null,
    val dataRecordPresent: ByteArray? = null
)
