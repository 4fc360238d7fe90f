package com.norvitix.mpsdk.models.log

/**
 * Defined the handler to be receiving log messages.
 */
public fun interface MpSdkManagerLogHandler {
    /**
     * Called for each log message; the message may be null.
     */
    public fun onLog(message: String?)
}
