package unnamed

/**
 * Level ERROR turns every call into a compile error; the body only throws.
 */
@Deprecated(
    message = "Url is not a data class anymore. Please use URLBuilder(url)",
    replaceWith = ReplaceWith("URLBuilder(this)"),
    level = DeprecationLevel.ERROR
)
@Suppress("UNUSED_PARAMETER")
public fun WebUrl.copyUrl(
    scheme: WebScheme = this.scheme(),
    hostName: String = this.hostName(),
    port: Int = this.port(),
    encodedPath: String = this.encodedPath(),
    parameters: QueryParameters = this.parameters(),
    fragment: String = this.fragment(),
    user: String? = this.user(),
    password: String? = this.password(),
    trailingQuery: Boolean = this.trailingQuery()
): WebUrl = error("Please use URLBuilder(url)")

/**
 * [host] followed by the host with port when the port is set and differs from the scheme's default,
 * otherwise by the host name.
 */
public fun WebUrl.hostAndPort(): String = buildString {
    // host() here is the extension below, so the text starts with the encoded user info, not the
    // host name.
    append(host())
    // Port 0 counts as unset. With the usual default of 80 for http, port 8080 appends host with
    // port, while port 80 appends only hostName.
    if (this@hostAndPort.port() != 0 &&
        this@hostAndPort.port() != this@hostAndPort.scheme().defaultPort()) {
        append(WebUrlFormat.hostWithPort(this@hostAndPort))
    } else {
        append(this@hostAndPort.hostName())
    }
}

/**
 * Scheme name and "://" followed by the same text as [hostAndPort].
 */
public fun WebUrl.url(): String = buildString {
    append(this@url.scheme().name())
    append("://")
    // Same user info prefix and port rule as hostAndPort.
    append(host())
    if (this@url.port() != 0 &&
        this@url.port() != this@url.scheme().defaultPort()) {
        append(WebUrlFormat.hostWithPort(this@url))
    } else {
        append(this@url.hostName())
    }
}

/**
 * Builds only the user info through appendUserInfo; no host name is appended.
 */
public fun WebUrl.host(): String = buildString {
    WebUrlFormat.appendUserInfo(this, this@host.encodedUser(), this@host.encodedPassword())
}
