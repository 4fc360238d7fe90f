/*
 * Implements the wallet OAuth service by handing three calls to an MPOAuthService set from
 * outside: the auth page, the scoped auth-code request and the authorized-scope query. The other
 * methods only write a debug log line. Nothing is forwarded until setMPOAuthService has been
 * called. Before that, and in the logging-only methods, the callback passed in is never invoked,
 * so a caller waiting on it gets no answer.
 */
package com.alipay.iap.android.mpsuite

import android.util.Log
import com.alipay.iap.android.wallet.acl.base.APIContext
import com.alipay.iap.android.wallet.acl.base.BaseResult
import com.alipay.iap.android.wallet.acl.base.Callback
import com.alipay.iap.android.wallet.acl.oauth.OAuthCodeFlowType
import com.alipay.iap.android.wallet.acl.oauth.OAuthConsultResult
import com.alipay.iap.android.wallet.acl.oauth.OAuthPageConfirmResult
import com.alipay.iap.android.wallet.acl.oauth.OAuthResult
import com.alipay.iap.android.wallet.acl.oauth.OAuthScopeQueryResult
import com.alipay.iap.android.wallet.acl.oauth.OAuthService

//file:noinspection SpellCheckingInspection
class OAuthServiceImpl : OAuthService {
    /**
     * Target for the forwarded calls. It is null until setMPOAuthService runs, and a later call
     * replaces it.
     */
    private var mpoAuthService: MPOAuthService? = null

    fun setMPOAuthService(mpoAuthService: MPOAuthService) {
        this.mpoAuthService = mpoAuthService
    }

    override fun showAuthPage(
        appId: String,
        name: String,
        logo: String,
        scopes: Set<String>,
        extendedInfo: Map<String, String>,
        apiContext: APIContext,
        callback: Callback<OAuthPageConfirmResult>
    ) {
        mpoAuthService?.showAuthPage(appId, name, logo, scopes, extendedInfo, apiContext, callback)
    }

    override fun consultAuthPage(
        appId: String,
        scope: Set<String>,
        extendedInfo: Map<String, String>,
        apiContext: APIContext,
        callback: Callback<OAuthConsultResult>
    ) {
        // Logs only, and the consult callback is not called, with or without a scope set.
        Log.d("OAuthServiceImpl", "consultAuthPage")
    }

    override fun consultAuthPage(
        appId: String,
        extendedInfo: Map<String, String>,
        apiContext: APIContext,
        callback: Callback<OAuthConsultResult>
    ) {
        Log.d("OAuthServiceImpl", "consultAuthPage")
    }

    override fun getAuthCode(
        appId: String,
        oAuthCodeFlowType: OAuthCodeFlowType,
        extendedInfo: Map<String, String>,
        apiContext: APIContext,
        callback: Callback<OAuthResult>
    ) {
        // This overload has no scopes parameter and, unlike the scoped one below, is not
        // forwarded.
        Log.d("OAuthServiceImpl", "getAuthCode")
    }

    override fun getAuthCode(
        appId: String,
        scopes: Set<String>,
        oAuthCodeFlowType: OAuthCodeFlowType,
        extendedInfo: Map<String, String>,
        apiContext: APIContext,
        callback: Callback<OAuthResult>
    ) {

        // All arguments, including the callback, pass through unchanged, and the safe-call makes
        // this a no-op when no service is set.
        mpoAuthService?.getAuthCode(appId, scopes, oAuthCodeFlowType, extendedInfo, apiContext, callback)
    }

    override fun getAuthorizedScopes(
        appId: String,
        extendedInfo: Map<String, String>,
        apiContext: APIContext,
        callback: Callback<OAuthScopeQueryResult>
    ) {

        mpoAuthService?.getAuthorizedScopes(appId, extendedInfo, apiContext, callback)
    }

    override fun revokeAuthorizedScopes(
        appId: String,
        scope: Set<String>,
        extendedInfo: Map<String, String>?,
        apiContext: APIContext?,
        callback: Callback<BaseResult>
    ) {
        Log.d("OAuthServiceImpl", "revokeAuthorizedScopes")
    }
}
