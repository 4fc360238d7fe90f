/*
 * Reports that the job language-setting step completed or was cancelled.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerOpenJobSettingLanguageCompletionHandler {
    fun onComplete()
    fun onCancel()
}
