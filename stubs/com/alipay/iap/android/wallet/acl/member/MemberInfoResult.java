package com.alipay.iap.android.wallet.acl.member;

import com.alipay.iap.android.wallet.acl.base.Result;

/**
 * Stand-in for the Alipay+ wallet member-info result (IAPConnect SDK, not served).
 */
public class MemberInfoResult extends Result {
    private final MemberInfo memberInfo;

    public MemberInfoResult(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }
}
