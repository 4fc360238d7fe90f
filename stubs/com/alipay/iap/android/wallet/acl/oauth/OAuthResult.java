package com.alipay.iap.android.wallet.acl.oauth;

import com.alipay.iap.android.wallet.acl.base.Result;

import java.util.Map;

/**
 * Stand-in for the Alipay+ wallet OAuth code result (IAPConnect SDK, not served).
 */
public class OAuthResult extends Result {
    private String authCode;
    private Map<String, String> authErrorScopes;
    private String[] authSuccessScopes;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Map<String, String> getAuthErrorScopes() {
        return authErrorScopes;
    }

    public void setAuthErrorScopes(Map<String, String> authErrorScopes) {
        this.authErrorScopes = authErrorScopes;
    }

    public String[] getAuthSuccessScopes() {
        return authSuccessScopes;
    }

    public void setAuthSuccessScopes(String[] authSuccessScopes) {
        this.authSuccessScopes = authSuccessScopes;
    }
}
