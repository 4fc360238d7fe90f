package com.alipay.iap.android.wallet.acl.member;

/**
 * Stand-in for the Alipay+ wallet member info (IAPConnect SDK, not served).
 */
public class MemberInfo {
    private String loginId;
    private String userId;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
