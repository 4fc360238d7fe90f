/*
 * Contract for asking the user to consent to an app's scopes; the answer comes back through
 * Callback.result rather than as a return value.
 */
package com.alipay.iap.android.mpsuite.oauth;

import android.content.Context;

import com.alipay.iap.android.wallet.acl.base.APIContext;

import java.util.Map;
import java.util.Set;

public interface IOAuthUserInteraction {

    interface Callback {
        void result(boolean consented);
    }

    void askUserForConsent(Context context, String appId, String pageTitle, String pageHead,
                           Set<String> scopes, Map<String, String> extInfo, APIContext apiContext,
                           Callback callback);
}
