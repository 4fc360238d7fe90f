@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.recoverFromStackFrame

/**
 * Takes an [exception] and [continuation] which resumed with this exception,
 * copies an original exception if it's recovery is possible and passes the result
 * together with the original cause to [ThrowableUtil.withCause].
 *
 * Suppresses possible failures and returns the original [exception] in that case.
 */
fun recoverStackTrace(exception: Throwable, continuation: Continuation<*>): Throwable {
    return try {
        // Recovery runs only when stack trace recovery is enabled and the continuation exposes
        // frames; otherwise the exception passes through unchanged.
        val recovered = if (!RECOVER_STACK_TRACES || continuation !is CoroutineStackFrame) exception
        else recoverFromStackFrame(exception, continuation)
        ThrowableUtil.withCause(recovered, exception.cause)
    } catch (e: Throwable) {
        exception
    }
}
