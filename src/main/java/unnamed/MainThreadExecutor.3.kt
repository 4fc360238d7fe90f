package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : Executor {
    val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        // Posting queues the command, so it runs later on the main thread, never inline.
        mainHandler.post(command)
    }
}
