/*
 * Wraps each result in a map holding an integer status and a data entry, then resolves or rejects
 * the promise with that map. The success overloads differ only in the data type: map, array or
 * string. Errors reject with the status as text for the code, so JavaScript gets both code and
 * payload.
 */
package com.norvitix.mpsdk.reactmodule

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * status defaults to 200 and data to an empty map.
 */
fun Promise.resolveSuccess(status: Int = 200, data: WritableMap = Arguments.createMap()) {
    val outputData = Arguments.createMap()
    outputData.putInt("status", status)
    outputData.putMap("data", data)
    resolve(outputData)
}

fun Promise.resolveSuccess(status: Int = 200, data: WritableArray = Arguments.createArray()) {
    val outputData = Arguments.createMap()
    outputData.putInt("status", status)
    outputData.putArray("data", data)
    resolve(outputData)
}

fun Promise.resolveSuccess(status: Int = 200, data: String) {
    val outputData = Arguments.createMap()
    outputData.putInt("status", status)
    outputData.putString("data", data)
    resolve(outputData)
}

fun Promise.resolveError(status: Int, error: String) {
    val outputData = Arguments.createMap()
    outputData.putInt("status", status)
    outputData.putString("data", error)
    reject(status.toString(), outputData)
}
/**
 * With no errorData, rejects with an empty map as data.
 */
fun Promise.resolveError(status: Int, errorData: WritableMap = Arguments.createMap()) {
    val outputData = Arguments.createMap()
    outputData.putInt("status", status)
    outputData.putMap("data", errorData)
    reject(status.toString(), outputData)
}
