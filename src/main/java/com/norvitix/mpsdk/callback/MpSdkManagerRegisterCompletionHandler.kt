/*
 * Ends registration with access and refresh tokens plus an optional SSO user id, or with a
 * cancellation.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerRegisterCompletionHandler {
    fun onComplete(accessToken: String, refreshToken: String, ssoUserId: String?)
    fun onCancel()
}
