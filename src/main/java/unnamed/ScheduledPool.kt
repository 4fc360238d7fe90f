/*
 * Hands out scheduled executors of five threads each, built from the given thread factory. Each
 * executor is shut down only when it is handed back through release.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory

private const val POOL_SIZE = 5

class ScheduledPool(
    private val keepAliveTimeout: Long,
    private val threadFactory: ThreadFactory
) : ExecutorFactory {

    override fun create(): ScheduledExecutorService {
        val executor = Executors.newScheduledThreadPool(POOL_SIZE, threadFactory)
        return executor
    }

    /**
     * Shuts down the given executor; this class holds no reference to it.
     */
    override fun release(executor: ScheduledExecutorService) {
        executor.shutdown()
    }

    /**
     * Executors handed out are not tracked here, so this call stops none of them.
     */
    override fun shutdown() {
        // Noop
    }
}
