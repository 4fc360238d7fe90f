/*
 * Holds immutable logging settings built through LogConfig.Builder. The builder's chainable
 * setters fill its private-set fields, build() checks them, and the LogConfig constructor copies
 * each field once, so changing the builder afterwards does not alter a config that was already
 * built.
 */
package com.ss.android.ugc.cut_log

import android.text.TextUtils

class LogConfig(builder: Builder) {
    val toLogcat = builder.toLogcat
    val toLocal = builder.toLocal
    val showThreadInfo = builder.showThreadInfo
    val localPath = builder.localPath
    val logcatLevel = builder.logcatLevel
    val localLevel = builder.localLevel

    class Builder {
        /**
         * Both outputs stay off until they are switched on, and thread info is shown by default.
         */
        var toLocal = false
            private set
        var toLogcat = false
            private set
        var localPath: String = ""
            private set
        var showThreadInfo: Boolean = true
            private set
        /**
         * Both levels default to DEBUG, and each LOG_LEVER entry carries the matching
         * android.util.Log priority in lever.
         */
        var localLevel: LogIF.LOG_LEVER = LogIF.LOG_LEVER.DEBUG
            private set
        var logcatLevel: LogIF.LOG_LEVER = LogIF.LOG_LEVER.DEBUG
            private set

        fun toLogcat(toLogcat: Boolean): Builder {
            this.toLogcat = toLogcat
            return this
        }

        fun toLocal(toLocal: Boolean): Builder {
            this.toLocal = toLocal
            return this
        }

        fun localPath(localPath: String): Builder {
            this.localPath = localPath
            return this
        }

        fun showThreadInfo(showThreadInfo: Boolean): Builder {
            this.showThreadInfo = showThreadInfo
            return this
        }

        fun localLevel(localLevel: LogIF.LOG_LEVER): Builder {
            this.localLevel = localLevel
            return this
        }

        fun logcatLevel(logcatLevel: LogIF.LOG_LEVER): Builder {
            this.logcatLevel = logcatLevel
            return this
        }

        /**
         * localPath is checked even when toLocal is false, so every build needs a non-empty path,
         * and an empty path throws IllegalArgumentException.
         */
        fun build(): LogConfig {
            //write local is required args
            if(TextUtils.isEmpty(localPath)) {
                throw IllegalArgumentException("localPath is required")
            }
            return LogConfig(this)
        }
    }

    /**
     * getTag returns the top-level TAG constant declared in LogUtil.kt, which is "LogUtil".
     */
    companion object {
        /** The tag the template SDK's classes log under. */
        fun getTag(): String = TAG
    }
}
