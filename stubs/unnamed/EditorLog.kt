package unnamed

import android.util.Log

/**
 * Stand-in for the video editor SDK's missing EditorLog (outside code, not served by any registry):
 * the SDK's log, written to android.util.Log (under the SDK's tag when none is given).
 */
object EditorLog {
    private const val TAG = "EditorSDK"

    fun d(msg: String) { Log.d(TAG, msg) }

    fun d(tag: String, msg: String) { Log.d(tag, msg) }

    fun i(tag: String, msg: String) { Log.i(tag, msg) }

    fun w(msg: String) { Log.w(TAG, msg) }

    fun w(tag: String, msg: String) { Log.w(tag, msg) }

    fun e(msg: String) { Log.e(TAG, msg) }

    fun e(tag: String, msg: String, tr: Throwable? = null) { Log.e(tag, msg, tr) }

    fun log(msg: String) { Log.i(TAG, msg) }
}
