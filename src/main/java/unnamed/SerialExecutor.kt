/*
 * Runs submitted tasks one at a time, in submission order, on a shared fixed-size pool. Each task
 * is wrapped so that, when it finishes or throws, runNext hands the next queued task to the pool.
 * active holds the task last handed over, or null once the queue is empty.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs submitted tasks one after another on a shared thread pool.
 */
class SerialExecutor : Executor {
    private var active: Runnable? = null
    private val tasks = LinkedBlockingQueue<Runnable>()

    override fun execute(command: Runnable) {
        synchronized(this) {
            tasks.offer(Runnable {
                try {
                    command.run()
                } finally {
                    runNext()
                }
            })
            // Starts the task directly only when idle; otherwise the running task's finally block
            // starts it.
            if (active == null) {
                runNext()
            }
        }
    }

    private fun runNext() {
        synchronized(this) {
            active = tasks.poll()?.also {
                executor().execute(it)
            }
        }
    }

    companion object {

        private fun availableProcessors(): Int {
            return Runtime.getRuntime().availableProcessors()
        }

        private fun maxPoolSize(): Int {
            // For example, 4 cores gives 9 threads, used as both the core and the maximum pool
            // size.
            return availableProcessors() * 2 + 1
        }

        private val threadPool = lazy {
            ThreadPoolExecutor(
                maxPoolSize(),
                maxPoolSize(),
                0, TimeUnit.SECONDS,
                LinkedBlockingQueue(),
            )
        }

        private fun executor() = threadPool.value
    }
}
