package com.peltero.calvitec.Utils

import android.util.Log
import timber.log.Timber

/**
 * The SDK's log tree for release builds. The vendor's error-reporting service is not part of this
 * build, so warnings and errors go to the Android log only.
 */
class SentryLogTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "MineHades", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
