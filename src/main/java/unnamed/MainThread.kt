package unnamed

import android.os.Handler
import android.os.Looper

/**
 * lazyOf takes an already built value, so the Handler is created when this file's properties
 * initialize, not on first access.
 */
private val mainHandlerLazy = lazyOf(Handler(Looper.getMainLooper()))

private val mainHandler: Handler
    get() = mainHandlerLazy.value

/**
 * 返回当前线程是否是mainthread.
 */
fun isMainThread() = Looper.getMainLooper() == Looper.myLooper()

/**
 * post the action to mainThread.
 */
fun postToMainThread(delay: Long = 0, action: () -> Unit) {
    if (delay > 0) {
        mainHandler.postDelayed(action, delay)
    } else {
        mainHandler.post(action)
    }
}

/**
 * Runs the specified action on the main thread. If the current thread is the main
 * one, the action is executed immediately.
 */
fun runOnMainThread(delay: Long = 0, action: () -> Unit) {
    // A positive delay always posts, even from the main thread; only zero or negative delays may
    // run inline.
    if (delay > 0) {
        mainHandler.postDelayed(action, delay)
    } else if (isMainThread()) {
        action()
    } else {
        mainHandler.post(action)
    }
}
