/*
 * Schedules blocks on the main thread through one shared Handler on the main Looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper

@Suppress("unused")
fun postOnMain(delayMillis: Long = 0, block: () -> Unit) {
    if (delayMillis > 0) {
        handler.postDelayed({ block() }, delayMillis)
    } else {
        handler.post { block() }
    }
}

/**
 * Unlike postOnMain, this runs the block at once when called on the main thread with no positive
 * delay.
 */
@Suppress("Unused")
fun runOnMain(delayMillis: Long = 0, block: () -> Unit) {
    if (delayMillis > 0) {
        handler.postDelayed({ block() }, delayMillis)
    } else {
        if (isOnMainThread()) {
            block()
        } else {
            handler.post { block() }
        }
    }
}

/**
 * lazyOf takes a value that is already built, so the Handler is created eagerly, not on first use.
 */
private val handler by lazyOf(Handler(Looper.getMainLooper()))

fun isOnMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()
