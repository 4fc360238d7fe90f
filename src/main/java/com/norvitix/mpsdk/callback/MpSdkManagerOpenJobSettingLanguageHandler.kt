/*
 * Opens the job language setting and reports completion or cancellation through the handler.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerOpenJobSettingLanguageHandler {
    fun onOpen(completionHandler: MpSdkManagerOpenJobSettingLanguageCompletionHandler)
}
