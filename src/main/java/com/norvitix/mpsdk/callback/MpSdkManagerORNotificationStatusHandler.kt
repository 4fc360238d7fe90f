/*
 * Queries the OR notification status; the answer arrives via the completion handler rather than a
 * return value.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerORNotificationStatusHandler {
    fun onGet(completionHandler: MpSdkManagerORNotificationStatusCompletionHandler)
}
