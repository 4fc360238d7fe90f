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

}
