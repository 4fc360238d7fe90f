/*
 * Getter and setter pairs for the SSO user id, guest flag, and OAuth access and refresh tokens;
 * the id and both tokens are nullable.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerAuthStoreHandler {
    fun getSsoUserId(): String?
    fun setSsoUserId(ssoUserId: String?)
    fun isGuest(): Boolean
    fun setIsGuest(isGuest: Boolean)
    fun getOAuthAccessToken(): String?
    fun setOAuthAccessToken(oAuthAccessToken: String?)
    fun getOAuthRefreshToken(): String?
    fun setOAuthRefreshToken(oAuthRefreshToken: String?)
}
