package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors {
    /**
     * Each executor is created on first access, so one that is never used starts no thread.
     */
    private val singleThreadLazy = lazy { Executors.newSingleThreadExecutor() }
    private val mainThreadLazy = lazy { MainThreadExecutor() }

    val singleThreadExecutor: Executor by singleThreadLazy
    val mainThreadExecutor: Executor by mainThreadLazy

    /**
     * The same single thread, so background tasks run one at a time in submission order.
     */
    val backgroundExecutor: Executor get() = singleThreadLazy.value


    companion object {
        private val instance = AppExecutors()

        @JvmStatic
        fun getInstance(): AppExecutors {
            return instance
        }
    }
}
