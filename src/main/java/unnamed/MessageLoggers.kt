/*
 * Two logger factories that ignore their Provider: one returns a DefaultMessageLogger, the other
 * discards every message.
 */
package unnamed

fun defaultOrdered(downloaded: MessageLogger.Provider): MessageLogger {
    return DefaultMessageLogger()
}

fun silentOrdered(downloaded: MessageLogger.Provider): MessageLogger {
    return object : MessageLogger() {
        override fun log(message: String) {
            // no-op
        }
    }
}
