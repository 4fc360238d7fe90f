/*
 * Rebuilds an exception with a new cause, keeping its stack trace.
 */
package unnamed

/**
 * 以 cause 为原因复制异常并沿用原堆栈，无法复制时返回原异常
 */
fun mergeCause(e: Throwable, cause: Throwable?): Throwable {
    // Nothing is copied when cause is null or is already e's cause.
    if (cause != null && e.cause != cause) {
        val wrapped = ExceptionCopier.copyWithCause(e, cause) ?: return e
        wrapped.stackTrace = e.stackTrace
        return wrapped
    }
    return e
}
