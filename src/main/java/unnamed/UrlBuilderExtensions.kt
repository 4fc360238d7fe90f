/*
 * Extension functions that read and edit a UrlBuilder, whose path is kept as a list of already
 * encoded segments. The appending functions encode their input, merge it with the current segments
 * and write the result back with setPathSegments. encodedPath joins the segments into a string and
 * setEncodedPath parses one. authority and userAndPassword render parts of the URL as text, and
 * set applies optional fields before a configuration block.
 */
package unnamed

public const val DEFAULT_PORT: Int = 0

/**
 * Appends the string representation of this url to [out].
 */
private fun <A : Appendable> UrlBuilder.appendTo(out: A): A {
    out.append(getProtocol().getName())

    // For file and mailto the output stops after the scheme-specific part, with no query or
    // fragment.
    when (getProtocol().getName()) {
        "file" -> {
            out.appendHex(getHost(), encodedPath())
            return out
        }

        "mailto" -> {
            out.appendMailto(userAndPassword(), getHost())
            return out
        }
    }

    out.append("://")
    out.append(authority())
    UrlUtils.appendUrlFullPath(out, encodedPath(), getParameters(), getTrailingQuery())

    if (getFragment().isNotEmpty()) {
        out.append('#')
        out.append(getFragment())
    }
    return out
}

private fun <A : Appendable> A.appendMailto(hexString: String, encodedPath: String) {
    append(":")
    append(hexString)
    append(encodedPath)
}

private fun <A : Appendable> A.appendHex(hexString: String, encodedPath: String) {
    append("://")
    append(hexString)
    // Ensures a slash between host and path, so host "h" and path "a/b" give "://h/a/b".
    if (!encodedPath.startsWith('/')) append('/')
    append(encodedPath)
}

/**
 * Returns a new UrlBuilder filled from this one by UrlUtils.copyFrom.
 */
public fun UrlBuilder.copy(): UrlBuilder = UrlUtils.copyFrom(UrlBuilder(), this)

public fun UrlBuilder.userAndPassword(): String = buildString {
    UrlUtils.appendUserAndPassword(this, getUser(), getPassword())
}

public fun UrlBuilder.appendPathSegments(
    components: List<String>,
    isEncoded: Boolean = false
): UrlBuilder {
    val actualComponents = if (!isEncoded) {
        components.flatMap { it.split(*charArrayOf()) }
    } else {
        components
    }
    return appendEncodedPathSegments(actualComponents.map { UrlEncoding.encodePathSegment(it) })
}

public fun UrlBuilder.appendPathSegments(components: Array<String>, isUnion: Boolean = false): UrlBuilder {
    return appendPathSegments(components.toList(), isUnion)
}

@Deprecated(message = "Plesae use method with boolean parameter", level = DeprecationLevel.HIDDEN)
public fun UrlBuilder.appendPathSegments(components: List<String>): UrlBuilder {
    return appendPathSegments(components, false)
}

@Deprecated(message = "Plesae use method with boolean parameter", level = DeprecationLevel.HIDDEN)
public fun UrlBuilder.appendPathSegments(vararg components: String): UrlBuilder {
    return appendPathSegments(components.toList(), false)
}

@Deprecated(message = "Please use appendPathSegments method", replaceWith = ReplaceWith("this.appendPathSegments(components"))
public fun UrlBuilder.pathComponents(vararg components: String): UrlBuilder = appendPathSegments(components.toList())

@Deprecated(message = "Please use appendPathSegments method", replaceWith = ReplaceWith("this.appendPathSegments(components"))
public fun UrlBuilder.pathComponents(components: List<String>): UrlBuilder = appendPathSegments(components)

/**
 * Replaces the path segments with [components], each one encoded.
 */
public fun UrlBuilder.path(vararg components: String) {
    // Unlike appendPathSegments, this replaces the current segments and uses encodePath rather
    // than encodePathSegment.
    setPathSegments(components.map { value -> UrlEncoding.encodePath(value) })
}

