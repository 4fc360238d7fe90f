package com.peltero.sdk.headless.model.transaction

/**
 * transaction status
 */
enum class TranStatus {
    /**
     * In process
     */
    PROCESSING,

    /**
     * Approved
     */
    APPROVED,

    /**
     * Declined
     */
    DECLINED,

    /**
     * Voided
     */
    VOIDED,

    /**
     * Reversed
     */
    REVERSED,

    /**
     * Authorisation only
     */
    AUTH_ONLY,
}
