/*
 * Helpers that convert between URL forms and write URL text. Parsing and copying fill a fresh
 * MutableUrl through parseFrom, copyFromBuilder or copyFromUrl, and then build it into a UrlInfo.
 * The append functions write user info, path and query into a builder. The copy functions always
 * give the target a new parameters builder of its own.
 */
package unnamed

public fun parseUrl(urlString: String): UrlInfo = parseMutableUrl(urlString).build()

/**
 * The UrlInfo is built from a copy, so the given builder is never the one that gets built.
 */
public fun buildUrl(builder: MutableUrl): UrlInfo = MutableUrl().copyFromBuilder(builder).build()

public fun parseMutableUrl(urlString: String): MutableUrl {
    return MutableUrl().parseFrom(urlString)
}

public fun mutableUrlOf(url: UrlInfo): MutableUrl {
    return MutableUrl().copyFromUrl(url)
}

public fun copyMutableUrl(builder: MutableUrl): MutableUrl {
    return MutableUrl().copyFromBuilder(builder)
}

/**
 * Copies every part of [other] into this builder; the parameters are copied into a fresh builder.
 */
public fun MutableUrl.copyFromBuilder(other: MutableUrl): MutableUrl {
    protocol = other.protocol
    host = other.host
    port = other.port
    encodedPathSegments = other.encodedPathSegments
    encodedUser = other.encodedUser
    encodedPassword = other.encodedPassword
    encodedParameters = newQueryParametersBuilder().apply { appendAllFrom(other.encodedParameters) }
    encodedFragment = other.encodedFragment
    trailingQuery = other.trailingQuery
    return this
}

/**
 * Copies every part of [url] into this builder; the query is parsed without decoding.
 */
public fun MutableUrl.copyFromUrl(url: UrlInfo): MutableUrl {
    protocol = url.protocol
    host = url.host
    port = url.port
    // This takes the encoded path string, whereas copyFromBuilder takes path segments.
    encodedPath = url.encodedPath
    encodedUser = url.encodedUser
    encodedPassword = url.encodedPassword
    // decode = false keeps the query encoded, which matches the encodedParameters target.
    encodedParameters = newQueryParametersBuilder().apply { appendAll(parseQuery(url.encodedQuery, decode = false)) }
    encodedFragment = url.encodedFragment
    trailingQuery = url.trailingQuery
    return this
}

public val UrlInfo.encodedPathAndQuery: String
    get() = buildString {
        appendPathAndQuery(this, encodedPath, encodedQuery, trailingQuery)
    }

public val UrlInfo.hostWithPort: String
    get() = "$host:$port"

public fun UrlInfo.isAbsolutePath(): Boolean {
    // A path counts as absolute when its first segment is the empty string. An empty segment list
    // counts as relative.
    return pathSegments.firstOrNull() == ""
}

public fun UrlInfo.isRelativePath(): Boolean {
    return !isAbsolutePath()
}

public fun MutableUrl.hasAbsolutePath(): Boolean {
    return pathSegments.firstOrNull() == ""
}

public val MutableUrl.hasRelativePath: Boolean
    get() = !hasAbsolutePath()

// Appends "user[:password]@" when a user is present.
public fun appendUserAndPassword(builder: StringBuilder, user: String?, password: String?) {
    // Without a user nothing is written, even if a password is given.
    if (user == null) return
    builder.append(user)
    if (password != null) {
        builder.append(':')
        builder.append(password)
    }
    builder.append("@")
}

public fun appendPathAndQuery(builder: Appendable, encodedPath: String, encodedQuery: String, trailingQuery: Boolean) {
    // A slash is added only for a non-blank path that lacks one. "a/b" becomes "/a/b", while ""
    // and "/a" stay as given.
    if (encodedPath.isNotBlank() && !encodedPath.startsWith("/")) {
        builder.append('/')
    }
    builder.append(encodedPath)
    // An empty query with trailingQuery set still writes a bare "?".
    if (encodedQuery.isNotEmpty() || trailingQuery) {
        builder.append("?")
    }
    builder.append(encodedQuery)
}

public fun appendPathAndParameters(appendable: Appendable, encodedPath: String, parameters: QueryParametersBuilder, trailingQuery: Boolean) {
    if (encodedPath.isNotBlank() && !encodedPath.startsWith("/")) {
        appendable.append('/')
    }
    appendable.append(encodedPath)
    if (!parameters.isEmpty() || trailingQuery) {
        appendable.append("?")
    }

    // A name without values is written alone, otherwise once per value as "name=value".
    parameters.entries().flatMap { (name, values) ->
        if (values.isEmpty()) listOf(name to null) else values.map { name to it }
    }.joinTo(appendable, separator = "&", transform = {
        val (name, value) = it
        if (value == null) name else "$name=$value"
    })
}
