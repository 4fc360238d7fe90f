/*
 * Sends JSON POST requests over HTTPS to one configured server and turns every outcome into a
 * ServerResponse with a numeric code. Each request is sent through a new OkHttpClient from
 * getClient, pinned to the domain that extractDomain derives and with 30-second timeouts;
 * buildPath forms its URL. Failures map to negative codes: -1 I/O error, -2 empty body, -3
 * unparseable JSON, -5 unknown host or any other exception, -15 timeout. Both post overloads send
 * a second time on a retryable code, while post2 sends once. The companion keeps global parameters
 * so build() needs no arguments.
 */
package com.peltero.calvitec.Net

import android.net.Uri
import org.slf4j.LoggerFactory
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.CertificatePinner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Holds the server address, pin list and API token. The inline post methods read these members,
 * and a public inline function cannot reference private members, so these members cannot be made
 * private while those methods stay public inline.
 */
class V4OkHttp(serverDomain: String, pinners: String, token: String) {

    val logger = LoggerFactory.getLogger("V4OKhttp")
    var serverDNS: String = serverDomain
    /**
     * The pins are split on commas with no trimming, so spaces around a comma become part of the
     * pin. An empty input gives a list with one empty entry. OkHttp's builder rejects any entry
     * that is not in its pin format by throwing.
     */
    var serverPinner: List<String> = pinners.split(",")
    var serverToken: String = token
    /**
     * Replaced in init and by createClient. The request methods do not send through this field;
     * they call getClient.
     */
    var okhttpClient: OkHttpClient = OkHttpClient()

    init {
        val host = extractDomain(serverDomain)
        logger.info("https request host: $host")
        val certPinnerBuilder = CertificatePinner.Builder()
        for (item in serverPinner) {
            certPinnerBuilder.add(host, item)
        }
        val certPinner = certPinnerBuilder.build()
        okhttpClient = OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .certificatePinner(certPinner)
                .build()
    }

    /**
     * Closes the pooled connections of the current okhttpClient and stores a newly built client
     * with the same pins and timeouts. The second post overload calls it before its retry.
     */
    fun createClient() {
        val host = extractDomain(serverDNS)
        logger.info("OkHttp Clean And Reset !!! https request host: $host")
        val certPinnerBuilder = CertificatePinner.Builder()
        for (item in serverPinner) {
            certPinnerBuilder.add(host, item)
        }
        val certPinner =
            certPinnerBuilder
                .build()
        try {
            // Eviction runs on the old client before the field is overwritten; once the field is
            // replaced, that client's pool is no longer reachable from here.
            okhttpClient.connectionPool.evictAll()
        } catch (e: Exception) {
            // eviction failures are ignored, the client is replaced anyway
        }
        okhttpClient =
            OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .certificatePinner(certPinner)
                .build()
    }

    /**
     * Builds and returns a new pinned client on every call, so clients share no connection pool
     * across calls. It does not return the okhttpClient field.
     */
    fun getClient(): OkHttpClient {
        val host = extractDomain(serverDNS)
        logger.info("OkHttp getClients: $host")
        val certPinnerBuilder = CertificatePinner.Builder()
        for (item in serverPinner) {
            certPinnerBuilder.add(host, item)
        }
        val certPinner =
            certPinnerBuilder
                .build()
        return OkHttpClient.Builder()
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .certificatePinner(certPinner)
            .build()
    }

    /**
     * encodeDefaults sends properties that still hold their default values, and prettyPrint adds
     * line breaks and indentation to the body. Decoding with these settings keeps the library
     * default that rejects unknown keys; such a rejection sends a response to the fallback parse
     * below.
     */
    val json = Json {
        encodeDefaults = true
        prettyPrint = true
    }

