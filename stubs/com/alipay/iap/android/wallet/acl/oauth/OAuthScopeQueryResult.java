package com.alipay.iap.android.wallet.acl.oauth;

import com.alipay.iap.android.wallet.acl.base.Result;

/**
 * Stand-in for the Alipay+ wallet result listing authorized scopes (IAPConnect SDK, not served).
 */
public class OAuthScopeQueryResult extends Result {
    private String[] authorizedScopes;

    public String[] getAuthorizedScopes() {
        return authorizedScopes;
    }

    public void setAuthorizedScopes(String[] authorizedScopes) {
        this.authorizedScopes = authorizedScopes;
    }
}
