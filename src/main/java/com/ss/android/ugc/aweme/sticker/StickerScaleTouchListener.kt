/*
 * Touch listener that scales a separate view to a pressed size on touch down, and back to full
 * size on release or cancel.
 */
package com.ss.android.ugc.aweme.sticker

import android.view.MotionEvent
import android.view.View

class StickerScaleTouchListener(private val pressedScale: Float, val duration: Long, private val animateView: View) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> animateView.animate().scaleX(pressedScale).scaleY(pressedScale).setDuration(duration).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateView.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
        }
        // Returning false leaves the event unconsumed, so the touched view's own handling still
        // runs.
        return false
    }
}
