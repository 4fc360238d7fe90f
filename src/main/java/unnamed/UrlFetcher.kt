/*
 * Downloads the resource at request.url with a blocking Retrofit call. It first splits the URL
 * into a base (scheme, host and port) and a path plus query, then removes a device_info query
 * parameter. It builds a new OkHttp client for every call and returns a FetchResult: 200 with the
 * body stream, or 400 with the HTTP message.
 */
package unnamed

import android.net.Uri
import android.util.Pair
import com.ss.android.ugc.cut_log.LogUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 下载网络资源的请求
 */
class UrlFetcher : Fetcher {

    override fun fetch(request: FetchRequest): FetchResult {
        var first: String
        var second: String
        var realUrl = ""
        Uri.parse(request.url).let {
            StringBuilder().apply {
                val scheme = it.scheme
                val host = it.host
                val port = it.port

                host?.also {
                    scheme?.also {
                        append(scheme)
                        append("://")
                    }
                    append(host)
                    if (port > 0) {
                        append(':')
                        append(port)
                    }
                }

                val encodedPath = it.encodedPath
                val encodedQuery = it.encodedQuery
                first = toString()
                second = if (encodedQuery != null) {
                    "$encodedPath?$encodedQuery"
                } else {
                    encodedPath!!
                }
            }

        }
        Pair(first, second).let {
            LogUtil.d(TAG, "first=${it.first}")
            // The split on "&" finds the last segment containing device_info and removes it
            // together with its leading "&", ignoring case. For example, "/p?a=1&device_info=z"
            // becomes "/p?a=1". When no segment matches, realUrl is left empty.
            second = it.second

            // 去掉 device_info 参数
            realUrl = second.split("&")
                .findLast { it.contains("device_info") }
                ?.let { deviceInfoStr ->
                    second
                        .replace(
                            "&$deviceInfoStr",
                            "",
                            true
                        )
                } ?: ""
            // Retrofit resolves realUrl against first as the base URL. The timeouts are 60 s to
            // connect, 120 s to read and 60 s to write.
            val retrofit = Retrofit.Builder()
                .baseUrl(first)
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build()
                )
                .build()
            val downloadService = retrofit.create(DownloadService::class.java)
            // Falls back to the unmodified path and query when no device_info segment was
            // stripped.
            realUrl = if (realUrl.isNotEmpty()) realUrl else second
            LogUtil.d(TAG, "realUrl: $realUrl")
            // execute() runs the request synchronously and blocks the calling thread until the
            // response arrives or a timeout fires.
            val execute = downloadService.download(realUrl).execute()
            LogUtil.d(
                TAG,
                "realUrl: $realUrl ,isSuccessful: ${execute?.isSuccessful} ,code: ${execute?.code()} ,msg: ${execute?.message()}"
            )
            // The content length falls back to 0 when there is no body. The stream is handed to
            // ResponseStream still open, so the caller reads it.
            return if (execute?.isSuccessful == true) {
                FetchResult(
                    200, ResponseStream(execute.body()?.byteStream()!!),
                    execute.body()?.contentLength() ?: 0L, ""
                )
            } else {
                // The error body is closed to release the connection. Every unsuccessful status is
                // reported as 400, with the server's message kept.
                execute.errorBody()?.close()
                FetchResult(400, EmptyStream(), 0L, execute.message())
            }
        }

    }

    /**
     * Log tag used by every LogUtil.d call in fetch.
     */
    val TAG: String = "CUT_PREPARE_EFFECT_NETWORK"

}
