package com.peltero.sdk.headless.model.transaction

/** The way the cardholder signature is captured. */
enum class CvmSignatureMode {
    /** Use electronic signature */
    ELECTRONIC_SIGNATURE,

    /** Use signature on paper */
    SIGN_ON_PAPER,
}
