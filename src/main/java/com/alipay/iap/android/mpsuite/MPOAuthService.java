/*
 * Handles OAuth for local mini programs, with consent stored on the device. showAuthPage asks the
 * user and, on approval, saves a true flag per scope in the oauth_scope SharedPreferences.
 * getAuthCode checks those flags when the connector says consent is needed, then asks the
 * connector for a code. getAuthorizedScopes lists the flagged scopes for a target. Each public
 * method first requires MPSuiteManager to be initialised. The preferences come from the
 * application context of the Griver activity, fetched once and kept.
 */
package com.alipay.iap.android.mpsuite;

import android.content.Context;
import android.os.Handler;

import com.alipay.iap.android.mpsuite.oauth.IOAuthConnector;
import com.alipay.iap.android.mpsuite.oauth.IOAuthUserInteraction;
import com.alipay.iap.android.mpsuite.oauth.response.GetAuthCodeResult;
import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.ResultError;
import com.alipay.iap.android.wallet.acl.oauth.OAuthCodeFlowType;
import com.alipay.iap.android.wallet.acl.oauth.OAuthPageConfirmResult;
import com.alipay.iap.android.wallet.acl.oauth.OAuthResult;
import com.alipay.iap.android.wallet.acl.oauth.OAuthScopeQueryResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 本地小程序的OAuth授权处理，用户授权记录缓存在本地sp中
 */
public class MPOAuthService {

    /**
     * Supplies the consult and auth-code answers that getAuthCode depends on.
     */
    private final IOAuthConnector connector ;
    private final IOAuthUserInteraction userInteraction ;

    /**
     * 用这些scope授权前不需要打开用户授权页
     */
    private List<String> silentAuthScopes = Arrays.asList(new String[] {"USER_ID", "auth_base", "HASH_LOGIN_ID"});

    public MPOAuthService(IOAuthConnector connector, IOAuthUserInteraction userInteraction){
        this.connector = connector;
        this.userInteraction = userInteraction;
    }

    /**
     * 存在非静默scope时先consult，如果需要用户授权，根据本地缓存判断用户是否已同意，再获取authCode
     */
    public void getAuthCode(String targetId, Set<String> scopes, OAuthCodeFlowType flowType, Map<String, String> properties, APIContext rpcContext, Callback<OAuthResult> callback){

        // Throws RuntimeException before any callback when MPSuiteManager is not initialised.
        checkSDKInit();

        // Other flow types are answered with error 1000 and no auth code.
        if(flowType != OAuthCodeFlowType.LOCAL_MINI_PROGRAM){
            //不是本地小程序的flow，直接返回
            OAuthResult authResult = new OAuthResult();
            authResult.setResultError(new ResultError(1000, "Unsupported flow type"));
            callback.result(authResult);
            return;
        }

        // properties must be non-null. A missing authClientId makes the cache keys use the text
        // "null" as their middle part.
        String scopeBelongId = properties.get("authClientId") ;
        boolean isAuthAllScopes = true ;
        // The loop acts only on the first scope not in silentAuthScopes, because every path after
        // that check breaks or returns. So the connector is consulted at most once, with the whole
        // scope set. If all scopes are silent, no consult or cache check happens.
        for(String scope: scopes){
            if(silentAuthScopes.contains(scope)){
                continue;
            }
            //中台层本地先consult
            if(!connector.consultAuth(targetId, scopes, flowType, properties, rpcContext).isUserConsentNeeded()){
                break;
            }

            // The cache check covers every requested scope, silent ones included. Example: scopes
            // {USER_ID, phone} for target t and client c need both t-c-USER_ID and t-c-phone
            // stored as true, and one missing flag fails with 2001.
            for(String tmpScope: scopes){
                //检测是否有已经授权
                boolean isAuthed = getCache(generateKey(targetId, scopeBelongId, tmpScope));
                isAuthAllScopes &= isAuthed ;
            }

            if(!isAuthAllScopes){
                //存在没有授权缓存的scope
                OAuthResult authResult = new OAuthResult();
                authResult.setResultError(new ResultError(2001, ""));
                callback.result(authResult);
                return;
            }

            break;
        }

        //提供SDK默认的开放授权
        GetAuthCodeResult oauthService = connector.getAuthCode(targetId, scopes, flowType, properties, rpcContext);
        OAuthResult oAuthResult = new OAuthResult();
        if(oauthService.isSuccess()){
            oAuthResult.setAuthCode(oauthService.getAuthCode());
            oAuthResult.setAuthErrorScopes(oauthService.getAuthErrorScopes());
            oAuthResult.setAuthSuccessScopes(oauthService.getAuthSuccessScopes());

        } else {
            oAuthResult.setResultError(new ResultError(1000, oauthService.getErrorMessage()));
        }
        callback.result(oAuthResult);
    }