    /**
     * Serializes data with json, sends it with the x-api-key header, and decodes the reply as
     * ServerResponse<TResponse>. execute() is synchronous, so the caller's thread blocks for up to
     * the 30-second timeouts per attempt, and up to two attempts are made.
     */
    inline fun<reified TRequest, reified TResponse> post(url: String, data: TRequest) : ServerResponse<TResponse> {
        val requestBody = json.encodeToString(data)
        // The labeled run block lets the empty-body case leave only this block with code -2, so
        // that result still passes the retry check below.
        val response: ServerResponse<TResponse> = run send@{
            var responseText = ""
            try {
                val request = Request.Builder()
                        .url(buildPath(serverDNS, url))
                    .addHeader("x-api-key",  serverToken)
                    .post(requestBody.toRequestBody("application/json;charset=utf-8".toMediaType()))
                    .build()
                // use closes the response after the body is read. A null body becomes "" and ends
                // in code -2.
                responseText = getClient().newCall(request).execute()
                    .use {
                        it.body?.string() ?: run {
                            logger.error(serverDNS + url + " response.body = null ")
                            ""
                        }
                    }
                logger.debug("request $url receives $responseText")
                if (responseText.isEmpty()) {
                    logger.error("receives error url=$url, response=empty")
                    return@send ServerResponse(-2, "invalid server response empty")
                }
                // SerializationException extends IllegalArgumentException, so a decode failure
                // lands in this inner catch first. If the fallback parse as ServerResponse<String>
                // also fails, its exception reaches the outer catch and yields -3.
                try {
                    json.decodeFromString<ServerResponse<TResponse>>(responseText)
                } catch (e: IllegalArgumentException) {
                    val parseError = json.decodeFromString<ServerResponse<String>>(responseText)
                    // Merges the error text into msg. For example, code 4, msg "bad", body "token"
                    // become ServerResponse(4, "bad-token", null).
                    ServerResponse(parseError.code, "${parseError.msg}-${parseError.body}", null)
                }
            } catch (e: SerializationException) {
                logger.error("receives error url=$url,request empty. response=$responseText")
                ServerResponse(-3, "invalid json message $responseText")
            } catch (e: UnknownHostException) {
                logger.error("network communication with $url fails", e)
                ServerResponse(-5, "unable to resolve host $url", null)
            } catch (e: SocketTimeoutException) {
                logger.error("network socket timeout connecting with $url", e)
                ServerResponse(-15, "timeout for connect host $url", null)
            } catch (e: IOException) {
                logger.error("network IOException connecting with $url", e)
                ServerResponse(-1, "IOException for connect host $url", null)
            } catch (e: Exception) {
                logger.error("receives error url=$url,request ${json.encodeToString(requestBody)}. response=$responseText")
                ServerResponse(-5, "invalid request $url message $responseText")
            }
        }
        // network failures are retried once
        if (response.code == -1 || response.code == -15 || response.code == -16 || response.code == -5) {
            logger.error("request $url fails. retry")
            var retryText = ""
            // The retry's result is returned as it is, even when it carries a retryable code, so
            // at most two attempts are made. Inside the inline function, the plain return exits
            // post itself.
            return try {
                val request = Request.Builder()
                        .url(buildPath(serverDNS, url))
                    .addHeader("x-api-key",  serverToken)
                    .post(requestBody.toRequestBody("application/json;charset=utf-8".toMediaType()))
                    .build()
                retryText = getClient().newCall(request).execute()
                    .use {
                        it.body?.string() ?: run {
                            logger.error(serverDNS + url + " response.body = null ")
                            ""
                        }
                    }
                logger.debug("request $url receives $retryText")
                if (retryText.isEmpty()) {
                    logger.error("receives error url=$url, response=empty")
                    return ServerResponse(-2, "invalid server response empty")
                }
                try {
                    json.decodeFromString<ServerResponse<TResponse>>(retryText)
                } catch (e: IllegalArgumentException) {
                    val parseError = json.decodeFromString<ServerResponse<String>>(retryText)
                    ServerResponse(parseError.code, "${parseError.msg}-${parseError.body}", null)
                }
            } catch (e: SerializationException) {
                logger.error("receives error url=$url,request empty. response=$retryText")
                ServerResponse(-3, "invalid json message $retryText")
            } catch (e: UnknownHostException) {
                logger.error("network communication with $url fails", e)
                ServerResponse(-5, "unable to resolve host $url", null)
            } catch (e: SocketTimeoutException) {
                logger.error("network socket timeout connecting with $url", e)
                ServerResponse(-15, "timeout for connect host $url", null)
            } catch (e: IOException) {
                logger.error("network IOException connecting with $url", e)
                ServerResponse(-1, "IOException for connect host $url", null)
            } catch (e: Exception) {
                logger.error("receives error url=$url,request ${json.encodeToString(requestBody)}. response=$retryText")
                ServerResponse(-5, "invalid request $url message $retryText")
            }
        }
        return response
    }
    /**
     * Sends the body {"count":"<counter>"} with the counter as a string; for example, counter 3
     * sends {"count":"3"}. Error handling and retry work as in the first overload.
     */
    inline fun<reified TResponse> post(url: String, counter: Int): ServerResponse<TResponse> {
        val data = JSONObject()
        data.put("count", counter.toString())
        val requestBody = data.toString()
        val response: ServerResponse<TResponse> = run send@{
            var responseText = ""
            try {
                val request = Request.Builder()
                        .url(buildPath(serverDNS, url))
                    .addHeader("x-api-key",  serverToken)
                    .post(requestBody.toRequestBody("application/json;charset=utf-8".toMediaType()))
                    .build()
                responseText = getClient().newCall(request).execute()
                    .use {
                        it.body?.string() ?: run {
                            logger.error(serverDNS + url + " response.body = null ")
                            ""
                        }
                    }
                logger.debug("request $url receives $responseText")
                if (responseText.isEmpty()) {
                    logger.error("receives error url=$url, response=empty")
                    return@send ServerResponse(-2, "invalid server response empty")
                }
                try {
                    json.decodeFromString<ServerResponse<TResponse>>(responseText)
                } catch (e: IllegalArgumentException) {
                    val parseError = json.decodeFromString<ServerResponse<String>>(responseText)
                    ServerResponse(parseError.code, "${parseError.msg}-${parseError.body}", null)
                }
            } catch (e: SerializationException) {
                logger.error("receives error url=$url,request empty. response=$responseText")
                ServerResponse(-3, "invalid json message $responseText")
            } catch (e: UnknownHostException) {
                logger.error("network communication with $url fails", e)
                ServerResponse(-5, "unable to resolve host $url", null)
            } catch (e: SocketTimeoutException) {
                logger.error("network socket timeout connecting with $url", e)
                ServerResponse(-15, "timeout for connect host $url", null)
            } catch (e: IOException) {
                logger.error("network IOException connecting with $url", e)
                ServerResponse(-1, "IOException for connect host $url", null)
            } catch (e: Exception) {
                logger.error("receives error url=$url,request ${json.encodeToString(requestBody)}. response=$responseText")
                ServerResponse(-5, "invalid request $url message $responseText")
            }
        }
        // Unlike the first overload, this one calls createClient before retrying. The retry itself
        // still goes through getClient.
        if (response.code == -1 || response.code == -15 || response.code == -16 || response.code == -5) {
            logger.error("request $url fails (count=$counter). retry")
            createClient()
            // data has not been changed since the first attempt, so retryBody holds the same JSON
            // as requestBody.
            val retryBody = data.toString()
            var retryText = ""
            return try {
                val request = Request.Builder()
                        .url(buildPath(serverDNS, url))
                    .addHeader("x-api-key",  serverToken)
                    .post(retryBody.toRequestBody("application/json;charset=utf-8".toMediaType()))
                    .build()
                retryText = getClient().newCall(request).execute()
                    .use {
                        it.body?.string() ?: run {
                            logger.error(serverDNS + url + " response.body = null ")
                            ""
                        }
                    }
                logger.debug("request $url receives $retryText")
                if (retryText.isEmpty()) {
                    logger.error("receives error url=$url, response=empty")
                    return ServerResponse(-2, "invalid server response empty")
                }
                try {
                    json.decodeFromString<ServerResponse<TResponse>>(retryText)
                } catch (e: IllegalArgumentException) {
                    val parseError = json.decodeFromString<ServerResponse<String>>(retryText)
                    ServerResponse(parseError.code, "${parseError.msg}-${parseError.body}", null)
                }
            } catch (e: SerializationException) {
                logger.error("receives error url=$url,request empty. response=$retryText")
                ServerResponse(-3, "invalid json message $retryText")
            } catch (e: UnknownHostException) {
                logger.error("network communication with $url fails", e)
                ServerResponse(-5, "unable to resolve host $url", null)
            } catch (e: SocketTimeoutException) {
                logger.error("network socket timeout connecting with $url", e)
                ServerResponse(-15, "timeout for connect host $url", null)
            } catch (e: IOException) {
                logger.error("network IOException connecting with $url", e)
                ServerResponse(-1, "IOException for connect host $url", null)
            } catch (e: Exception) {
                // encodeToString on a String writes it as a JSON string literal, so the logged
                // body appears quoted and escaped.
                logger.error("receives error url=$url,request ${json.encodeToString(retryBody)}. response=$retryText")
                ServerResponse(-5, "invalid request $url message $retryText")
            }
        }
        return response
    }

