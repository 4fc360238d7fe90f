/*
 * Single-method callback that receives a result Bundle and an Error, both nullable.
 */
package com.norvitix.mpsdk.models.react

import android.os.Bundle

public fun interface MpSdkManagerOpenAppModuleHandler {
    public fun onResult(result: Bundle?, error: Error?)
}
