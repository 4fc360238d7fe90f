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


    companion object {
        private val instance = AppExecutors()

        @JvmStatic
        fun getInstance(): AppExecutors {
            return instance
        }
    }
}
