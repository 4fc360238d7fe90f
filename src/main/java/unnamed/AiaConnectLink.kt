/*
 * Builds two account-binding links for a token by filling placeholders in fixed templates: a web
 * portal link, whose template portalUrl picks from a staging flag and which gets a language code
 * and the token, and an app deep link, which gets only the token. Both builders return null when
 * the token has no connection token.
 */
package unnamed

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.AiaToken

class AiaConnectLink(val token: AiaToken) {
    companion object {
        const val AUTH_URL_TEMPLATE =
            "aiaconnecthk://accountbinding?token={{connectionToken}}&mode=dpp&callback=diningapp.aia"
        const val LANG_PLACEHOLDER = "{{langStr}}"
        const val TOKEN_PLACEHOLDER = "{{connectionToken}}"
        const val CALLBACK = "diningapp.aia"

        // Staging builds use the UAT portal, all others the production one.
        fun portalUrl(): String {
            val context = NorviTixApplication.getInstance(
                arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication
            return if (context.resources.getBoolean(com.norvitix.mpsdk.R.bool.is_staging)) {
                PortalUrls.UAT
            } else {
                PortalUrls.PROD
            }
        }
    }

    /**
     * Every URL here ends in the same path, which carries both placeholders, so each must pass
     * through buildPortalUrl's replace calls before use.
     */
    object PortalUrls {
        private const val PORTAL_PATH: String = "{{langStr}}/aia-connect/account-binding/portal-login.html?mode=dpp&token={{connectionToken}}&aa.src=oreo-welcome-page&callback=diningapp.aia"
        const val SIT: String = "https://wwwsit.aia.com.hk/$PORTAL_PATH"
        const val PROD: String = "https://www.aia.com.hk/$PORTAL_PATH"
        const val UAT: String = "https://wwwuat2.aia.com.hk/$PORTAL_PATH"
    }

    fun buildPortalUrl(): String? {
        token.connectionToken?.let { connectionToken ->
            val context = NorviTixApplication.getInstance(
                arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication
            val language = (NorviTixApplication.getInstance(
                arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getSettings().getLanguage()
            // The setting is compared with localized resource strings: the Hong Kong and Taiwan
            // entries both give "zh-hk", the mainland entry gives "zh-cn", and any other setting,
            // null included, falls back to "en".
            val langStr = when (language) {
                context.getString(R.string.language_zh_hk), context.getString(R.string.language_zh_tw) -> "zh-hk"
                context.getString(R.string.language_zh_cn) -> "zh-cn"
                else -> "en"
            }
            // The language is substituted first, so a token that happens to contain the language
            // placeholder is left intact.
            return portalUrl().replace(LANG_PLACEHOLDER, langStr)
                .replace(TOKEN_PLACEHOLDER, connectionToken)
        }
        return null
    }

    fun buildAuthUrl(): String? {
        // Only the token is filled, because the deep-link template has no language placeholder.
        token.connectionToken?.let { connectionToken ->
            return AUTH_URL_TEMPLATE.replace(TOKEN_PLACEHOLDER, connectionToken)
        }
        return null

    }
}
