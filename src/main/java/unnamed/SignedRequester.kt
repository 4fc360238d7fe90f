/*
 * Sends network requests through the NetworkEnvironment held in overrideTime and parses the JSON
 * replies into ApiResponse objects. Each call builds its URL with request(), passes it through the
 * environment's URL transformer, attaches headers from buildHeaders(), runs the client with a
 * timeout of 60000 and decodes the returned bytes as UTF-8. fetch sends no body and returns null
 * on any exception. fetchWithElement sends the payload bytes and turns any exception into an error
 * response.
 */
package unnamed

import android.net.Uri
import com.bytedance.bdtracker.n_2
import org.json.JSONObject

class SignedRequester(
    @JvmField var overrideTime: NetworkEnvironment
) {
    /**
     * Copies the provider's headers when a provider exists and its map is not empty, then hands
     * the map to appendCommonHeaders, which gives the result; with no provider, only the common
     * headers are added.
     */
    fun buildHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>(2)
        overrideTime.getHeaderProvider()?.getHeaders()?.let { sdkHeaders ->
            if (sdkHeaders.isNotEmpty()) {
                headers.putAll(sdkHeaders)
            }
        }

        return appendCommonHeaders(headers, overrideTime)
    }

    // Returns null when the request or the parsing fails.
    fun fetch(endpoint: String, config: RequestConfig): ApiResponse<QueryResponse>? = runCatching {
        // Method code 0 goes out with a null body, while fetchWithElement uses code 1 with payload
        // bytes.
        val method: Byte = 0
        val body = null

        val result = overrideTime.getNetworkClient()
            .execute(
                method,
                overrideTime.urlConfig.urlTransformer.transform(request(endpoint, config.getQueryParams())),
                body,
                buildHeaders(),
                0.toByte(),
                true,
                60000,
            ).toString(Charsets.UTF_8)

        ApiResponse.Factory.fromJson(result, QueryResponse::class.java)
    }.getOrNull()

    /**
     * Never returns null: any exception from building the URL, sending or parsing becomes
     * ApiResponse.Factory.fromError.
     */
    fun fetchWithElement(
        endpoint: String,
        element: RequestPayload,
        config: RequestConfig
    ): ApiResponse<n_2> = runCatching {
        val method: Byte = 1
        val timeout = 60000
        val keepAlive = true
        val redirects = 0.toByte()

        val result = overrideTime.getNetworkClient()
            .execute(
                method,
                overrideTime.urlConfig.urlTransformer.transform(request(endpoint, config.getQueryParams())),
                element.toByteArray(),
                buildHeaders(),
                redirects,
                keepAlive,
                timeout,
            ).toString(Charsets.UTF_8)

        ApiResponse.Factory.fromJson(result, n_2::class.java)
    }.getOrElse {
        ApiResponse.Factory.fromError(it)
    }

    /**
     * Adds each JSON key whose optString value is not empty as a query parameter and skips the
     * rest, so endpoint "/p" with {"a":1,"b":""} gives "/p?a=1".
     */
    fun request(endpoint: String, params: JSONObject): String {
        val builder = Uri.parse(endpoint).buildUpon()
        params.keys().forEach { key ->
            val value = params.optString(key)
            if (!value.isNullOrEmpty()) {
                builder.appendQueryParameter(key, params.optString(key))
            }
        }
        return builder.build().toString()
    }
}
