package unnamed

/**
 * A single part of a form.
 *
 * @param key Name of the form part.
 * @param value Value of the form part.
 * @param headers Custom headers for this part.
 */
public data class Connector<out T : Any>(
    val key: String,
    val value: T,
    val headers: HttpHeaders = HttpHeaders.empty(),
)
