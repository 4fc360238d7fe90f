package com.alipay.iap.android.wallet.acl.base;

/**
 * Stand-in for the Alipay+ wallet ACL call context (IAPConnect SDK, not served); the runtime hands
 * one to every wallet service call.
 */
public class APIContext {
}
