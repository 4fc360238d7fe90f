/*
 * Immutable HTTP request description; defaults to GET, form-urlencoded bodies and the common
 * parameters turned on.
 */
package unnamed

import com.ss.ugc.effectplatform.bridge.network.HTTPMethod

class NetRequest(
    val url: String,
    val method: HTTPMethod = HTTPMethod.GET,
    val headers: Map<String, String>? = null,
    val bodyParams: Map<String, Any>? = null,
    val contentType: String = "application/x-www-form-urlencoded",
    val useCommParam: Boolean = true,
)
