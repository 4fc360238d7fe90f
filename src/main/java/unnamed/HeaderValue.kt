package unnamed

/**
 * A parsed header value
 */
class HeaderValue(
    /**
     * Name of the header value, such as `text/html` for the content type header
     */
    val name: String,

    /**
     * List of parameters, such as `charset=UTF-8` including name of the parameter
     */
    val parameters: List<String>
) {
    /**
     * Parsed name/value pairs of parameters. No decoding applied.
     */
    fun parameterPairs() : Sequence<Pair<String, String>> = parameters.asSequence().map { p ->
        val i = p.indexOf('=')
        // Splits at the first '=' only: "a=b=c" gives ("a", "b=c"). Both "a" and "a=" give ("a",
        // "").
        if (i < 0)
            p to ""
        else {
            val key = p.substring(0, i)
            val value = if (i + 1 < p.length) p.substring(i + 1) else ""

            key to value
        }
    }

    /**
     * Example: "text/html" with ["charset=UTF-8"] gives "text/html , charset=UTF-8"; with no
     * parameters it gives "text/html ".
     */
    override fun toString(): String = "$name ${formatParameters()}"

    private fun formatParameters(): String = if (parameters.isEmpty()) "" else ", " + parameters.joinToString(",")
}
