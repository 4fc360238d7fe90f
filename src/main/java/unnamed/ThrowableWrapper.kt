package unnamed

/**
 * Wrapper that holds the cause of a failure.
 */
class ThrowableWrapper(
    /**
     * Gets the cause.
     */
    val cause: Throwable?
)
