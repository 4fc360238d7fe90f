/*
 * Sends a NetworkRequest over HttpURLConnection and wraps the outcome in a NetworkResponse. A POST
 * sends its body map as a gzip-compressed JSON object; a GET sends no body. Status 200, 201 or 202
 * becomes a 200 response that streams the body, and any other status becomes a 400 response with
 * an empty body and an error message.
 */
package unnamed

import com.ss.android.ugc.cut_log.LogUtil
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream

object EffectNetworker : NetworkExecutor {

    override fun execute(request: NetworkRequest): NetworkResponse {
        val http = URL(request.url).openConnection() as HttpURLConnection

        http.connectTimeout = 10 * 1000
        http.readTimeout = 1 * 1000
        // Any method other than GET goes out as POST, but only HTTPMethod.POST gets a body below.
        http.requestMethod = if (request.method == HTTPMethod.GET) "GET" else "POST"
        http.addRequestProperty("Content-Type", request.contentType)
        if (request.headers != null) {
            for ((key, value) in request.headers!!) {
                http.addRequestProperty(key, value)
            }
        }
        if (request.method == HTTPMethod.POST) {
            http.addRequestProperty("Content-Encoding", "gzip");
            http.doOutput = true
            val data = JSONObject()
            if (request.body != null) {
                for ((key, value) in request.body!!) {
                    // Each value is stored as its toString() text, so a number 5 is sent as "5".
                    data.put(key, value.toString())
                }
            }
            GZIPOutputStream(http.getOutputStream()).use {
                it.write(data.toString().toByteArray())
            }
        }
        LogUtil.d("EffectNetworker", "code = ${http.responseCode}")
        var resp: NetworkResponse? = null
        resp = if (http.responseCode != 200 && http.responseCode != 201 && http.responseCode != 202) {
            var error = "response code:${http.responseCode}, "
            if (http.errorStream != null) {
                http.errorStream.use {
                    val input = InputStreamSource(it);
                    error += StreamUtils.readString(input)
                }
            }
            http.disconnect()
            // The message keeps the real status, e.g. "response code:404, " followed by the error
            // body text.
            NetworkResponse(400, EmptyBodySource(), 0, error)
        } else {
            NetworkResponse(200, InputStreamSource(http.inputStream), http.contentLength.toLong(), null)

        }
        return resp
    }
}