    /**
     * Returns the scopes approved for targetId under any client id. properties and apiContext are
     * not read.
     */
    public void getAuthorizedScopes(String targetId, Map<String, String> properties, APIContext apiContext, Callback<OAuthScopeQueryResult> callback){

        checkSDKInit();
        //根据targetId去存储的本地sp中key-value存储对应得scope,value为true
        String[] scopes = getScopesForId(targetId);
        OAuthScopeQueryResult queryResult = new OAuthScopeQueryResult();
        queryResult.setAuthorizedScopes(scopes);
        callback.result(queryResult);

    }

    public void showAuthPage(String targetId, String appLogo, String sourceDesc, Set<String> scopes, Map<String, String> properties, APIContext rpcContext, Callback<OAuthPageConfirmResult> callback){
        checkSDKInit();
        // The consent UI is started on the main looper, so this method returns before the user
        // answers. The callback runs later from the consent listener.
        Handler handler = new Handler(getApplicationContext().getMainLooper());
        handler.post(() -> userInteraction.askUserForConsent(MPSuiteManager.getGriverActivityContext(), targetId, appLogo, sourceDesc, scopes, properties, rpcContext, x -> {
            // On approval every requested scope is cached under authClientId before the empty
            // success result is sent. On refusal nothing is cached and error 1001 is returned.
            if(x){
                //用户同意后
                String pendingAuthClientId = properties.get("authClientId") ;
                //写入sp缓存授权结果
                cacheScopes(targetId, pendingAuthClientId, scopes);
                callback.result(new OAuthPageConfirmResult(null));
                return;

            } else {
                //用户拒绝授权
                OAuthPageConfirmResult confirmResult = new OAuthPageConfirmResult(null);
                confirmResult.setResultError(new ResultError(1001, ""));
                callback.result(confirmResult);
            }

        }));
    }

    /**
     * Replaces the list that getAuthCode uses. The default comes from Arrays.asList and is
     * fixed-size, so it cannot be added to in place.
     */
    public void setSilentAuthScopes(List<String> silentAuthScopes) {
        this.silentAuthScopes = silentAuthScopes;
    }

    private void cacheScopes(String targetId, String appId, java.util.Collection<String> scopes) {
        for(String scope: scopes){
            putCache(generateKey(targetId, appId, scope), true);
        }
    }

    private void putCache(String key, boolean enable){
        getApplicationContext().getSharedPreferences("oauth_scope", Context.MODE_PRIVATE)
                .edit().putBoolean(key, enable).apply();
    }

    private boolean getCache(String key){
        return getApplicationContext().getSharedPreferences("oauth_scope",Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Example: target t1, client c9 and scope USER_ID give key t1-c9-USER_ID, which getScopesForId
     * matches by the t1- prefix.
     */
    private String generateKey(String target, String belongId, String scope){
        return target+"-"+belongId+"-"+scope;
    }

    private String[] getScopesForId(String targetId) {
        Map<String, ?> all = getApplicationContext().getSharedPreferences("oauth_scope", Context.MODE_PRIVATE).getAll();
        List<String> scopes = new ArrayList<>();
        for(String key: all.keySet()){
            //判定缓存的key是否属于targetId
            if(!key.startsWith(targetId + "-")){
                 continue;
            }

            // Flags stored as false are skipped; cacheScopes only writes true.
            if(!(boolean)all.get(key)){
                continue;
            }
            // The scope is the text after the last dash, so a scope that contains a dash comes
            // back as its last segment only.
            scopes.add(key.substring(key.lastIndexOf("-")+1, key.length()));
        }

        String[] scope_strs = new String[scopes.size()];
        scopes.toArray(scope_strs);
        return scope_strs;
    }

    private Context applicationContext ;
    /**
     * Resolved once from the Griver activity and reused after that.
     */
    private Context getApplicationContext(){
        if(applicationContext == null){
            applicationContext = MPSuiteManager.getGriverActivityContext().getApplicationContext() ;
        }

        return applicationContext ;
    }

    private void checkSDKInit(){
        if(!MPSuiteManager.isSDKInitialized()){
            throw new RuntimeException("Please initialize MPSuiteManager first");
        }
    }
}
