/*
 * Reports a request's result, its completion and its JSON body.
 */
package unnamed

import org.json.JSONObject

interface ResponseCallback {
    fun onResult(success: Boolean?, message: String)

    fun onComplete()

    /* 请求的返回内容 */
    fun onJsonResponse(response: JSONObject)
}
