/*
 * Forwards window focus changes as a single hasFocus boolean.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerWindowFocusedHandler {
    fun onWindowFocusChanged(hasFocus: Boolean)
}
