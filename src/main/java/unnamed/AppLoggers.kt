package unnamed

// Logger that forwards every message to the info level of the provided logger
fun AppLogger.Companion.infoLogger(): AppLogger {

    return object : AppLogger() {

        /**
         * Resolved on each infoLogger call; !! throws when no logger exists for LogSource.
         */
        private val detail = LoggerProvider.getLogger(LogSource::class.java)!!

        override fun log(message: String) {
            detail.info(message)
        }
    }
}

fun AppLogger.Companion.defaultLogger(): AppLogger {
    return DefaultLogger()
}
