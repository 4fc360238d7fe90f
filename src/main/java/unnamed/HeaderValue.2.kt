/*
 * Pairs a header value with its parameters.
 */
package unnamed

public data class HeaderValue(
    val value: String,
    val params: List<HeaderParam> = emptyList()
) {
    /**
     * Only the first q parameter counts; unparsable or out-of-range values, e.g. q=1.5, give 1.0.
     */
    public val quality: Double = params.firstOrNull { it.name == "q" }
        ?.value
        ?.toDoubleOrNull()
        ?.takeIf { it in 0.0..1.0 }
        ?: 1.0
}