/**
 * Appends already encoded path components:  `"a/b" + "c/d" -> "a/b/c/d"`.
 */
public fun UrlBuilder.appendEncodedPathSegments(components: List<String>): UrlBuilder {
    // remove if base is "c/d/" + append "/a/b" -> treat leading slash as to remove.
    // if both base + new [0] == '/' -> single '/'
    // if either base last / or new[] first / -> rm that element
    val leadingSlashInNew = components.size > 1 && components.first().isEmpty() && getPathSegments().isNotEmpty()
    val trailingSlashInBase = getPathSegments().size > 1 && getPathSegments().last().isEmpty() && components.isNotEmpty()
    // For example, base ["a", ""] ("a/") plus ["", "b"] ("/b") sets both flags, so one empty
    // segment is dropped from each side and the path becomes ["a", "b"], joined as "a/b". A lone
    // empty component never counts as a leading slash, since more than one component is required.
    val newSegments = when {
        leadingSlashInNew && trailingSlashInBase -> getPathSegments().dropLast(1) + components.drop(1)
        leadingSlashInNew -> getPathSegments() + components.drop(1)
        trailingSlashInBase -> getPathSegments().dropLast(1) + components
        else -> getPathSegments() + components
    }
    setPathSegments(newSegments)
    return this
}

/**
 * Appends already encoded path components:  `"a/b" + "c/d" -> "a/b/c/d"`.
 */
public fun UrlBuilder.appendEncodedPathSegments(vararg components: String): UrlBuilder {
    return appendEncodedPathSegments(components.toList())
}

// -------------------------------------------

internal fun UrlBuilder.authority(): String {
    // User info comes first, so the result is userAndPassword followed by the host and an optional
    // port.
    val builder = StringBuilder()
    builder.append(userAndPassword())
    builder.append(getHost())
    // A port of 0 (the DEFAULT_PORT value) or the protocol's default port is left out: 8080 with
    // default 80 gives "host:8080", while 80 gives just "host".
    if (getPort() != 0 && getPort() != getProtocol().getDefaultPort()) {
        builder.append(":")
        builder.append(getPort().toString())
    }
    return builder.toString()
}

// -------------------------------------------

internal fun UrlBuilder.encodedPath(): String = joinPath(getPathSegments())

// -------------------------------------------

internal fun UrlBuilder.setEncodedPath(encodedPath: String) {
    val segments = when {
        // Blank input, including whitespace only, clears the path, and a lone "/" maps to the root
        // path.
        encodedPath.isBlank() -> emptyList<String>()

        encodedPath == "/" -> UrlPaths.rootPath()

        else -> encodedPath.split(*charArrayOf()).toMutableList()
    }
    setPathSegments(segments)
}

private fun joinPath(segments: List<String>): String {
    val segmentsSize = segments.size
    // No segments gives "", a single empty segment gives "/", and ["", "a"] gives "/a" because the
    // empty first segment becomes the leading slash.
    if (segmentsSize == 0) return ""
    if (segmentsSize == 1) return segments.first().let { if (it.isEmpty()) "/" else it }

    return segments.joinToString("/")
}
// -------------------------------------------

/**
 * Configure [UrlBuilder] using the provided values.
 */
public fun UrlBuilder.set(
    scheme: String? = null,
    urlHost: String? = null,
    urlPort: Int? = null,
    encodedPath: String? = null,
    block: UrlBuilder.() -> Unit = {}
) {
    // Each non-null argument is applied in this order and block runs last, so settings made in
    // block override the arguments.
    scheme?.let {
        setProtocol(UrlProtocol.Companion.fromName(it))
    }

    urlHost?.let {
        setHost(it)
    }

    urlPort?.let {
        setPort(it)
    }

    encodedPath?.let {
        setEncodedPath(it)
    }

    block.invoke(this)
}
