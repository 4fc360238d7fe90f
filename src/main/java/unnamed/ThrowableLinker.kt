/*
 * Sets cause as the cause of e through initCause.
 */
package unnamed

fun chain(e: Throwable, cause: Throwable) {
    e.initCause(cause)
}
