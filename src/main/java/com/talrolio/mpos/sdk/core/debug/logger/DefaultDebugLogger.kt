/*
 * Fans formatted debug, info and error messages out to every registered Logger, but only while the
 * enabled flag is set. Each log call first turns byte arrays, bytes and EmvData arguments into hex
 * and formats the message with String.format. It then wraps the result in a Message with its type
 * and tag and hands it to each listener in registration order. Registering, unregistering,
 * clearing and sending all synchronize on the same listener list, so changes to the list and
 * deliveries never interleave.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.emv.EmvData
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString

internal class DefaultDebugLogger : DebugLogger {

    /**
     * This flag is checked on every log call; while it is false nothing is formatted or sent, and
     * logBuilder hands out the stub builder.
     */
    override var enabled: Boolean = false

    private val builder: LogBuilder = DefaultDebugLogBuilder()
    private val stubBuilder: LogBuilder = StubLogBuilder()

    private val mutableList: MutableList<Logger> = mutableListOf()

    override fun logBuilder(): LogBuilder {
        return if (enabled) builder else stubBuilder
    }

    @Suppress("SpreadOperator")
    private fun formatMessage(message: String, vararg params: Any?): String {
        // For example, "cmd %s" with a ByteArray argument prints the array's hex text; without
        // this mapping, format would print the array's default object text such as "[B@…".
        val adjustedArguments: Array<out Any?> = params.map { arg ->
            when (arg) {
                is ByteArray -> arg.toHexString()
                is Byte -> arg.toHexString()
                is Tlv -> arg
                is EmvData -> arg.toHexString()
                else -> arg
            }
        }.toTypedArray()
        // If the placeholders ask for more arguments than were given, String.format throws, and
        // the exception reaches the caller of log, logInfo or logError.
        return message.format(*adjustedArguments)
    }

    override fun log(tag: String, message: String, vararg params: Any?) {
        if (enabled) {
            show(Message(MessageType.DEBUG, formatMessage(message, *params), tag))
        }
    }

    override fun logInfo(tag: String, message: String, vararg params: Any?) {
        if (enabled) {
            show(Message(MessageType.INFO, formatMessage(message, *params), tag))
        }
    }

    override fun logError(tag: String, message: String, vararg params: Any?) {
        if (enabled) {
            show(Message(MessageType.ERROR, formatMessage(message, *params), tag))
        }
    }

    override fun register(logger: Logger) {
        synchronized(mutableList) {
            this@DefaultDebugLogger.mutableList.add(logger)
        }
    }

    override fun unregister(logger: Logger) {
        synchronized(mutableList) {
            val iterator = this@DefaultDebugLogger.mutableList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Matches by class name, not identity: the first registered logger of the same
                // class as the argument is removed, even if it is a different instance, and at
                // most one entry is removed per call.
                if (next::class.java.name == logger::class.java.name) {
                    iterator.remove()
                    return
                }
            }
        }
    }

    override fun unregisterAll() {
        synchronized(mutableList) {
            this@DefaultDebugLogger.mutableList.clear()
        }
    }

    /**
     * Listeners run while the lock is held, so a listener that blocks also stalls register,
     * unregister and every other log call.
     */
    private fun show(message: Message) {
        synchronized(mutableList) {
            this@DefaultDebugLogger.mutableList.forEach { logger -> logger.show(message) }
        }
    }

    internal inner class DefaultDebugLogBuilder : LogBuilder {
        private val messages = mutableListOf<String>()
        private val builder = StringBuilder()
        private val args = mutableListOf<Any?>()

        /**
         * Message text and arguments are kept in call order, and returning itself lets append
         * calls be chained.
         */
        override fun append(message: String, vararg params: Any?): LogBuilder {
            messages.add(message)
            args.addAll(params)
            return this
        }

        override fun log(tag: String) {
            messages.forEach { message -> builder.append(message) }
            messages.clear()
            args.clear()
            builder.clear()
        }
    }
}
