/*
 * Opens job notifications and reports the isOpen result via the completion handler.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerOpenJobNotificationHandler {
    fun onOpen(completionHandler: MpSdkManagerOpenJobNotificationCompletionHandler)
}
