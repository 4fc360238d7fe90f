package com.alipay.iap.android.wallet.acl.member;

/**
 * Stand-in for the Alipay+ wallet member-info scope (IAPConnect SDK, not served).
 */
public class MemberInfoScope {
}
