package unnamed

import io.ktor.http.CookieEncoding

/**
 * Cookie with name, encoding, maxAge, expires, domain, path, secure, httpOnly, extensions fields.
 */
public data class Cookie(
    public val name: String,
    public val value: String,
    public val encoding: CookieEncoding = CookieEncoding.URI_ENCODING,
    public val maxAge: Int = 0,
    public val expires: ExpiryDate? = null,
    public val domain: String? = null,
    public val path: String? = null,
    public val secure: Boolean = false,
    public val httpOnly: Boolean = false,
    public val extensions: Map<String, String> = mapOf()
)
