/*
 * Fetches an access token over HTTP with a request signed by an HMAC-SHA256 scheme derived from
 * the access and secret keys. The constructor sets the signing date, query, method and content
 * hash once. requestToken then builds the canonical request with canonicalHeaders, wraps it
 * through stringToSign and credentialScope, and derives a chained signing key. It sends the
 * resulting Authorization header on an asynchronous OkHttp call. The callback resumes the
 * coroutine with the token, with an empty string on an unsuccessful or unparseable reply, or with
 * an exception on transport failure.
 */
package unnamed

import android.text.TextUtils

import com.ss.android.ugc.cut_log.LogUtil

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class TokenRequester(
    ak: String,
    sk: String
): CoroutineScope {
    var accessKey: String = ak
    var secretKey: String = sk
    var signingCredentials: SigningCredentials = SigningCredentials()
    var requestParams: RequestParams = RequestParams()
    /**
     * This field holds the hex digest passed on as the request content hash, not the fetched
     * token. requestToken returns the token without storing it here.
     */
    var token: String = "";

    /**
     * This block must run before any signing. The date set here is reused by credentialScope,
     * stringToSign and the X-Date header, so every request from one instance carries the date from
     * construction time.
     */
    init {
        this.token = SignUtils.hexDigest("");

        signingCredentials.accessKey = this.accessKey;
        signingCredentials.secretKey = this.secretKey;
        signingCredentials.date = SignUtils.utcNow();

        requestParams.canonicalQuery = "Action=GetMuseToken&Version=2022-01-01";
        requestParams.method = "GET";
        requestParams.putContentHashAndDate(token, signingCredentials.date);
    }

    /**
     * Blocks the calling thread until the OkHttp callback resumes the suspended continuation.
     */
    fun getTokenBlocking(): String {
        return runBlocking {
            requestToken()
        }
    }

    /**
     * Sorting keeps the names in a fixed order. With the current three names the result is
     * content-type;host;x-date, and it is used both in canonicalHeaders and in the SignedHeaders
     * field.
     */
    fun signedHeaders(): String {
        val arr = ArrayList<String>()
        arr.add("content-type")
        arr.add("host")
        arr.add("x-date")
        arr.sort()
        return TextUtils.join(";", arr)
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    suspend fun requestToken(): String = suspendCoroutine { cntinuation ->

        val client = OkHttpClient.Builder().build()

        val canonicalRequest = canonicalHeaders()
        val stringToSign = stringToSign(canonicalRequest)

        // The key is chained: HMAC of the short date keyed by the secret bytes, then the region,
        // the service and the literal request, each keyed by the previous result.
        var signing_key: ByteArray?
        try {
            signing_key = secretKey.toByteArray(
                StandardCharsets.UTF_8
            )
            signing_key = SignUtils.hmacSha256(
                signing_key, SignUtils.shortDate(
                    signingCredentials.date
                )
            )
            signing_key = SignUtils.hmacSha256(
                signing_key, signingCredentials.region
            )
            signing_key = SignUtils.hmacSha256(
                signing_key, signingCredentials.service
            )
            signing_key = SignUtils.hmacSha256(
                signing_key, "request"
            )

        } catch (e: Exception) {
            signing_key = null
            e.printStackTrace()
        }

        var signature: String?
        try {
            signature =
                SignUtils.hexEncode(
                    SignUtils.hmacSha256(
                        signing_key, stringToSign
                    )
                )
        } catch (e: Exception) {
            signature = null
            e.printStackTrace()
        }

        val credentialScope = credentialScope("request")
        // Produces, for example, HMAC-SHA256 Credential=AK/D/R/S/request,
        // SignedHeaders=content-type;host;x-date, Signature=hexstring, where D, R and S are the
        // short date, region and service.
        val authorization = StringBuilder("HMAC-SHA256")
            .append(" ")
            .append("Credential=").append(accessKey).append("/").append(credentialScope).append(", ")
            .append("SignedHeaders=").append(signedHeaders()).append(", ")
            .append("Signature=").append(signature)
            .toString()
        LogUtil.d("TokenRequester", "authorization: $authorization")

        val request = Request.Builder()
            .url("https://open.volcengineapi.com/?Action=GetMuseToken&Version=2022-01-01")
            .header("Authorization", authorization)
            .header("Content-Type", "application/json")
            .header("Host", "open.volcengineapi.com")
            .header("X-Date", signingCredentials.date)
            .get()
            .build()

        // Each branch of this callback resumes the continuation exactly once, either with a value
        // or with an exception.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.d("TokenRequester", "get token request onFailure: ${e.message}")
                cntinuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx reply yields an empty token instead of an exception, so callers have
                // to treat an empty string as failure.
                if (!response!!.isSuccessful) {
                    LogUtil.d("TokenRequester","fail getting token with UNSUCCESSFUL response! reset token to empty string")
                    response.close()
                    cntinuation.resume("")
                    return
                }
                try {
                    val responseJson = JSONObject(response.body!!.string())
                    // A status of 0 in the reply body means success, and the token is then read
                    // from data.muse_token.
                    if (responseJson.getInt("status") == 0) {
                        val token = responseJson.getJSONObject("data").getString("muse_token")
                        cntinuation.resume(token)
                    } else {
                        LogUtil.d("TokenRequester","fail getting token with SUCCESSFUL response! reset token to empty string")
                        cntinuation.resume("")
                    }
                } catch (e: Exception) {
                    LogUtil.d("TokenRequester", "fail parsing token response: ${e.message}")
                    response.close()
                    cntinuation.resume("")
                }
            }
        })

    }

    /**
     * Each signed header present in requestParams.headers becomes a name:value line ending in a
     * newline, and absent headers are skipped. Joining with newlines leaves a blank line between
     * that header block and the signed-header list, which is followed by the x-content-sha256
     * value.
     */
    fun canonicalHeaders(): String {
        val headers = signedHeaders().split(";")
        val sb = StringBuilder()
        val hm = requestParams.headers
        for (header in headers) {
            if (hm.containsKey(header)) {
                sb.append(header).append(":").append(hm[header]).append("\n")
            }
        }
        val canonicalRequests = listOf<String?>(
            requestParams.method,
            requestParams.canonicalUri,
            requestParams.canonicalQuery,
            sb.toString(),
            signedHeaders(),
            requestParams.headers["x-content-sha256"]
        )
        return TextUtils.join("\n", canonicalRequests)
    }

    /**
     * Joins the algorithm name, the signing date, the credential scope and the hex digest of the
     * canonical request, one per line.
     */
    fun stringToSign(str: String): String {
        val stringToSign =
            listOf<String?>(
                "HMAC-SHA256", signingCredentials.date, credentialScope("request"),
                SignUtils.hexDigest(str)
            )
        return TextUtils.join("\n", stringToSign)
    }

    /**
     * With short date D, region R and service S, a call with request as the terminator returns
     * D/R/S/request.
     */
    fun credentialScope(terminator: String): String {
        val scopes = listOf<String?>(
            SignUtils.shortDate(
                signingCredentials.date
            ),
            signingCredentials.region,
            signingCredentials.service, terminator
        )
        return TextUtils.join("/", scopes)
    }
}
