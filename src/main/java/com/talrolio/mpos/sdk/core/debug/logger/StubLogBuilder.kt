/*
 * Builder handed out while logging is off: appended text is discarded, and append returns itself
 * so chained calls still work.
 */
package com.talrolio.mpos.sdk.core.debug.logger

internal class StubLogBuilder : LogBuilder {

    override fun append(message: String, vararg params: Any?): LogBuilder {
        return this
    }

    override fun log(tag: String) {
        // not implemented
    }
}
