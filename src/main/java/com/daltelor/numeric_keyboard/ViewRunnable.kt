/*
 * Runnable base that holds an optional view for subclasses to use when they run.
 */
package com.daltelor.numeric_keyboard

import android.view.View

open abstract class ViewRunnable : Runnable {
    var view: View? = null
}
