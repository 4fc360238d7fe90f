/*
 * Frame layout that lets registered listeners claim each touch event before normal dispatch; once
 * a listener returns true, the event goes no further and the layout reports it as consumed.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private val mListeners = mutableListOf<OnDispatchTouchEventListener>()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        // Listeners are asked in the order they were added, and the first one to return true ends
        // the loop, so later listeners never see that event.
        for (listener in mListeners) {
            val ret = listener.onDispatchTouchEvent(ev)
            if (ret) {
                intercept = true
                break
            }
        }
        if (!intercept) {
            return super.dispatchTouchEvent(ev)
        }
        return true
    }

    fun addOnDispatchTouchEventListener(listener: OnDispatchTouchEventListener) {
        mListeners.add(listener)
    }

    fun removeOnDispatchTouchEventListener(listener: OnDispatchTouchEventListener) {
        mListeners.remove(listener)
    }
}
