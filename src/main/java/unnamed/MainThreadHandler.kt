/*
 * Runs work on the main thread through one shared main-looper Handler. Callers can post a block or
 * Runnable, run a block inline when already on the main thread, or cancel a posted Runnable.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThreadHandler {
    private val mainHandler: Handler get() = handlerLazy.value
    /**
     * lazyOf wraps a value that already exists, so the Handler is built when this object is
     * initialised, not on first use.
     */
    private val handlerLazy: Lazy<Handler> = lazyOf(Handler(Looper.getMainLooper()))

    @JvmStatic
    fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    @JvmStatic
    fun runOnMainThread(delayMs: Long = 0, block: () -> Unit) {
        if (delayMs > 0) {
            mainHandler.postDelayed({ block() }, delayMs)
        } else {
            mainHandler.post { block() }
        }
    }

    @JvmStatic
    fun runOnMainThreadOrNow(delayMs: Long = 0, block: () -> Unit) {
        // A positive delay always posts, even when already on the main thread. Otherwise the block
        // runs at once on the main thread and is posted from any other thread.
        when {
            delayMs > 0 -> mainHandler.postDelayed({ block() }, delayMs)
            isMainThread() -> {
                block()
            }
            else -> {
                mainHandler.post { block() }
            }
        }
    }

    @JvmStatic
    fun runOnMainThread(delayMs: Long = 0, runnable: Runnable) {
        if (delayMs > 0) {
            mainHandler.postDelayed(runnable, delayMs)
        } else {
            mainHandler.post(runnable)
        }
    }

    // For clean up
    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        // Removes only Runnables posted as themselves. The block overloads post a new wrapper
        // lambda, which callers cannot pass here.
        mainHandler.removeCallbacks(runnable)
    }
}
