/*
 * Creating the scheduler starts a daemon thread that blocks on a delayed queue and hands each item
 * to the callback once its delay has run out. schedule adds an item with a delay in milliseconds,
 * and stop interrupts the worker.
 */
package unnamed

import java.util.concurrent.TimeUnit

class ExpirationScheduler<T : Any>(onItemExpired: (T) -> Unit) {
    private val queue = DelayedItemQueue<T>()

    private val worker = ExpirationThread(queue, onItemExpired)

    init {
        worker.start()
    }

    fun poll(): T = queue.poll()

    fun schedule(item: T, delayMillis: Long) {
        queue.put(item, delayMillis, TimeUnit.MILLISECONDS)
    }

    fun stop() {
        worker.interrupt()
    }

    // Daemon thread that waits for queued items to expire and hands each one to the callback.
    private class ExpirationThread<T> (
        private val queue: DelayedItemQueue<T>,
        private val onItemExpired: (T) -> Unit
    ) : Thread() {

        init {
            // As a daemon, the worker does not keep the JVM alive on its own.
            isDaemon = true
        }

        override fun run() {
            super.run()
            while (!isInterrupted) {
                try {
                    val item = queue.take()
                    onItemExpired(item)
                } catch (e: InterruptedException) {
                    // Catching InterruptedException clears the interrupt flag, so it is set again
                    // before the loop exits.
                    interrupt()
                    break
                }
            }
        }
    }
}
