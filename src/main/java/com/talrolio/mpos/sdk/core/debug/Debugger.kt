package com.talrolio.mpos.sdk.core.debug

import com.talrolio.mpos.sdk.core.debug.logger.DebugLogger
import com.talrolio.mpos.sdk.core.debug.logger.DefaultDebugLogger
import com.talrolio.mpos.sdk.core.debug.logger.Logger

/**
 * Joins a debug data store and a debug logger by delegation. Storage calls such as put, get and
 * clear pass straight to the storage object, which defaults to an in-memory map.
 */
class Debugger(
        storage: DebugDataStorage = DefaultDebugDataStorage(),
        logger: DebugLogger = DefaultDebugLogger()
) : DebugDataStorage by storage, DebugLogger by logger {

    // Logger registration and log calls are no-ops here; they are not forwarded to the delegate.
    override fun register(logger: Logger) {
    }

    override fun unregister(logger: Logger) {
    }

    override fun log(tag: String, message: String, vararg params: Any?) {
    }

    override fun logInfo(tag: String, message: String, vararg params: Any?) {
    }

    override fun logError(tag: String, message: String, vararg params: Any?) {
    }
}
