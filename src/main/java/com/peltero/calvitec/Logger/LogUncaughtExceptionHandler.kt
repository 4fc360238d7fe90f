package com.peltero.calvitec.Logger

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Logs uncaught exceptions, then passes them on to the previously installed default handler.
 */
class LogUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    /**
     * Captured once at construction, so create this before installing it as the default; if none
     * existed, crashes are only logged.
     */
    private val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val log: Logger = LoggerFactory.getLogger(javaClass)

    override fun uncaughtException(t: Thread, e: Throwable) {
        log.error("crashed!", e)

        defaultExceptionHandler?.uncaughtException(t, e)

    }
}
