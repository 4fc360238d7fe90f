package unnamed

/**
 * Represents a header value followed by a list of parameters.
 *
 * @param content the unparsed header content.
 * @param parameters the list of header parameters (may be empty).
 */
abstract class CookieHeader(protected val content: String, val parameters: List<HeaderParameter> = emptyList()) {

    /**
     * Searches for a parameter with the specified [name] (case-insensitive) and returns its value (if any).
     */
    fun getParameterValue(name: String): String? = parameters.firstOrNull { it.name.equals(name, ignoreCase = true) }?.value

    /**
     * With no parameters, content is returned as is.
     */
    override fun toString(): String = parameters.ifEmpty { return content }.let {
        // Capacity counts "; " and "=" as 3 extra characters per parameter. For "a" with x=1 that
        // is 6, matching "a; x=1". Quoted values may exceed it.
        buildString(content.length + it.sumBy { it.name.length + it.value.length + 3 }) {
            append(content)

            for (parameter in it) {
                append("; ")
                append(parameter.name)
                append("=")

                with(parameter.value) {
                    if (ValueQuoting.needsQuoting(this)) {
                        append(ValueQuoting.quote(this))
                    } else {
                        append(this)
                    }
                }
            }
        }
    }

    companion object {
        public fun <R> withLastParsed(s: String, f: (String, List<HeaderParameter>) -> R): R {
            // Only the last parsed value is used. last() throws NoSuchElementException if parsing
            // yields nothing.
            val last = HeaderValueParser.parse(s).last()
            return f(last.value, last.parameters)
        }
    }
}
