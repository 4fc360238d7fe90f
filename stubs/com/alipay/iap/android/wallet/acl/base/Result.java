package com.alipay.iap.android.wallet.acl.base;

/**
 * Stand-in for the Alipay+ wallet ACL result base (IAPConnect SDK, not served): a result fails when
 * it carries an error.
 */
public class Result {
    private ResultError resultError;

    public ResultError getResultError() {
        return resultError;
    }

    public void setResultError(ResultError resultError) {
        this.resultError = resultError;
    }

    public boolean isHasError() {
        return resultError != null;
    }
}
