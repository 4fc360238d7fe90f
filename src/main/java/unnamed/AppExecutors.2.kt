package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AppExecutors {
    /**
     * A single thread, so background tasks run one at a time in submission order.
     */
    private val backgroundExecutorLazy = lazy { Executors.newSingleThreadExecutor() }
    private val mainThreadExecutorLazy = lazy { MainThreadExecutor() }

    val backgroundExecutor: Executor get() = backgroundExecutorLazy.value
    val mainThreadExecutor: Executor get() = mainThreadExecutorLazy.value
}
