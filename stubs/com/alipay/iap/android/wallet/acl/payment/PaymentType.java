package com.alipay.iap.android.wallet.acl.payment;

/**
 * Stand-in for the Alipay+ wallet payment request kinds (IAPConnect SDK, not served).
 */
public enum PaymentType {
    PAYMENT_ID, ORDER_ID, ORDER_STRING, CASHIER_URL
}
