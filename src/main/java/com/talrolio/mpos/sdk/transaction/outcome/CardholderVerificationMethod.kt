package com.talrolio.mpos.sdk.transaction.outcome

/** The CVM of the outcome parameter set (EMV Book A), with its value as Book A names it. */
enum class CardholderVerificationMethod(val value: String) {
    NO_CVM("No CVM"),
    SIGNATURE("Obtain Signature"),
    ONLINE_PIN("Online PIN"),
    CONFIRMATION_CODE_VERIFIED("Confirmation Code Verified"),
    N_A("N/A")
}
