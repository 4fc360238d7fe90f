/*
 * Runs submitted tasks in order on one background looper thread per instance, and for
 * postWithResult hands the produced value back to the main looper. The thread starts on the first
 * post.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs work on its own [HandlerThread] and delivers results on the main thread.
 */
class BackgroundWorker {

    companion object {

        /**
         * Shared by all instances, so each worker thread gets a distinct numbered name starting at
         * 1.
         */
        val counter = AtomicInteger(0)

        fun create() = BackgroundWorker()

        val currentThreadId: Long?
            get() = Thread.currentThread().id

    }

    private val workerThread = HandlerThread("workerHandlerThread-${counter.incrementAndGet()}")

    // The worker thread is started on first use.
    private val workerHandler: Handler by lazy {
        workerThread.start()
        Handler(workerThread.looper)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun getId(): Long = workerThread.id

    fun post(runnable: Runnable) {
        workerHandler.post { runnable.run() }
    }

    fun postTask(runnable: Runnable) {
        workerHandler.post { runnable.run() }
    }

    fun <V> postWithResult(producer: Producer<V>, consumer: (V) -> Unit) {
        workerHandler.post {
            // produce() runs on the worker thread, and only the consumer call is posted to the
            // main thread with the captured result.
            mainHandler.post(producer.produce().let { result ->
                Runnable {
                    consumer(result)
                }
            })
        }
    }

    fun quit(safely: Boolean) {
        if (safely) {
            workerThread.quitSafely()
        } else {
            workerThread.quit()
        }
    }

}
