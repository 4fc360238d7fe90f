/*
 * Receives resume and stop notifications, each naming the activity as a string.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerActivityHandler {
    fun onResume(activity: String)
    fun onStop(activity: String)
}
