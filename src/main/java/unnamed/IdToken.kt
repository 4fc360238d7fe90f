package unnamed

import android.util.Base64
import org.json.JSONObject

/**
 * The claims of an OpenID id token (a JWT), read from its payload without checking the signature:
 * the token came straight from the partner's token endpoint.
 */
class IdToken(token: String) {
    private val claims: JSONObject = try {
        val payload = token.split(".")[1]
        JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
    } catch (e: Exception) {
        JSONObject()
    }

    val email: String?
        get() = claims.optString("email", "").ifEmpty { null }
}
