package com.alipay.iap.android.wallet.acl.oauth;

import com.alipay.iap.android.wallet.acl.base.Result;

/**
 * Stand-in for the Alipay+ wallet consult result (IAPConnect SDK, not served).
 */
public class OAuthConsultResult extends Result {
}
