package com.alipay.iap.android.wallet.acl.oauth;

/**
 * Stand-in for the Alipay+ wallet OAuth flow kinds (IAPConnect SDK, not served).
 */
public enum OAuthCodeFlowType {
    ALIPAY_CONNECT, LOCAL_MINI_PROGRAM
}
