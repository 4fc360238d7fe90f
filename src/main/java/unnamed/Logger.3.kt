package unnamed

/**
 * Receives the messages to log.
 */
public fun interface Logger {
    /**
     * Called for every message to log.
     */
    public fun log(message: String)

    /**
     * The empty companion lets extensions be declared on Logger itself.
     */
    public companion object
}
