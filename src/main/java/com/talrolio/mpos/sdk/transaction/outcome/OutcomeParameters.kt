package com.talrolio.mpos.sdk.transaction.outcome

/** The outcome parameters the kernel hands back: the CVM it settled on and what the reader shows. */
data class OutcomeParameters(
    val cvmResults: CardholderVerificationMethod? = null,
    val uiRequest: UiRequest? = null
)
