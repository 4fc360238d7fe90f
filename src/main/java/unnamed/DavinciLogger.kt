/*
 * Sends editor messages to Android Log under one tag. The enabled switch mutes info, debug and
 * warn, but error is always written.
 */
package unnamed

import android.util.Log

object DavinciLogger : EditorLogger {

    var enabled = true

    override fun info(msg: String) {
        if (enabled) {
            Log.i("DavinciEditor", msg)
        }
    }

    override fun debug(msg: String) {
        if (enabled) {
            Log.d("DavinciEditor", msg)
        }
    }

    override fun warn(msg: String) {
        if (enabled) {
            Log.w("DavinciEditor", msg)
        }
    }

    override fun error(msg: String?, e: Throwable?) {
        Log.e("DavinciEditor", msg, e)
    }
}
