/*
 * Decides whether a header value must be wrapped in double quotes and builds the quoted form. A
 * value needs quoting when it is empty or contains any separator, space or line-break character
 * from the token-special set. The exception is a value that is already a well-formed quoted string
 * whose inner quotes are all backslash-escaped.
 */
package unnamed

import kotlin.text.indexOf
import kotlin.text.lastIndex

private val tokenSpecials = setOf(
    '(', ')', '<', '>', '@',
    ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}',
    ' ', '\t', '\n', '\r'
)
fun String.needsQuoting(): Boolean = requiresQuoting(this)
fun HeaderValuesBuilder.appendHeaderValue(name: String, value: ParameterizedHeaderValue) {
    append(name, value.toString())
}
fun String.quoteIfNeeded() = if (requiresQuoting(this)) quote() else this

private fun appendMaybeQuoted(string: String, out: StringBuilder) {
    if (string.needsQuoting()) out.append(string.quote()) else out.append(string)
}

private fun requiresQuoting(string: String): Boolean {
    // An empty value cannot stand as a bare token, so it becomes "".
    if (string.isEmpty()) return true
    if (string.isQuotedString()) return false
    for (c in string) {
        if (c in tokenSpecials) return true
    }
    return false
}

private fun String.isQuotedString(): Boolean {
    if (length < 2) return false
    if (first() != '"' || last() != '"') return false  // Must start and end with a double quote.
    // The search starts at index 1 to skip the opening quote, and each quote found must be either
    // the last character or escaped.
    var previous = 1
    while (true) {
        previous = indexOf('"', previous)
        if (previous == lastIndex) return true

        var escaped = false
        // Counts the backslashes directly before the quote, where an odd count means escaped: in
        // "a\"b" the inner quote at 3 has one backslash, so the scan moves on and stops at the
        // closing quote at 5.
        for (i in (previous - 1) downTo 0) {
            if (this[i] == '\\')
                escaped = !escaped
            else
                break
        }
        if (!escaped) return false  // Not preceded by an odd number of backslashes.

        previous += 1  // Start next search immediately after the previous '"'.
        if (previous >= length) return true
    }
}

fun String.quote(): String = buildString { appendQuoted(this@quote, this) }

private fun appendQuoted(string: String, out: StringBuilder) {
    out.append('"')
    for (c in string) {
        // Escapes backslash first in the same pass, so added escapes are never doubled.
        when (c) {
            '\\' -> out.append("\\\\")
            '\n' -> out.append("\\n")
            '\r' -> out.append("\\r")
            '\t' -> out.append("\\t")
            '"' -> out.append("\\\"")
            else -> out.append(c)
        }
    }
    out.append('"')
}