    /**
     * Posts data as a raw JSON string. It uses the same decoding and error codes as post but makes
     * a single attempt with no retry.
     */
    inline fun<reified TResponse> post2(url: String, data: String) : ServerResponse<TResponse> {
        var responseText = ""
        return try {
            val request = Request.Builder()
                    .url(buildPath(serverDNS, url))
                .addHeader("x-api-key",  serverToken)
                .post(data.toRequestBody("application/json;charset=utf-8".toMediaType()))
                .build()
            responseText = getClient().newCall(request).execute()
                .use {
                    it.body?.string() ?: run {
                        logger.error(serverDNS + url + " response.body = null ")
                        ""
                    }
                }
            logger.debug("request $url receives $responseText")
            if (responseText.isEmpty()) {
                logger.error("receives error url=$url, response=empty")
                return ServerResponse(-2, "invalid server response empty")
            }
            try {
                json.decodeFromString<ServerResponse<TResponse>>(responseText)
            } catch (e: IllegalArgumentException) {
                val parseError = json.decodeFromString<ServerResponse<String>>(responseText)
                ServerResponse(parseError.code, "${parseError.msg}-${parseError.body}", null)
            }
        } catch (e: SerializationException) {
            logger.error("receives error url=$url,request empty. response=$responseText")
            ServerResponse(-3, "invalid json message $responseText")
        } catch (e: UnknownHostException) {
            logger.error("network communication with $url fails", e)
            ServerResponse(-5, "unable to resolve host $url", null)
        } catch (e: SocketTimeoutException) {
            logger.error("network socket timeout connecting with $url", e)
            ServerResponse(-15, "timeout for connect host $url", null)
        } catch (e: IOException) {
            logger.error("network IOException connecting with $url", e)
            ServerResponse(-1, "IOException for connect host $url", null)
        } catch (e: Exception) {
            logger.error("receives error url=$url,request ${json.encodeToString(data)}. response=$responseText")
            ServerResponse(-5, "invalid request $url message $responseText")
        }
     }

