/*
 * Starts a member login given a refreshOnly flag and optional data, and answers through the
 * completion handler.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerMemberLoginHandler {
    fun onLogin(refreshOnly: Boolean, data: String?, completionHandler: MpSdkManagerMemberLoginCompletionHandler)
}
