package unnamed

import java.util.concurrent.CancellationException

/**
 * Unwraps the exception from the [CancellationException]; returns [e] if there is no other cause
 */
inline fun rootCause(e: Throwable): Throwable {
    var cur: Throwable = e
    while (cur is CancellationException) {
        if (cur == cur.cause) return e
        // A chain made only of CancellationExceptions returns the original e, not the innermost
        // one.
        cur = cur.cause ?: return e
    }
    return cur
}
