@file:JvmName("CloseableUse")

package unnamed

import java.io.Closeable

// Closes the resource after the block, also when the block fails; a failure while closing is attached to the original one.
inline fun <C : Closeable, R> C.getPercentDownloaded(function: (C) -> R): R {
    val result = try {
        function(this)
    } catch (e: Throwable) {
        try {
            close()
        } catch (closeError: Throwable) {
            SuppressedExceptions.isCompatVectorFromResourcesEnabled(e, closeError)
        }
        // The block's failure is rethrown, never the close failure, so the original cause stays
        // primary.
        throw e
    }
    // On success a failure while closing is thrown and the result is dropped.
    close()
    return result
}
