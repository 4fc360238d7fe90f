/*
 * Adapts an ExecutorProvider to SchedulerHost: each createScheduler call returns a new scheduler
 * that fetches a ScheduledExecutorService from the provider once, at construction. Tasks run after
 * a delay in milliseconds and are submitted under a per-scheduler lock. Any Throwable a task
 * throws is printed rather than propagated. Shutting down a scheduler shuts down its executor;
 * shutting down the host releases the provider.
 */
package unnamed

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ExecutorSchedulerHost(private val executorProvider: ExecutorProvider) :
    SchedulerHost {
    override fun createScheduler(): SchedulerHost.Scheduler {
        return SchedulerImpl(this.executorProvider)
    }

    override fun shutdown() {
        executorProvider.release()
    }
    
    private class SchedulerImpl(private val executorProvider: ExecutorProvider) : SchedulerHost.Scheduler {
        @Volatile
        private var scheduledExecutor: ScheduledExecutorService?
        private val lock = Object()

        init {
            scheduledExecutor = executorProvider.scheduledExecutor()
        }

        override fun schedule(delay: Long, function: () -> Unit) {
            // When the provider returned no executor, the task is dropped without error.
            if (scheduledExecutor != null) {
                synchronized(lock) {
                    scheduledExecutor?.schedule(Runnable {
                        try {
                            function()
                        } catch (thr: Throwable) {
                            thr.printStackTrace()
                        }
                    }, delay, TimeUnit.MILLISECONDS)
                }
            }
        }

        override fun shutdown() {
            scheduledExecutor?.shutdown()
        }

        private fun <T> withScheduler(function: (ScheduledExecutorService) -> T?): T? {
            val value = null;
            if (scheduledExecutor != null) {
                synchronized(lock) {
                    scheduledExecutor?.let {
                        return function(it)
                    }
                }
            }
            return value
        }
    }
}
