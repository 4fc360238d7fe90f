package com.alipay.iap.android.wallet.foundation.code;

import com.alipay.iap.android.wallet.acl.base.Result;

/**
 * Stand-in for the Alipay+ wallet scan result (IAPConnect SDK, not served).
 */
public class ScannerResult extends Result {
    private String code;

    public ScannerResult(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
