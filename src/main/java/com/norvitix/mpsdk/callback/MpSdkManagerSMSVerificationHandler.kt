/*
 * Starts SMS verification with an area code id, numeric area code, phone and email; the result
 * returns through the completion handler.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerSMSVerificationHandler {
    fun onVerify(
        phoneAreaCodeId: Long,
        phoneAreaCode: Int,
        phone: String,
        email: String,
        completionHandler: MpSdkManagerSMSVerificationCompletionHandler
    )
}
