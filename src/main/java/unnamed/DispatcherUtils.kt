/*
 * Closes a coroutine dispatcher if it is executor-backed or Closeable, and swallows any exception
 * from the close; other dispatchers are left alone.
 */
package unnamed

import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

private fun closeDispatcher(dispatcher: CoroutineDispatcher) {
    try {
        when (dispatcher) {
            is ExecutorCoroutineDispatcher -> dispatcher.close()
            is Closeable -> dispatcher.close()
        }
    } catch (cause: Throwable) {
    }
}
