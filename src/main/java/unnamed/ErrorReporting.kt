/*
 * Passes a throwable to the logger's error call, naming its class when message-less.
 */
package unnamed

fun Logger.reportException(
    t: Throwable,
) = error(t.message ?: ("Exception of type " + t::class), t)
