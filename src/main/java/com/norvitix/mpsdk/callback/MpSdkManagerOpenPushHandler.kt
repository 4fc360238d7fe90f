/*
 * Single no-argument open callback for push, carrying no payload.
 */
package com.norvitix.mpsdk.callback

interface MpSdkManagerOpenPushHandler {
    fun onOpen()
}
