/*
 * Contract for the two OAuth calls made for an app id and a set of scopes: asking whether user
 * consent is needed, and getting an auth code.
 */
package com.alipay.iap.android.mpsuite.oauth;

import com.alipay.iap.android.mpsuite.oauth.response.ConsultAuthResult;
import com.alipay.iap.android.mpsuite.oauth.response.GetAuthCodeResult;
import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.oauth.OAuthCodeFlowType;

import java.util.Map;
import java.util.Set;

public interface IOAuthConnector {
    /**
     * Success or failure is carried in the returned GetAuthCodeResult.
     */
    GetAuthCodeResult getAuthCode(String appId, Set<String> scopes, OAuthCodeFlowType flowType,
                                  Map<String, String> extInfo, APIContext context);

    ConsultAuthResult consultAuth(String appId, Set<String> scopes, OAuthCodeFlowType flowType,
                                  Map<String, String> extInfo, APIContext context);
}