    fun buildPath(baseUrl: String, path: String): String {
        val uri = Uri.parse(baseUrl)
        return uri.buildUpon()
            .scheme("https")
            .path(uri.path + path)
            .build().toString()
    }

    /**
     * Returns the last two labels of the host, or "" when parsing fails.
     */
    fun extractDomain(url: String): String  {
         return try {
             val prefixUrl = if (!url.startsWith("https") && !url.startsWith("http")){
                 "https://$url"
             }else {
                 url
             }
             val domainName = URL(prefixUrl).host
             val tokens = domainName.split(".")
             // Only the last two labels are kept, so "a.b.example.co.uk" becomes "co.uk". A
             // single-label host such as "localhost" is returned whole.
             if ((tokens.size) >= 2) {
                 val wholeDomain = tokens[tokens.size - 2] + "." + tokens[tokens.size - 1]
                 wholeDomain
             } else {
                 domainName
             }
        } catch (ex: Exception) {
             logger.error("parsing url $url fails", ex)
             ex.printStackTrace()
             ""
         }
    }

    /**
     * The three global fields start empty and are read only by build(). initNetParameters must run
     * before build(), or the instance is created with empty domain, pins and token.
     */
    companion object {
        var gServerDomain = ""
        var gPinners = ""
        var gToken = ""

        /* sets the global parameters used by build() */
        fun initNetParameters(serverDomain: String, pinners: String, token: String) {
             gServerDomain = serverDomain
             gPinners = pinners
             gToken = token
        }

        /**
         * Creates a new instance on each call, rebuilding the pinner and client from the current
         * global values. Later calls to initNetParameters do not change instances already built.
         */
        fun build(): V4OkHttp {
            return V4OkHttp(gServerDomain, gPinners, gToken)
        }

    }

}
