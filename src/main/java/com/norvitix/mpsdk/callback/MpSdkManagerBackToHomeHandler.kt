/*
 * Single no-argument callback signalling a return to the home screen.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerBackToHomeHandler {
    fun onBackToHome()
}
