/*
 * Ends an OTP step with the OTP string, or with a cancellation.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerOTPVerificationCompletionHandler {
    fun onComplete(otp: String)
    fun onCancel()
}
