/*
 * Sends one HTTP request through ApiManager, using options read from a React Native map, then
 * settles the caller's promise with the outcome. Successful bodies are sorted by their first
 * character: JSON arrays and objects become native arrays and maps, and anything else passes
 * through as text. Failed responses are turned into an error map by the module's convert. Thrown
 * errors become rejections carrying the exception's HTTP code, 408 for timeouts, or -1 for
 * anything else.
 */
package com.norvitix.mpsdk.reactmodule

import android.content.Context

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvitix.mpsdk.network.manager.ApiManager
import com.belritec.util.Log

import java.net.SocketTimeoutException

import okhttp3.RequestBody

import retrofit2.HttpException

// The context is the module's protected reactApplicationContext, passed in by the module.
suspend fun requestAndResolve(params: ReadableMap, module: MPSDKBaseModule, context: Context, url: String, _requestBodyMap: HashMap<String, RequestBody>, promise: Promise){
    var errorResponse: WritableMap = Arguments.createMap()
    try {
        // A missing method defaults to GET, code 0.
        val method = if(params.hasKey("method")) params.getInt("method") else APIMethod.APIMethodGet.code
        val body = params.getMap("body")
        val headers = params.getMap("headers")
        // Timeout defaults to 30000 and is truncated by toLong below, so 1500.9 becomes 1500.
        val timeout = if (params.hasKey("timeout")) params.getDouble("timeout") else 30000.toDouble()
        val result = ApiManager.getInstance().request(
                context,
                url,
                method,
                body,
                headers,
                timeout.toLong(),
                _requestBodyMap
        )
        if (result.isSuccessful) {
            result.body()?.let {
                // string() consumes the body, so inputString is kept and reused in the fallback
                // rather than read again.
                val inputString = it.string()
                try {
                    // Only the first character is checked, so JSON with leading whitespace goes
                    // down the plain-text branch.
                    if (inputString.startsWith("[")) {
                        val map = Gson().fromJson<List<Any>>(inputString, object : TypeToken<List<Any>>() {}.type)
                        promise.resolveSuccess(result.code(), Arguments.makeNativeArray(map))
                    } else if (inputString.startsWith("{")) {
                        val map = Gson().fromJson<Map<String, Any>>(inputString, object : TypeToken<Map<String, Any>>() {}.type)
                        promise.resolveSuccess(result.code(), Arguments.makeNativeMap(map))
                    } else {
                        promise.resolveSuccess(result.code(), inputString)
                    }
                } catch (e: Exception) {
                    // Text that looked like JSON but fails to parse, such as "{oops", is still
                    // resolved as success with the raw text.
                    Log.e("Exception", e.message)
                    promise.resolveSuccess(result.code(), inputString)
                }
                // A successful response with no body does not return here. It resolves as success
                // below, with empty text as data.
                return
            }
            promise.resolveSuccess(result.code(), "")
            return
        }
        try {
            // If convert or makeNativeMap throws, the catch below falls back to the raw error
            // text.
            val errorMap: Map<String, Any>? = result.errorBody()?.let {
                module.convert(it)
            }
            errorResponse = Arguments.makeNativeMap(errorMap)
        } catch (e: Exception) {
            // With no error body at all, the error text is empty.
            errorResponse.putString("error", result.errorBody()?.string() ?: "")
        }
        // Non-2xx responses reject with the server's own status code.
        promise.resolveError(result.code(), errorResponse)
    } catch (e: HttpException) {
        Log.e("HTTP Exception", e)
        errorResponse.putString("error", e.localizedMessage ?: "")
        promise.resolveError(e.code(), errorResponse)
    }catch (e: SocketTimeoutException) {
        Log.e("TimeoutException", e)
        errorResponse.putString("error", e.localizedMessage ?: "")
        promise.resolveError(RNConstants.ErrorCode.HttpTimeout, errorResponse)
    } catch (e: Exception) {
        Log.e("Exception", e)
        errorResponse.putString("error", e.localizedMessage ?: "")
        promise.resolveError(RNConstants.ErrorCode.HttpNetworkError, errorResponse)
    }
}
