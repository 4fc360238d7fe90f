/*
 * Ends a member login with both tokens and an optional SSO user id, or cancels it.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerMemberLoginCompletionHandler {
    fun onComplete(accessToken: String, refreshToken: String, ssoUserId: String?)
    fun onCancel()
}
