/*
 * Holds one shared OkHttp client with certificate pinning and sends JSON POST requests to a
 * configured server, decoding each reply into a ServerResponse. initOkHttpClients stores the host,
 * the pins and the API key in mutable fields and builds the client. post and post2 read those
 * fields to build each request. cleanAndReset rebuilds the client from the same stored state after
 * a failure. Failures while sending or decoding come back as ServerResponse values with negative
 * codes rather than as exceptions, and initOkHttpClients has to run before any request so the host
 * and pins are set.
 */
package com.peltero.calvitec.Net

import android.net.Uri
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
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object V3OkHttp {
    val logger: Logger = LoggerFactory.getLogger(V3OkHttp::class.java)
    /**
     * Base URL that buildPath extends for every request; its last two host labels also become the
     * pinned host name.
     */
    var serverDNS: String = ""
    /**
     * Filled from the comma-separated string passed to initOkHttpClients and reused unchanged by
     * cleanAndReset.
     */
    var serverPinner: List<String> = ArrayList()
    /**
     * Sent as the x-api-key header on each request.
     */
    var serverToken = ""
    /**
     * Replaced with a new instance, never mutated, by initOkHttpClients and cleanAndReset;
     * requests read whatever instance is current.
     */
    var okhttpClient = okhttp3.OkHttpClient()
    /**
     * encodeDefaults makes properties that still hold their default values appear in the request
     * JSON.
     */
    val json = Json {
        encodeDefaults = true
        prettyPrint = true
    }

    fun extractDomain(url: String): String {
        return try {
            var result = url
            if (!(url.startsWith("https")) && !(url.startsWith("http"))) {
                result = "https://$url"
            }
            val domain = URL(result).host.split(".")
            if (domain.size >= 2) {
                "${domain[domain.size - 2]}.${domain[domain.size - 1]}"
            } else {
                URL(result).host
            }
        } catch (e: Exception) {
            logger.error("parsing url $url fails", e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * The pins are split on bare commas without trimming, so any spaces around a comma stay part
     * of the neighbouring pin.
     */
    fun initOkHttpClients(serverDomain: String, pinners: String, token: String) {
        serverPinner = pinners.split(",")
        serverDNS = serverDomain
        serverToken = token
        // pins are registered for the last two labels of the server host
        val extractedDomain = extractDomain(serverDomain)
        logger.info("https request host: $extractedDomain")
        val certificatePinner = CertificatePinner.Builder()
            .apply {
                serverPinner.forEach {
                    add(extractedDomain, it)
                }
            }
            .build()
        okhttpClient = okhttp3.OkHttpClient.Builder()
            .writeTimeout(30, TimeUnit.SECONDS)// write timeout
            .readTimeout(30, TimeUnit.SECONDS) // read timeout
            .connectTimeout(30, TimeUnit.SECONDS) // connect timeout
            .certificatePinner(certificatePinner)
            .build()
    }
    /**
     * Rebuilds the client from the stored host and pins, so the next request starts on a fresh
     * connection pool. It relies on initOkHttpClients having filled serverDNS and serverPinner.
     */
    fun cleanAndReset(){
        val extractedDomain = V3OkHttp.extractDomain(V3OkHttp.serverDNS)
        logger.error("cleanAndReset OK HTTP Client!!: $extractedDomain")
        val certificatePinner = CertificatePinner.Builder()
            .apply {
                V3OkHttp.serverPinner.forEach {
                    add(extractedDomain, it)
                }
            }
            .build()
        // Closes the old client's idle pooled connections before the reference is replaced; the
        // new client does not share that pool.
        V3OkHttp.okhttpClient.connectionPool.evictAll()
        V3OkHttp.okhttpClient = okhttp3.OkHttpClient.Builder()
            .writeTimeout(30, TimeUnit.SECONDS)// write timeout
            .readTimeout(30, TimeUnit.SECONDS) // read timeout
            .connectTimeout(30, TimeUnit.SECONDS) // connect timeout
            .certificatePinner(certificatePinner)
            .build()
    }
    fun buildPath(baseUrl: String, path: String): String {
        val baseUri = Uri.parse(baseUrl)
        return baseUri.buildUpon()
            .scheme("https")
            .path(baseUri.path + path)
            .build()
            .toString()
    }

    /**
     * Serializes data with the shared Json, posts it and decodes the reply. Encoding runs before
     * the try block, so a failure to serialize data reaches the caller as an exception. The HTTP
     * status is not examined, and any non-empty body is parsed.
     */
    inline fun <reified TRequest, reified TResponse> post(
        url: String,
        data: TRequest
    ): ServerResponse<TResponse> {

        val postBody = json.encodeToString(data)
        var returnMsg = ""

        try {
            val mediaType = "application/json;charset=utf-8".toMediaType()
            val request: Request = Request.Builder()
                .url(buildPath(serverDNS, url))
                .addHeader("x-api-key", serverToken)
                .post(postBody.toRequestBody(mediaType)).build()

            // use closes the response after the body is read; a missing body is logged and treated
            // as an empty string.
            returnMsg = okhttpClient.newCall(request).execute().use {
                it.body?.string()
                    ?: run {
                        logger.error(serverDNS + url + " response.body = null ");
                        ""
                    }
            }

            logger.debug("request $url receives " + returnMsg)
            if (returnMsg.isEmpty()) {
                logger.error("receives error url=$url, response=empty")
                return ServerResponse(-2, "invalid server response empty")
            }
            // fall back to a response whose body is a plain string
            return try {
                // kotlinx SerializationException extends IllegalArgumentException, so a type
                // mismatch here falls into the catch below. If the string form also fails, that
                // exception reaches the outer SerializationException handler and gives -3.
                // Example: a reply with msg "bad" and string body "oops" yields msg "bad-oops" and
                // a null body.
                json.decodeFromString<ServerResponse<TResponse>>(returnMsg)
            } catch (e: IllegalArgumentException){
                val tmp = json.decodeFromString<ServerResponse<String>>(returnMsg)
                ServerResponse(tmp.code, tmp.msg + "-" + tmp.body, null)
            }
        } catch (r: SerializationException) {
            logger.error("receives error url=$url,request empty. response=$returnMsg")
            return ServerResponse(-3, "invalid json message $returnMsg")
        } catch (e: UnknownHostException) {
            logger.error("network communication with $url fails", e)
            cleanAndReset()
            //check network connection
            return ServerResponse(-5, "unable to resolve host $url", null)
        } catch (e: SocketTimeoutException) {
            logger.error("network socket timeout connecting with $url", e)
            cleanAndReset()
            //check network connection
            return ServerResponse(-15, "timeout for connect host $url", null)
        } catch (e: IOException) {
            logger.error("network IOException connecting with $url", e)
            cleanAndReset()
            return ServerResponse(-1, "IOException for connect host $url", null)
        } catch (e: Exception) {
            logger.error("receives error url=$url,request ${json.encodeToString(postBody)}. response=$returnMsg")
            cleanAndReset()
            return ServerResponse(-5, "invalid request $url message $returnMsg")
        }
    }

    /**
     * Overload for calls with no payload: it sends the fixed JSON {"N":"NA"} through post2.
     */
    inline fun <reified TResponse> post(
        url: String
    ): ServerResponse<TResponse> = post2(url, JSONObject().apply {put("N", "NA")}.toString())


    /**
     * Same flow and error codes as the typed post, except that data is sent exactly as given, with
     * no serialization step.
     */
    inline fun <reified TResponse> post2(
        url: String,
        data: String
    ): ServerResponse<TResponse> {

        var returnMsg = ""

        try {
            val mediaType = "application/json;charset=utf-8".toMediaType()
            val request = Request.Builder()
                .url(buildPath(serverDNS, url))
                .addHeader("x-api-key", serverToken)
                .post(data.toRequestBody(mediaType)).build()

            returnMsg = okhttpClient.newCall(request).execute().use {
                it.body?.string()
                    ?: run {
                        logger.error("$serverDNS$url response.body = null ");
                        ""
                    }
            }

            logger.debug("request $url receives $returnMsg")

            if (returnMsg.isEmpty()) {
                logger.error("receives error url=$url, response=empty")
                return ServerResponse(-2, "invalid server response empty")
            }

            // fall back to a response whose body is a plain string
            return try {
                json.decodeFromString<ServerResponse<TResponse>>(returnMsg)
            } catch (e: IllegalArgumentException){
                val tmp = json.decodeFromString<ServerResponse<String>>(returnMsg)
                ServerResponse(tmp.code, tmp.msg + "-" + tmp.body, null)
            }

        } catch (r: SerializationException) {
            logger.error("receives error url=$url,request empty. response=$returnMsg")
            return ServerResponse(-3, "invalid json message $returnMsg")
        } catch (e: UnknownHostException) {
            logger.error("network communication with $url fails", e)
            cleanAndReset()
            //check network connection
            return ServerResponse(-5, "unable to resolve host $url", null)
        } catch (e: SocketTimeoutException) {
            logger.error("network socket timeout connecting with $url", e)
            cleanAndReset()
            //check network connection
            return ServerResponse(-15, "timeout for connect host $url", null)
        } catch (e: IOException) {
            logger.error("network IOException connecting with $url", e)
            cleanAndReset()
            return ServerResponse(-1, "IOException for connect host $url", null)
        } catch (e: Exception) {
            logger.error("receives error url=$url,request ${json.encodeToString(data)}. response=$returnMsg")
            cleanAndReset()
            return ServerResponse(-5, "invalid request $url message $returnMsg")
        }
    }

}
