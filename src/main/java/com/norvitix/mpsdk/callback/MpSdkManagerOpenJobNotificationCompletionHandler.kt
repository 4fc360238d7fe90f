/*
 * Reports the outcome of opening job notifications as one isOpen boolean.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerOpenJobNotificationCompletionHandler {
    fun onComplete(isOpen: Boolean)
}
