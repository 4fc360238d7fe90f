package com.alipay.iap.android.wallet.acl.oauth;

import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.BaseResult;
import com.alipay.iap.android.wallet.acl.base.BaseService;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.ServiceMetaInfo;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Alipay+ wallet OAuth service interface (IAPConnect SDK, not served); the host
 * implements it and mini programs call it for authorization.
 */
@ServiceMetaInfo
public interface OAuthService extends BaseService {
    void showAuthPage(String appId, String name, String logo, Set<String> scopes, Map<String, String> extendedInfo,
                      APIContext apiContext, Callback<OAuthPageConfirmResult> callback);

    void consultAuthPage(String appId, Set<String> scopes, Map<String, String> extendedInfo, APIContext apiContext,
                         Callback<OAuthConsultResult> callback);

    void consultAuthPage(String appId, Map<String, String> extendedInfo, APIContext apiContext,
                         Callback<OAuthConsultResult> callback);

    void getAuthCode(String appId, OAuthCodeFlowType flowType, Map<String, String> extendedInfo, APIContext apiContext,
                     Callback<OAuthResult> callback);

    void getAuthCode(String appId, Set<String> scopes, OAuthCodeFlowType flowType, Map<String, String> extendedInfo,
                     APIContext apiContext, Callback<OAuthResult> callback);

    void getAuthorizedScopes(String appId, Map<String, String> extendedInfo, APIContext apiContext,
                             Callback<OAuthScopeQueryResult> callback);

    void revokeAuthorizedScopes(String appId, Set<String> scopes, Map<String, String> extendedInfo, APIContext apiContext,
                                Callback<BaseResult> callback);
}
