/*
 * Adapts a suspend callback, which receives a throwable and its ErrorContext, into an
 * ErrorHandler.
 */
package unnamed

internal class SuspendErrorHandler(
    val handler: suspend (Throwable, ErrorContext) -> Unit
) : ErrorHandler
