/*
 * Extension helpers that add a charset parameter to a media content type and read one back from a
 * parameterized header value, giving null when it is absent or unusable.
 */
package unnamed

import java.nio.charset.Charset

fun MediaContentType.withCharset(charset: Charset): MediaContentType {
    return withParameter("charset", CharsetNames.nameOf(charset))
}

/**
 * The charset is added only when getContentType() equals "text", ignoring case; any other type is
 * returned unchanged.
 */
fun MediaContentType.withCharsetIfText(charset: Charset): MediaContentType =
    if (getContentType().lowercase() == "text") {
        withParameter("charset", CharsetNames.nameOf(charset))
    } else {
        this
    }

fun ParameterizedHeaderValue.charsetOf(): Charset? {
    val charset = parameter("charset")
    return if (charset != null) {
        try {
            Charset.forName(charset)
        } catch (e: IllegalArgumentException) {
            null
        }
    } else {
        null
    }
}
