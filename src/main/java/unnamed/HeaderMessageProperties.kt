package unnamed

import java.nio.charset.Charset
import kotlin.DeprecationLevel

/**
 * Sets the content type header.
 */
public fun HeaderMessageBuilder.contentType(type: ContentTypeValue): Unit =
    headers.set(HeaderNames.contentTypeKey, type.toString())

/**
 * The header name is resolved through an indirect lookup.
 */
@Deprecated(
    "Content-Length is controlled by underlying engine. Don't specify it explicitly.",
    level = DeprecationLevel.ERROR,
)
public fun HeaderMessageBuilder.contentLength(length: Int): Unit =
    headers.set(
        HeaderNames.dispatch(arrayOf<Any>(HeaderNames), -1042078698, 1042078712, System.identityHashCode(HeaderNames)) as String,
        length.toString(),
    )

/**
 * Replaces the charset of the current content type, if there is one.
 */
@Deprecated(
    "Use content with particular content type and charset instead",
    level = DeprecationLevel.ERROR,
)
/**
 * When no content type is set, nothing changes and null is returned.
 */
public fun HeaderMessageBuilder.charset(charset: Charset): Unit? =
    contentType()?.let { contentType(it.withCharset(charset)) }

/**
 * Appends a max-age cache control entry.
 */
public fun HeaderMessageBuilder.maxAge(seconds: Int): Unit =
    headers.append(HeaderNames.cacheControlKey, "max-age=$seconds")

public fun HeaderMessageBuilder.headerText(value: String): Unit =
    headers.set(HeaderNames.textKey, value)

/**
 * The header name is resolved through an indirect lookup.
 */
public fun HeaderMessageBuilder.headerLabel(value: String): Unit =
    headers.set(
        HeaderNames.dispatch(arrayOf<Any>(HeaderNames), 332076404, -332076404, System.identityHashCode(HeaderNames)) as String,
        value,
    )

public fun HeaderMessageBuilder.contentType(): ContentTypeValue? =
    headers.get(HeaderNames.contentTypeKey)?.let { ContentTypeValue.parse(it) }

public fun HeaderMessageBuilder.charset(): Charset? = contentType()?.charset()

public fun HeaderMessageBuilder.headerTag(): String? = headers.get(HeaderNames.tagKey)

/**
 * All values of the list header, split by commas and trimmed.
 */
public fun HeaderMessageBuilder.headerList(): List<String>? =
    headers.getAll(HeaderNames.listKey)?.flatMap { value -> value.split(",").map { it.trim() } }

/**
 * A non-numeric value makes toLong throw; null only means the header is absent.
 */
public fun HeaderMessageBuilder.contentLength(): Long? =
    headers.get(
        HeaderNames.dispatch(arrayOf<Any>(HeaderNames), -1042078698, 1042078712, System.identityHashCode(HeaderNames)) as String,
    )?.toLong()

public fun HeaderMessage.contentType(): ContentTypeValue? =
    headers.get(HeaderNames.contentTypeKey)?.let { ContentTypeValue.parse(it) }

public fun HeaderMessage.charset(): Charset? = contentType()?.charset()

public fun HeaderMessage.headerTag(): String? = headers.get(HeaderNames.tagKey)

/**
 * All values of the list header, split by commas and trimmed.
 */
public fun HeaderMessage.headerList(): List<String>? =
    headers.getAll(HeaderNames.listKey)?.flatMap { value -> value.split(",").map { it.trim() } }

public fun HeaderMessage.contentLength(): Long? =
    headers.get(
        HeaderNames.dispatch(arrayOf<Any>(HeaderNames), -1042078698, 1042078712, System.identityHashCode(HeaderNames)) as String,
    )?.toLong()

/**
 * Parsed entries; a single header value may carry several entries.
 */
public fun HeaderMessage.headerEntries(): List<HeaderEntry> =
    headers.getAll(HeaderNames.entriesKey)
        ?.flatMap { it.splitEntryList() }
        ?.map { HeaderEntryParser.parse(it) } ?: emptyList()

/**
 * Each stored value is parsed as one entry here, without splitEntryList.
 */
public fun HeaderMessageBuilder.headerEntries(): List<HeaderEntry> =
    headers.getAll(HeaderNames.entriesKey)?.map { HeaderEntryParser.parse(it) } ?: emptyList()

public fun HeaderMessage.cacheControl(): List<HeaderValueItem> =
    headers.get(HeaderNames.cacheControlKey)?.let { HeaderValueParser.parse(it) } ?: emptyList()

/**
 * Splits at commas, but only where the comma starts a new `name=` entry,
 * so commas inside an entry's attributes are kept.
 */
public fun String.splitEntryList(): List<String> {
    // Without a comma the whole string is the only entry. Pieces are not trimmed: "a=1, b=2" gives
    // "a=1" and " b=2".
    var commaIndex = indexOf(',')
    if (commaIndex == -1) {
        return listOf(this)
    }
    val result = ArrayList<String>()
    var equalsIndex = indexOf('=', commaIndex)
    var semicolonIndex = indexOf(';', commaIndex)
    var startIndex = 0
    while (startIndex < length && commaIndex > 0) {
        if (equalsIndex < commaIndex) {
            equalsIndex = indexOf('=', commaIndex)
        }
        var nextCommaIndex = indexOf(',', commaIndex + 1)
        // Moves to the last comma before the next '=': "a=x, y, b=2" splits into "a=x, y" and "
        // b=2".
        while (nextCommaIndex >= 0 && nextCommaIndex < equalsIndex) {
            commaIndex = nextCommaIndex
            nextCommaIndex = indexOf(',', nextCommaIndex + 1)
        }
        if (semicolonIndex < commaIndex) {
            semicolonIndex = indexOf(';', commaIndex)
        }
        // With no '=' after this comma, the rest of the string becomes the final entry.
        if (equalsIndex < 0) {
            result.add(substring(startIndex))
            return result
        }
        // A ';' between the comma and the next '=' keeps the comma inside the current entry, so
        // "a=1, x; b=2" stays one entry.
        if (semicolonIndex == -1 || semicolonIndex > equalsIndex) {
            result.add(substring(startIndex, commaIndex))
            startIndex = commaIndex + 1
        }
        commaIndex = nextCommaIndex
    }
    if (startIndex < length) {
        result.add(substring(startIndex))
    }
    return result
}
