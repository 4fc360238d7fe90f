/*
 * Holds one process-wide SSLProvider. init stores an implementation under the companion's lock and
 * replaces any earlier one. getInstance throws NullPointerException until init has run.
 */
package com.norvitix.android.network

import android.content.Context

abstract class SSLProvider {

    companion object {
        private var instance: SSLProvider? = null

        @JvmStatic
        fun init(provider: SSLProvider): SSLProvider {
            return synchronized(this) {
                instance = provider
                return instance!!
            }
        }

        @JvmStatic
        fun getInstance(): SSLProvider {
            return synchronized(this) { instance ?: throw NullPointerException("SSLProvider not init!") }
        }
    }

    abstract fun checkAndInstallSSL(context: Context)
}
