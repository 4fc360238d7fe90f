package com.norvitix.mpsdk.callback

interface MpSdkManagerAuthStoreHandler {
    /**
     * All stored values are nullable, so readers must handle absent entries.
     */
    var ssoUserId: String?
    fun isGuest(): Boolean
    fun setIsGuest(isGuest: Boolean)
    var oAuthAccessToken: String?
    var oAuthRefreshToken: String?
}
