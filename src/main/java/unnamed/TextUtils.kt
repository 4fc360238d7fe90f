/*
 * String helpers that escape five HTML-sensitive characters, split a string at the first
 * delimiter, and convert case. Case conversion maps ASCII letters by adding or subtracting 32 and
 * defers to the standard library only for codes 128 and above. The case helpers return the same
 * string object when nothing would change; otherwise they copy the unchanged prefix and convert
 * from the first differing character onward.
 */
package unnamed

internal fun String.escapeHtml(): String {
    if (isEmpty()) return this
    val builder = StringBuilder(length)

    for(ch in this) {
        val entity = when(ch) {
            '\"' -> "&quot;"
            '&' -> "&amp;"
            '<' -> "&lt;"
            '>' -> "&gt;"
            '\'' -> "&#x27;"
            else -> {
                // Any character other than the five escaped ones is copied as is, and continue
                // skips the entity append below.
                builder.append(ch)
                continue
            }
        }

        builder.append(entity)
    }

    return builder.toString()
}

internal fun String.splitOnce(delim: String, fallback: () -> Pair<String, String>): Pair<String, String> {
    // Only the first occurrence counts, so "a=b=c" split on "=" gives "a" and "b=c". The fallback
    // runs only when the delimiter is absent.
    val idx = this.indexOf(delim)
    return if (idx == -1) {
        fallback()
    } else {
        val head = this.substring(0,idx)
        val tail = this.substring(idx+delim.length)
        head to tail
    }
}

internal fun String.lowerCaseString(): String {
    val firstIndex = this.indexOfFirst { it.lowerChar() != it }
    if (firstIndex == -1) return this
    return StringBuilder(this.length).apply {
        append(this@lowerCaseString, 0, firstIndex)
        for (i in firstIndex..this@lowerCaseString.lastIndex) {
            append(this@lowerCaseString[i].lowerChar())
        }
    }.toString()
}

internal fun String.upperCaseString(): String {
    val firstIndex = this.indexOfFirst { it.upperChar() != it }
    if (firstIndex == -1) return this
    return StringBuilder(this.length).apply {
        append(this@upperCaseString, 0, firstIndex)
        for (i in firstIndex..this@upperCaseString.lastIndex) {
            append(this@upperCaseString[i].upperChar())
        }
    }.toString()
}

private fun Char.lowerChar():Char{
    return when(val c = this.code){
        in 65..90 -> (c+32).toChar()
        in 128..Char.MAX_VALUE.code ->this.lowercaseChar()
        else -> this
    }
}

private fun Char.upperChar():Char{
    return when(val c = this.code){
        in 97..122 -> (c-32).toChar()
        in 128..Char.MAX_VALUE.code ->this.uppercaseChar()
        else -> this
    }
}

internal val String.textWrapper get() = TextWrapper(this)
