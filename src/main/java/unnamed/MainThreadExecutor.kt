package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs commands on the main thread. */
class MainThreadExecutor: Executor {
    private val handler = Handler(Looper.getMainLooper())

    fun getHandler(): Handler {
        return handler
    }

    override fun execute(command: Runnable) {
        // Always queued on the main looper, so it runs later even when called from the main
        // thread.
        handler.post(command)
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        // Runs the function at once on the main thread, else posts it to the main looper.
        @JvmStatic
        fun runOnMainThread(function: () -> Unit) {
            // On the main thread the function has run before this returns. Elsewhere it runs later, so
            // callers must not rely on its effects yet.
            if(Thread.currentThread() == Looper.getMainLooper().thread) {
                function()
            } else {
                mainHandler.post { runPosted(function) }
            }
        }

        private fun runPosted(function: () -> Unit) {
            function()
        }

        // Like runOnMainThread, but a posted function goes to the front of the queue.
        @JvmStatic
        fun runOnMainThreadFirst(function: () -> Unit) {
            if(Thread.currentThread() == Looper.getMainLooper().thread) {
                function()
            } else {
                mainHandler.postAtFrontOfQueue { runPostedAtFront(function) }
            }
        }

        private fun runPostedAtFront(function: () -> Unit) {
            function()
        }
    }
}
