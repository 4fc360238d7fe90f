package com.alipay.iap.android.wallet.acl.oauth;

import com.alipay.iap.android.wallet.acl.base.Result;

/**
 * Stand-in for the Alipay+ wallet result of the user's consent page (IAPConnect SDK, not served).
 */
public class OAuthPageConfirmResult extends Result {
    private final String referenceAgreementId;

    public OAuthPageConfirmResult(String referenceAgreementId) {
        this.referenceAgreementId = referenceAgreementId;
    }

    public String getReferenceAgreementId() {
        return referenceAgreementId;
    }
}
