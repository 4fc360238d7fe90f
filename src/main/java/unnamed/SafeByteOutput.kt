/*
 * Wraps another output, applying its config at construction and forwarding writes, flushes and
 * closes while turning each thrown Exception into a listener call.
 */
package unnamed

/**
 * Forwards every call to [delegate] and reports a failure to [errorListener] instead of throwing.
 */
class SafeByteOutput(
    private val delegate: BaseByteOutput,
    private val errorListener: () -> Unit,
) : BaseByteOutput() {

    init {
        applyConfig(delegate.config())
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        try {
            delegate.write(b, off, len)
        } catch (e: Exception) {
            // The exception is dropped, so the caller sees a normal return. The listener runs once
            // per failing call, and Errors that are not Exceptions still propagate.
            errorListener()
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: Exception) {
            errorListener()
        }
    }

    override fun close() {
        try {
            delegate.close()
        } catch (e: Exception) {
            errorListener()
        }
    }
}
