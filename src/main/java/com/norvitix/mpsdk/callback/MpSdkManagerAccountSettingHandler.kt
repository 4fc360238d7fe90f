/*
 * Starts an account-setting flow whose outcome arrives through the supplied completion handler.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerAccountSettingHandler {
    fun onSet(completionHandler: MpSdkManagerAccountSettingCompletionHandler)
}
