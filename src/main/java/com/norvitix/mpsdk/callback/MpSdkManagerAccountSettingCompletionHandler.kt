/*
 * Reports that an account-setting flow either completed or was cancelled.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerAccountSettingCompletionHandler {
    fun onComplete()
    fun onCancel()
}
