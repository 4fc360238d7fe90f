package unnamed

// Runs block and always closes the receiver; a failure while closing after a failed block is ignored
inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        when {
            // A null receiver is never closed.
            this == null -> {}
            exception == null -> close()
            else -> try {
                // A close failure must not replace the block's exception.
                close()
            } catch (closeException: Throwable) {
            }
        }
    }
}
