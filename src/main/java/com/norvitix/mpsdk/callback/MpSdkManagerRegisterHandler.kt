/*
 * Starts registration with optional phone and email, answering through the completion handler.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerRegisterHandler {
    fun onRegister(phone: String?, email: String?, completionHandler: MpSdkManagerRegisterCompletionHandler)
}
