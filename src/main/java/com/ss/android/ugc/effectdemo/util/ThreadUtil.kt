/*
 * Runs code on the main thread through one shared Handler bound to the main Looper. postOnUiThread
 * always queues the work. runOnUiThread runs it inline when it is already on the main thread and
 * there is no delay.
 */
package com.ss.android.ugc.effectdemo.util

import android.os.Handler
import android.os.Looper

/**
 * lazyOf wraps a value that is already built, so the Handler is created at initialization rather
 * than on first use.
 */
private val uiHandler = lazyOf(Handler(Looper.getMainLooper()))

private fun getUiHandler(): Handler = uiHandler.value

/**
 * 返回当前线程是不是主线程
 */
fun isUiThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

fun postOnUiThread(delay: Long = 0, runnable: () -> Unit) {
    if (delay > 0) {
        getUiHandler().postDelayed({runnable()}, delay)
    } else {
        getUiHandler().post { runnable() }
    }
}

fun runOnUiThread(delay: Long = 0, runnable: () -> Unit) {
    if (delay > 0) {
        getUiHandler().postDelayed({runnable()}, delay)
    } else if (isUiThread()){
        runnable()
    } else {
        getUiHandler().post { runnable() }
    }
}
