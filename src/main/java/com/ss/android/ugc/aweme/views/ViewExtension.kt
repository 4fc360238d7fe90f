/*
 * Adds view helpers: click listeners that route a lambda through debounce listener subclasses, a
 * dip-to-pixel conversion, chainable visibility setters returning the same view, and a post that
 * runs only while a lifecycle is alive enough.
 */
package com.ss.android.ugc.aweme.views

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

inline fun View.setDebounceOnClickListener(
    crossinline run: () -> Unit
) = setOnClickListener(object : DebounceOnClickListener() {

    override fun doClick(v: View?) {
        run()
    }
})


inline fun View.setGlobalDebounceOnClickListener(
    interval: Int = 300,
    crossinline run: () -> Unit
) = setOnClickListener(object : GlobalDebounceOnClickListener(interval, true) {

    override fun doClick(v: View) {
        run()
    }
})


fun Context.dip2Px(dipValue: Float): Float {
    val scale = resources.displayMetrics.density
    // The added 0.5 lets a later Int truncation round to nearest, e.g. 3 dip at density 1.5
    // returns 5.0.
    return dipValue * scale + 0.5f
}

fun View.showIf(show: Boolean): View {
    visibility = if (show) View.VISIBLE else View.GONE
    return this
}

fun View.show(): View {
    visibility = View.VISIBLE
    return this
}

fun View.hide(): View {
    visibility = View.GONE
    return this
}

fun View.invisible(): View {
    visibility = View.INVISIBLE
    return this
}

inline fun View.postSafely(lifecycleOwner: LifecycleOwner, crossinline runnable: () -> Unit) {
    post {
        try {
            // Lifecycle states are ordered, so CREATED, STARTED and RESUMED pass while DESTROYED
            // and INITIALIZED skip the action; any exception it throws is swallowed.
            if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.CREATED) {
                runnable()
            }
        } catch (e: Exception) {
        }
    }
}
