/*
 * Delivers the OR notification status as a single isOpen boolean.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerORNotificationStatusCompletionHandler {
    fun onComplete(isOpen: Boolean)
}
