/*
 * Reads the current thread's id and name, and checks whether it is the main looper's thread.
 */
package unnamed

import android.os.Looper

internal val threadId: Long
    get() = Thread.currentThread().id

internal val threadName: String
    get() = Thread.currentThread().name

fun isMainThread(): Boolean {
    return Looper.getMainLooper().thread === Thread.currentThread()
}
