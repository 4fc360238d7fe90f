/*
 * Runs work either on the Android main thread or on the shared AsyncTask thread pool; the lambda
 * overloads wrap the action in a Runnable and delegate.
 */
package com.ss.android.ugc.aweme.utilscompat

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import kotlin.jvm.JvmStatic

object Worker {
    val EXECUTOR = (AsyncTask.THREAD_POOL_EXECUTOR as ExecutorService)

    @JvmStatic
    fun postMain(action: Runnable) {
        // Each call builds a new Handler on the main Looper, and the action is queued rather than
        // run immediately.
        Handler(Looper.getMainLooper()).post(action)
    }
    @JvmStatic
    inline fun postMain(crossinline action: () -> Unit) = postMain(Runnable { action() })
    @JvmStatic
    inline fun postWorker(crossinline action: () -> Unit) = postWorker(Runnable { action() })
    @JvmStatic

    fun postWorker(action: Runnable) = EXECUTOR.execute(action)
}
