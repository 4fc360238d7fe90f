/*
 * Starts a logout and signals its end through the given completion handler.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerMemberLogoutHandler {
    fun onLogout(completionHandler: MpSdkManagerMemberLogoutCompletionHandler)
}
