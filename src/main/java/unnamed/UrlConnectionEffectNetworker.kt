/*
 * Sends an effect-platform network request over HttpURLConnection and wraps the result in an
 * EffectNetworkResponse. Status 200, 201 or 202 becomes a 200 response whose body streams from the
 * connection. Any other status becomes a 400 response with an empty body and an error message,
 * after which the connection is disconnected.
 */
package unnamed

import com.ss.android.ugc.cut_log.LogUtil
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

object UrlConnectionEffectNetworker : EffectNetworkClient {

    override fun fetch(request: EffectNetworkRequest): EffectNetworkResponse {
        val networkUrl = URL(request.getUrl())
        val connection = (networkUrl.openConnection() as HttpURLConnection).apply {
            // The connect timeout is 10,000 ms, while each read times out after only 1,000 ms.
            connectTimeout = 1000 * 10
            readTimeout = 1000
            // Any method other than GET is sent as POST, but the gzip body below is written only
            // when the method is exactly POST.
            requestMethod = when (request.getHttpMethod()) {
                HTTPMethod.GET -> "GET"
                else -> "POST"
            }
            addRequestProperty("Content-Type", request.getContentType())
            request.getHeaders()?.forEach { header ->
                addRequestProperty(header.key, header.value)
            }
            if (request.getHttpMethod() == HTTPMethod.POST) {
                addRequestProperty("Content-Encoding", "gzip")
                setDoOutput(true)
                // Params become a flat JSON object with every value stringified, so a value of 3
                // is sent as "3".
                val jsonBody = JSONObject()
                request.getParams()?.forEach {
                    jsonBody.put(it.key, it.value.toString())
                }
                // Closing the gzip stream through use writes its trailer, which makes the
                // compressed body complete.
                GZIPOutputStream(getOutputStream()).use {
                    it.write(jsonBody.toString().toByteArray())
                }
            }
        }

        // Reading responseCode sends the request and blocks until the status arrives.
        LogUtil.d("EffectNetworker", "code = ${connection.responseCode}")
        return if (connection.responseCode != HttpURLConnection.HTTP_OK &&
            connection.responseCode != HttpURLConnection.HTTP_CREATED &&
            connection.responseCode != HttpURLConnection.HTTP_ACCEPTED
        ) {
            // unexpected status code: report a failure, with the error body if there is one
            val errMsg = "response code:${connection.responseCode}, "
            (connection.errorStream?.use {
                // The error body is read in full into the message, and the status is reported as
                // 400 whatever the server sent.
                val error = InputStreamBody(it)
                EffectNetworkResponse(
                    400, EmptyBody(), 0,
                    "$errMsg${error.readAsString()}"
                )
            } ?: EffectNetworkResponse(400, EmptyBody(), 0, errMsg)).also { connection.disconnect() }
        } else {
            // The connection stays open here because the returned body still reads from its input
            // stream.
            val response = InputStreamBody(connection.inputStream)
            // The Content-Length header value, or -1 when the server does not declare one.
            val contentLength = connection.contentLength.toLong()
            EffectNetworkResponse(200, response, contentLength, null)
        }
    }
}
