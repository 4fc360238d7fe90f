/*
 * Starts a connect flow; the result comes back through the completion handler, not as a return
 * value.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerConnectHandler {
    fun onConnect(completionHandler: MpSdkManagerConnectCompletionHandler)
}
