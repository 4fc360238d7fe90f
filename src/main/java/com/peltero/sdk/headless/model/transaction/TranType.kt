package com.peltero.sdk.headless.model.transaction

/**
 * transactions types
 */
enum class TranType {
    /**
     * Normal sale
     */
    SALE,

    /**
     * Refund
     */
    REFUND,

    /**
     * Authorisation only
     */
    AUTH,
}
