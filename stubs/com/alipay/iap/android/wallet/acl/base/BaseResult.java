package com.alipay.iap.android.wallet.acl.base;

/**
 * Stand-in for the Alipay+ wallet ACL plain result (IAPConnect SDK, not served).
 */
public class BaseResult extends Result {
}
