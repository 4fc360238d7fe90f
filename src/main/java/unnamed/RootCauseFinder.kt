/*
 * Walks cause links past CancellationExceptions; a self-referencing cause returns the original
 * throwable, and a missing cause returns the last one.
 */
package unnamed

import java.util.concurrent.CancellationException

fun findRootCause(throwable: Throwable): Throwable {
    var current = throwable
    while (current is CancellationException) {
        if (current == current.cause) return throwable
        val cause = current.cause ?: return current
        current = cause
    }
    return current
}
