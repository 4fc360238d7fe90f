/*
 * Ends SMS verification with both tokens and an isNewUser flag, or with a cancellation.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerSMSVerificationCompletionHandler {
    fun onCancel()
    fun onComplete(accessToken: String, refreshToken: String, isNewUser: Boolean)
}
