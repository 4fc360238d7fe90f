package com.alipay.iap.android.wallet.acl.base;

/**
 * Stand-in for the Alipay+ wallet ACL result callback (IAPConnect SDK, not served).
 */
public interface Callback<T> {
    void result(T result);
}
