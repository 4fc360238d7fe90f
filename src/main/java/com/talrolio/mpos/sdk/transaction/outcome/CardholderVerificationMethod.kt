package com.talrolio.mpos.sdk.transaction.outcome

/** The CVM of the outcome parameter set (EMV Book A). */
enum class CardholderVerificationMethod { NO_CVM, SIGNATURE, ONLINE_PIN, CONFIRMATION_CODE_VERIFIED }
