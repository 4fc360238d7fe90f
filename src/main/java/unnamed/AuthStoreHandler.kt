/*
 * Implements the SDK's auth-store callback by forwarding every read and write of guest status,
 * OAuth access and refresh tokens and SSO user id to the static AuthStore, so the SDK and the app
 * share one copy of that state without any caching here.
 */
package unnamed

import com.norvitix.android.network.store.AuthStore
import com.norvitix.mpsdk.callback.MpSdkManagerAuthStoreHandler

class AuthStoreHandler : MpSdkManagerAuthStoreHandler {
    override fun setIsGuest(isGuest: Boolean) {
        AuthStore.setIsGuest(isGuest)
    }

    override fun isGuest(): Boolean {
        return AuthStore.getIsGuest()
    }

    override fun setOAuthAccessToken(oAuthAccessToken: String?) {
        AuthStore.setOAuthAccessToken(oAuthAccessToken)
    }

    override fun getOAuthAccessToken(): String? {
        return AuthStore.getOAuthAccessToken()
    }

    override fun setOAuthRefreshToken(oAuthRefreshToken: String?) {
        AuthStore.setOAuthRefreshToken(oAuthRefreshToken)
    }

    override fun getOAuthRefreshToken(): String? {
        return AuthStore.getOAuthRefreshToken()
    }

    /**
     * The SDK's ssoUserId is kept under AuthStore's OAuth SSO user id entry, so both sides read
     * the same value.
     */
    override fun setSsoUserId(ssoUserId: String?) {
        AuthStore.setOAuthSSOUserID(ssoUserId)
    }

    override fun getSsoUserId(): String? {
        return AuthStore.getOAuthSSOUserID()
    }
}
