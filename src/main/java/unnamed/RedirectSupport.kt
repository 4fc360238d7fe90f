/*
 * Decides whether an HTTP status is a redirect and exposes the GET and HEAD method set and a
 * logger named for Ktor's redirect plugin.
 */
package unnamed

private val redirectMethods =
    setOf(RequestMethod.getGet(), RequestMethod.getHead())

private val redirectLogger = PluginLoggers.create("io.ktor.client.plugins.HttpRedirect")

fun isRedirect(status: StatusCode): Boolean = isRedirectStatus(status)

fun getRedirectMethods() = redirectMethods

fun getRedirectLogger() = redirectLogger

private fun isRedirectStatus(status: StatusCode): Boolean {
    val code = status.code
    // Matches by numeric code, so any status object carrying one of these five codes counts as a
    // redirect.
    return code == StatusCode.getMovedPermanently().code
            || code == StatusCode.getFound().code
            || code == StatusCode.getTemporaryRedirect().code
            || code == StatusCode.getPermanentRedirect().code
            || code == StatusCode.getSeeOther().code
}
