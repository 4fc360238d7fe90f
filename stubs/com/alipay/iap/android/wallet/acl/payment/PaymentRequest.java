package com.alipay.iap.android.wallet.acl.payment;

/**
 * Stand-in for the Alipay+ wallet payment request (IAPConnect SDK, not served).
 */
public class PaymentRequest {
    private PaymentType type;

    public PaymentType getType() {
        return type;
    }

    public void setType(PaymentType type) {
        this.type = type;
    }
}
