/*
 * Requests an OTP for a URL, SSO user id and data, with an isPhone flag and nullable phone and
 * email, answered via the completion handler.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerOTPVerificationHandler {
    fun onOTP(url: String, ssoUserId: String, data: String, isPhone: Boolean, phone: String?, email: String?, completionHandler: MpSdkManagerOTPVerificationCompletionHandler)
}
