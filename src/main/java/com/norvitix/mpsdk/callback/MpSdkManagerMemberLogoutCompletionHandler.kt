/*
 * onComplete has an empty default body, so implementers need not override it.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerMemberLogoutCompletionHandler {
    fun onComplete() {}
}
