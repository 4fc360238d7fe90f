/*
 * Answers the OAuth connector interface with fixed results that ignore the app ID, flow type,
 * extra info and context. getAuthCode blocks the calling thread for about one second, then reports
 * success with the literal code "authCode" and echoes back the requested scopes. consultAuth
 * returns a result built from false without waiting.
 */
package com.alipay.iap.android.mpsuite

import com.alipay.iap.android.mpsuite.oauth.IOAuthConnector
import com.alipay.iap.android.mpsuite.oauth.response.ConsultAuthResult
import com.alipay.iap.android.mpsuite.oauth.response.GetAuthCodeResult
import com.alipay.iap.android.wallet.acl.base.APIContext
import com.alipay.iap.android.wallet.acl.oauth.OAuthCodeFlowType

//file:noinspection SpellCheckingInspection
class OAuthConnectorImpl : IOAuthConnector {

    override fun getAuthCode(
        appId: String,
        scopes: Set<String>,
        oAuthCodeFlowType: OAuthCodeFlowType,
        extendedInfo: Map<String, String>,
        apiContext: APIContext
    ): GetAuthCodeResult {
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return GetAuthCodeResult.success("authCode", null, scopes.toTypedArray())
    }

    override fun consultAuth(
        appId: String,
        scope: Set<String>,
        oAuthCodeFlowType: OAuthCodeFlowType,
        extendedInfo: Map<String, String>,
        apiContext: APIContext
    ): ConsultAuthResult {
        return ConsultAuthResult(false);
    }
}
