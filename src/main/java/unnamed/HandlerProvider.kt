/*
 * Supplies schedulers that run delayed functions on the main thread, each scheduler with its own
 * main-looper Handler; shutdown does nothing.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class HandlerProvider : SchedulerProvider {

    override fun createScheduler(): SchedulerProvider.Scheduler {
        return MainHandlerHolder()
    }

    override fun shutdown() {}

    private class MainHandlerHolder : SchedulerProvider.Scheduler {

        @Volatile
        private var handler: Handler? = Handler(Looper.getMainLooper())
        private val lock = Any()

        /**
         * When the handler is null, runOnHandler returns null and nothing is posted.
         */
        override fun postDelayed(delay: Long, function: () -> Unit) {
            runOnHandler { it.postDelayed(FunctionRunnable(function), delay) }
        }

        override fun cancelAll() {
            // Passing null removes all pending callbacks and messages of this scheduler's handler
            // only.
            runOnHandler { it.removeCallbacksAndMessages(null) }
        }

        // Re-reads the handler under the lock so a cleared handler is never used
        private inline fun <T : Any> runOnHandler(function: (Handler) -> T): T? =
            handler?.let {
                synchronized(lock) {
                    handler?.let(function)
                }
            }
    }
}
