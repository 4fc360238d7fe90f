/*
 * A coroutine scope on DispatcherProvider's dispatcher whose close() cancels every child; a
 * failing child leaves its siblings running.
 */
package unnamed

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CloseableCoroutineScope : CoroutineScope, Closeable {
    private val job= SupervisorJob()
    override val coroutineContext get() = DispatcherProvider.getDispatcher() + job
    override fun close() {
        job.cancel()
    }
}
