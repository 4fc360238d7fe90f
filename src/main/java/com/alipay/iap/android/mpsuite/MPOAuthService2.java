/*
 * Implements the wallet OAuth service for mini programs. ALIPAY_CONNECT auth-code requests go
 * through an injected connector, and every other flow type is handed to a separately registered
 * real service that is held by weak reference. User consent given in showAuthPage is stored per
 * user, client and scope in the "oauth_scope" shared preferences. getAuthCode reads those flags to
 * decide whether a consult that needs consent may go on, and getAuthorizedScopes lists the flags
 * stored for a user. checkSDKInit throws if MPSuiteManager is not initialized and only records
 * errors when init has not supplied the connector or the user interaction.
 */
package com.alipay.iap.android.mpsuite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.alipay.iap.android.mpsuite.oauth.IOAuthConnector;
import com.alipay.iap.android.mpsuite.oauth.IOAuthUserInteraction;
import com.alipay.iap.android.mpsuite.oauth.response.GetAuthCodeResult;
import com.alipay.iap.android.mpsuite.validation.MPSuiteErrorCollector;
import com.alipay.iap.android.mpsuite.validation.MPSuiteValidator;
import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.BaseResult;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.ResultError;
import com.alipay.iap.android.wallet.acl.oauth.OAuthCodeFlowType;
import com.alipay.iap.android.wallet.acl.oauth.OAuthConsultResult;
import com.alipay.iap.android.wallet.acl.oauth.OAuthPageConfirmResult;
import com.alipay.iap.android.wallet.acl.oauth.OAuthResult;
import com.alipay.iap.android.wallet.acl.oauth.OAuthScopeQueryResult;
import com.alipay.iap.android.wallet.acl.oauth.OAuthService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MPOAuthService2 implements MPBaseService<OAuthService>, OAuthService {
    /**
     * Supplies the consult and auth-code calls for the ALIPAY_CONNECT flow; set by init.
     */
    private IOAuthConnector connector;
    /**
     * Scopes skipped when looking for a scope that needs a consult; Arrays.asList gives a
     * fixed-size list, and setSilentAuthScopes can replace it.
     */
    private List<String> silentAuthScopes = Arrays.asList("USER_ID", "auth_base", "HASH_LOGIN_ID");
    private IOAuthUserInteraction userInteraction;
    /**
     * Filled lazily by getApplicationContext from the Griver activity context.
     */
    private Context applicationContext;
    /**
     * Held weakly, so get() returns null once the registered service has been garbage-collected,
     * and the six-argument getAuthCode then reports error 1000.
     */
    private WeakReference<OAuthService> mRealOAuthService;

    /**
     * Both values are used by the ALIPAY_CONNECT and consent paths; checkSDKInit only records an
     * error, without throwing, if either is still null.
     */
    public void init(IOAuthConnector connector, IOAuthUserInteraction delegate) {
        this.connector = connector;
        this.userInteraction = delegate;
    }

    /**
     * Consults at most once, for the first non-silent scope, and passes the whole scope set to the
     * connector. Example: for scopes {USER_ID, auth_user}, USER_ID is skipped and auth_user
     * triggers the consult. If consent is needed and any requested scope lacks a cached flag, the
     * result is error 2001. If every scope is silent, no consult happens and the auth code is
     * fetched directly.
     */
    @Override
    public void getAuthCode(final String userId, final Set<String> scopeIds, final OAuthCodeFlowType processCode, final Map<String, String> extInfo, final APIContext apiContext,
                            final Callback<OAuthResult> callback) {
        checkSDKInit();
        if (processCode != OAuthCodeFlowType.ALIPAY_CONNECT) {
            OAuthService realService = mRealOAuthService == null ? null : mRealOAuthService.get();
            if (realService != null) {
                realService.getAuthCode(userId, scopeIds, processCode, extInfo, apiContext, callback);
            } else {
                OAuthResult oAuthResult = new OAuthResult();
                oAuthResult.setResultError(new ResultError(1000, "No OAuthService registered"));
                callback.result(oAuthResult);
            }
            return;
        }
        // extInfo must be non-null here; a missing client id is concatenated into the cache key as
        // the text "null".
        String clientId = extInfo.get("authClientId");
        // Only the first non-silent scope triggers a consult; consent is satisfied when every scope is cached
        for (String scope : scopeIds) {
            if (silentAuthScopes.contains(scope)) {
                continue;
            }
            if (connector.consultAuth(userId, scopeIds, processCode, extInfo, apiContext).isUserConsentNeeded()) {
                boolean hasCache = true;
                // Every requested scope is checked, silent ones included, so a single missing flag
                // forces error 2001.
                for (String scopeId : scopeIds) {
                    hasCache &= getCache(generateKey(userId, clientId, scopeId));
                }
                if (hasCache) {
                    break;
                }
                OAuthResult oAuthResult = new OAuthResult();
                oAuthResult.setResultError(new ResultError(2001, ""));
                callback.result(oAuthResult);
                return;
            }
            break;
        }
        // Reached when no consult was needed, when no non-silent scope exists, or when all scopes
        // were already cached.
        GetAuthCodeResult tinyAuthCodeResult = connector.getAuthCode(userId, scopeIds, processCode, extInfo, apiContext);

        OAuthResult oauthResult = new OAuthResult();

        // On failure only the connector's error message is kept, wrapped under code 1000.
        if (tinyAuthCodeResult.isSuccess()) {
            oauthResult.setAuthCode(tinyAuthCodeResult.getAuthCode());
            oauthResult.setAuthErrorScopes(tinyAuthCodeResult.getAuthErrorScopes());
            oauthResult.setAuthSuccessScopes(tinyAuthCodeResult.getAuthSuccessScopes());
        } else {
            oauthResult.setResultError(new ResultError(1000, tinyAuthCodeResult.getErrorMessage()));
        }
        callback.result(oauthResult);
    }

    /**
     * Skips checkSDKInit and calls the real service directly, so setRealService must have been
     * called first.
     */
    @Override
    public void getAuthCode(String userId, OAuthCodeFlowType processCode, Map<String, String> extInfo, APIContext apiContext, Callback<OAuthResult> callback) {
        OAuthService realService = mRealOAuthService.get();
        realService.getAuthCode(userId, processCode, extInfo, apiContext, callback);
    }

    /**
     * Reads only the local consent cache, not the connector; the result holds scopes flagged true
     * for this user under any client.
     */
    @Override
    public void getAuthorizedScopes(String userId, Map<String, String> extInfo, APIContext apiContext, Callback<OAuthScopeQueryResult> callback) {
        checkSDKInit();
        String[] scopesForId = getScopesForId(userId);
        OAuthScopeQueryResult result = new OAuthScopeQueryResult();
        result.setAuthorizedScopes(scopesForId);
        callback.result(result);
    }

    @Override
    public void showAuthPage(final String userId, final String authType, final String scenarioType, final Set<String> scopes, final Map<String, String> extInfo,
                             final APIContext apiContext, final Callback<OAuthPageConfirmResult> callback) {
        checkSDKInit();

        // The consent UI is posted to the main looper, so showAuthPage returns before the user
        // answers and the callback fires later on the main thread.
        Handler handler = new Handler(getApplicationContext().getMainLooper());
        handler.post(() -> userInteraction.askUserForConsent(MPSuiteManager.getGriverActivityContext(), userId, authType, scenarioType, scopes, extInfo, apiContext, approved -> {
            if (approved) {
                // Approval caches every shown scope under the same key getAuthCode checks, which
                // lets later consent-required getAuthCode calls for these scopes proceed.
                String clientId = extInfo.get("authClientId");
                cacheScopes(userId, clientId, scopes);
                callback.result(new OAuthPageConfirmResult(null));
            } else {
                // A rejection is reported as error 1001.
                OAuthPageConfirmResult oAuthPageConfirmResult = new OAuthPageConfirmResult(null);
                oAuthPageConfirmResult.setResultError(new ResultError(1001, ""));
                callback.result(oAuthPageConfirmResult);
            }
        }));
    }

    @Override
    public void consultAuthPage(String userId, Map<String, String> extInfo, APIContext apiContext, Callback<OAuthConsultResult> callback) {

    }

    @Override
    public void consultAuthPage(String userId, Set<String> scopes, Map<String, String> extInfo, APIContext apiContext, Callback<OAuthConsultResult> callback) {

    }

    @Override
    public void revokeAuthorizedScopes(String userId, Set<String> scopes, Map<String, String> extInfo, APIContext apiContext, Callback<BaseResult> callback) {

    }

    /**
     * Replaces the list consulted with contains in getAuthCode.
     */
    public void setSilentAuthScopes(List<String> silentAuthScopes) {
        this.silentAuthScopes = silentAuthScopes;
    }

    @Override
    public void serviceResumed() {

    }

    @Override
    public void serviceEnded() {

    }

    @Override
    public Class<? extends MPSuiteValidator> getValidator() {
        return null;
    }

    /**
     * Writes true for each scope; a repeated scope just overwrites the same key.
     */
    private void cacheScopes(String userId, String clientId, Collection<String> scopeIds) {
        for (String scopeId : scopeIds) {
            String key = generateKey(userId, clientId, scopeId);
            putCache(key, true);
        }
    }

    private void putCache(String key, boolean hasCached) {
        Context applicationContext = getApplicationContext();
        SharedPreferences scopeCache = applicationContext.getSharedPreferences("oauth_scope", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getCache already sees the value.
        scopeCache.edit().putBoolean(key, hasCached).apply();
    }

    private boolean getCache(String key) {
        Context applicationContext = getApplicationContext();
        SharedPreferences scopeCache = applicationContext.getSharedPreferences("oauth_scope", Context.MODE_PRIVATE);
        // An absent key reads as false, meaning no consent is recorded.
        return scopeCache.getBoolean(key, false);
    }

    /**
     * Example: user "u1", client "c9", scope "auth_user" gives "u1-c9-auth_user"; getScopesForId
     * relies on this hyphen layout.
     */
    private String generateKey(String userId, String clientId, String scopeId) {
        return userId + "-" + clientId + "-" + scopeId;
    }

    private String[] getScopesForId(String userId) {
        Context applicationContext = getApplicationContext();
        SharedPreferences scopeCache = applicationContext.getSharedPreferences("oauth_scope", Context.MODE_PRIVATE);

        Map<String, ?> all = scopeCache.getAll();
        List<String> targetScopes = new ArrayList<>();
        for (String key : all.keySet()) {
            // The prefix includes the hyphen, so user "u1" matches "u1-c9-auth_user" but not
            // "u10-c9-auth_user".
            if (key.startsWith(userId + "-")) {
                // The cast expects every entry in "oauth_scope" to be a Boolean, as putCache
                // writes.
                boolean scopeAuthed = (boolean) all.get(key);
                if (scopeAuthed) {
                    // The scope is the last segment of the "userId-clientId-scope" key
                    String s = key.substring(key.lastIndexOf("-") + 1, key.length());
                    targetScopes.add(s);
                }

            }
        }

        // Returns an empty array, not null, when nothing matches.
        String[] ret = new String[targetScopes.size()];
        targetScopes.toArray(ret);
        return ret;
    }

    /**
     * The first call needs the Griver activity context to be available; later calls reuse the
     * cached application context.
     */
    private Context getApplicationContext() {
        if (applicationContext == null) {
            applicationContext = MPSuiteManager.getGriverActivityContext().getApplicationContext();
        }
        return applicationContext;
    }

    /**
     * Throws only when the SDK is uninitialized; a missing connector or user interaction is just
     * recorded.
     */
    private void checkSDKInit() {
        if (!MPSuiteManager.isSDKInitialized()) {
            throw new RuntimeException("Please initialize MPSuiteManager first");
        }
        if (connector == null) {
            MPSuiteErrorCollector.getInstance().recordError("000", "connector is not provided");
        }
        if (userInteraction == null) {
            MPSuiteErrorCollector.getInstance().recordError("000", "user interaction is not provided");
        }
    }

    @Override
    public void setRealService(OAuthService realService) {
        mRealOAuthService = new WeakReference<>(realService);
    }

}
