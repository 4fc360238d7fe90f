/*
 * Holds a suspending Throwable handler as a HandlerWrapper.
 */
package unnamed

public class ExceptionHandlerWrapper(
    public val handler: suspend (Throwable) -> Unit
) : HandlerWrapper
