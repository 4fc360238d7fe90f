package unnamed

import android.util.Log

/**
 * Stand-in for the video editor SDK's missing log extensions (outside code, not served by any
 * registry; written from FuncBarSettingsManager): an error logged under the receiver as its tag.
 */
fun String.e(msg: String) {
    Log.e(this, msg)
}

fun String.e(tr: Throwable) {
    Log.e(this, tr.message, tr)
}
