package com.alipay.iap.android.wallet.acl.payment;

import com.alipay.iap.android.wallet.acl.base.Result;

/**
 * Stand-in for the Alipay+ wallet payment result (IAPConnect SDK, not served).
 */
public class PaymentResult extends Result {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
