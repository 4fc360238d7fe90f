package com.peltero.sdk.headless.model.transaction

/**
 * supported digital wallet types
 */
enum class WalletType {
    /**
     * Apple Pay
     */
    APPLE_PAY,

    /**
     * Google Pay
     */
    GOOGLE_PAY,

    /**
     * Samsung Pay
     */
    SAMSUNG_PAY,

    /**
     * Huawei Pay
     */
    HUAWEI_PAY,
}
