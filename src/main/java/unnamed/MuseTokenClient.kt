/*
 * Fetches a token from the GetMuseToken endpoint with a GET request signed by an HMAC-SHA256
 * scheme built from the credentials' access key, secret key, region and service. fetchToken builds
 * the unsigned request with an X-Date header. buildAuthorization turns that request into a
 * canonical request, then a string to sign, then a signature, and assembles these into the
 * Authorization header. The X-Date value is the one timestamp shared by the canonical headers, the
 * credential scope and the derived signing key, so all three must come from it. Call or response
 * failures are logged and returned as null.
 */
package unnamed

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class MuseTokenClient(val client: OkHttpClient, val credentials: Credentials) {
    /**
     * Full UTC timestamp pattern used for X-Date. dateFormat keeps only its year, month and day
     * for the credential scope.
     */
    private val dateTimeFormat: String = "yyyyMMdd'T'HHmmss'Z'"
    private val dateFormat: String = "yyyyMMdd"
    private val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")

    companion object{
        const val TAG: String = "VolcanoTokenHelper"
    }

    fun fetchToken(): String? {
        val url = "https://open.volcengineapi.com/?Action=GetMuseToken&Version=2022-01-01"
        // X-Date must be on the request before signing because canonicalRequest covers every
        // header present.
        val requestBefore: Request =
            Request.Builder().get().url(url).header("Content-Type", "application/json")
                .header("X-Date", currentDateTime()).build()
        val authorization: String = buildAuthorization(requestBefore)
        // Authorization is added only after signing, so it is left out of the canonical headers
        // and SignedHeaders.
        val request: Request = requestBefore.newBuilder().header("Authorization", authorization).build()
        try {
            val response: Response = client.newCall(request).execute()
            // A non-2xx response is closed and turned into an exception, so it reaches the same
            // log-and-null path.
            if (!response.isSuccessful) {
                response.close()
                throw RuntimeException(response.message)
            }
            val responseBody: ResponseBody = response.body!!
            val body: String = responseBody.string()
            val res = JSONObject(body)
            // A non-zero status field in the JSON body also counts as failure. On success the
            // token is read from data.muse_token.
            if (res.getInt("status") != 0) {
                throw RuntimeException(res.toString())
            }
            return res.getJSONObject("data").getString("muse_token")
        } catch (e: Exception) {
            EditorLogger.error(TAG, "getToken failed", e)
        }
        return null
    }


    private fun buildAuthorization(requestBefore: Request): String {
        val request: String = canonicalRequest(requestBefore)
        EditorLogger.debug(TAG, "canonicalRequest:" + request)
        // Reads back the X-Date already on the request so the scope and key use exactly the same
        // timestamp. A fresh time is used only if the header is missing.
        val date = requestBefore.header("X-Date") ?: currentDateTime()
        val toSign = buildStringToSign(request, date)
        EditorLogger.debug(TAG, "toSign:" + toSign)
        val signature = signature(toSign, date)
        EditorLogger.debug(TAG, "signature:" + signature)
        return listOf(
            "HMAC-SHA256 Credential=" + credentials.accessKey + "/" + credentialScope(date),
            "SignedHeaders=" + signedHeaders(requestBefore),
            "Signature=" + signature
        ).joinToString(", ")
    }

    private fun buildStringToSign(canonicalRequest: String, date: String): String {
        // Four newline-joined lines: algorithm name, full timestamp, scope, and the hex SHA-256 of
        // the canonical request.
        return listOf(
            "HMAC-SHA256",
            date,
            credentialScope(date),
            sha256Hex(canonicalRequest)
        ).joinToString("\n")
    }

    /**
     * The scope is short date/region/service/request, the same sequence that signature feeds
     * through its chain of HMAC keys.
     */
    private fun credentialScope(date: String): String {
        return listOf(
            shortDate(date),
            credentials.region,
            credentials.service,
            "request"
        ).joinToString("/")
    }


    /**
     * Header names are lowercased and sorted, and each value is looked up by its lowercased name,
     * which OkHttp matches case-insensitively. Every header line ends in a newline, and the last
     * field is the hash of an empty body.
     */
    private fun canonicalRequest(req: Request): String {
        val headers  = req.headers
        var canonicalHeaders = ""
        val headerList: MutableList<String> = mutableListOf()
        headers.names()
            .forEach { header -> headerList.add(header.lowercase(Locale.getDefault())) }
        val sortedHeaderList = headerList.sorted()
        var headerStrList = StringBuilder()
        for (e in sortedHeaderList) {
            headerStrList.append(e).append(":").append(headers[e]).append("\n")
        }
        canonicalHeaders = headerStrList.toString()
        return listOf(
            req.method,
            req.url.encodedPath,
            req.url.query ?: "",
            canonicalHeaders,
            signedHeaders(req),
            sha256Hex("")
        ).joinToString("\n")
    }


    /**
     * Joins the lowercased header names with semicolons, in the order the request returns them.
     */
    private fun signedHeaders(req: Request): String {
        var headerList: MutableList<String> = mutableListOf()
        req.headers.names()
            .forEach { header -> headerList.add(header.lowercase(Locale.getDefault())) }
        return headerList.joinToString(";")
    }

    /**
     * Input is encoded as UTF-8, Kotlin's default for toByteArray. An empty string is returned if
     * SHA-256 is unavailable.
     */
    fun sha256Hex(value: String): String {
        try {
            val sha256 = MessageDigest.getInstance("SHA-256")
            sha256.update(value.toByteArray())
            return sha256.digest().toHex()
        } catch (e: NoSuchAlgorithmException) {
        }
        return ""
    }

    fun ByteArray.toHex(): String {
        var r = ""
        for (b in this) {
            // Masks the signed byte to 0..255 and left-pads it to two digits, so byte -1 gives ff
            // and byte 10 gives 0a.
            var hex = Integer.toHexString(b.toInt() and 0xff)
            if (hex.length == 1) {
                r += "0"
            }
            r += hex
        }
        return r
    }

    private fun signature(toSign: String, date: String): String? {
        // Signing key is derived from the secret key through date, region, service and "request".
        val signingKey = try {
            val ourKeySpec = credentials.secretKey.toByteArray()
            var signingKey = ourKeySpec.hmacSha256(shortDate(date))
            signingKey = signingKey.hmacSha256(credentials.region)
            signingKey = signingKey.hmacSha256(credentials.service)
            signingKey = signingKey.hmacSha256("request")
            signingKey
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // If key derivation failed, signingKey is null, SecretKeySpec rejects it, and the method
        // returns null.
        return try {
            signingKey.hmacSha256(toSign).toHex()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The receiver is the HMAC key and data is the message. Any failure is rethrown as one
     * Exception type with a prefixed message.
     */
    @Throws(Exception::class)
    fun ByteArray?.hmacSha256(data: String): ByteArray {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(this, "HmacSHA256"))
            mac.doFinal(data.toByteArray())
        } catch (e: Exception) {
            throw Exception("Unable to calculate a request signature: " + e.message, e)
        }
    }


    /**
     * The formatter is set to UTC, so the header does not depend on the device's time zone.
     */
    private fun currentDateTime(): String {
        val dtf = SimpleDateFormat(dateTimeFormat)
        dtf.timeZone = utcTimeZone
        return dtf.format(Date())
    }

    /**
     * Parses the full timestamp and reformats only its date part. Both formatters use the default
     * zone, and Z is a literal, so the digits pass through unchanged. A parse error yields an
     * empty string.
     */
    private fun shortDate(dateTime: String): String {
        try {
            val parsed = SimpleDateFormat(dateTimeFormat).parse(dateTime)
            val dtf = SimpleDateFormat(dateFormat)
            return dtf.format(parsed)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

}
