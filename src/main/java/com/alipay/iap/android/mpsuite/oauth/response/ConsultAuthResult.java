/*
 * Immutable answer to a consult-auth call, holding only the flag that says whether user consent is
 * needed.
 */
package com.alipay.iap.android.mpsuite.oauth.response;

public class ConsultAuthResult {

    private final boolean isUserConsentNeeded;

    public ConsultAuthResult(boolean isUserConsentNeeded) {
        this.isUserConsentNeeded = isUserConsentNeeded;
    }

    public boolean isUserConsentNeeded() {
        return isUserConsentNeeded;
    }
}
