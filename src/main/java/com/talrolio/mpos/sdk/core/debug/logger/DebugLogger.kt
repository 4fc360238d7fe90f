package com.talrolio.mpos.sdk.core.debug.logger

/** The kernel's debug log: messages go to every registered Logger while it is enabled. */
interface DebugLogger {
    var enabled: Boolean

    fun logBuilder(): LogBuilder

    fun log(tag: String, message: String, vararg params: Any?)

    fun logInfo(tag: String, message: String, vararg params: Any?)

    fun logError(tag: String, message: String, vararg params: Any?)

    fun register(logger: Logger)

    fun unregister(logger: Logger)

    fun unregisterAll()
}

/** Shows the kernel's debug messages somewhere (logcat, a file, a screen). */
fun interface Logger {
    fun show(message: Message)
}

/** Collects the parts of one log message, then logs them under a tag. */
interface LogBuilder {
    fun append(message: String, vararg params: Any?): LogBuilder

    fun log(tag: String)
}

enum class MessageType { DEBUG, INFO, ERROR }

data class Message(val type: MessageType, val text: String, val tag: String)
