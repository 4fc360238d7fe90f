package com.norvitix.mpsdk.reactmodule

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise

/**
 * Hands a parsed JSON answer of APIAction back to the mini app as a successful {status, data}.
 */
internal fun MPSDKBaseModule.writeToPromise(promise: Promise, data: HashMap<String, Any>) {
    promise.resolveSuccess(200, Arguments.makeNativeMap(data))
}
