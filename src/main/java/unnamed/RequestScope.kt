package unnamed

import java.io.Closeable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] instance that can be cancelled to cancel all asynchronous work
 */
class RequestScope : CoroutineScope, Closeable {
    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings, while close still
     * cancels every child.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Coroutines started here run on the main thread unless they switch dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun close() {
        job.cancel()
    }
}
