/*
 * Attaches frame counting to a ValueAnimator and returns the same animator so the call can be
 * chained. The start callback resets the count and reads the configured duration. The update
 * listener stamps a nanosecond start time and restarts at one whenever the fraction is at or below
 * zero, otherwise adding one per frame. Both listeners share the closure's locals, so each call
 * gets its own counters.
 */
package com.ss.android.ugc.aweme.performance

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * 监控动画流畅度
 */
fun ValueAnimator.monitorFps(
    scene: String, isFirst: Boolean = false
): ValueAnimator {
    var _realStartTime: Long = -1
    var _expectDuration: Long = -1
    var _realFrames: Int = 0
    this.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            super.onAnimationStart(animator)
            _realFrames = 0
            _expectDuration = this@monitorFps.duration
        }

        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)
            // One is taken off the count at end; updates at fractions 0, 0.5 and 1 count 3,
            // leaving 2.
            _realFrames -= 1
            System.nanoTime()
        }
    })
    this.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            // A repeat or restart that passes through fraction zero starts the count over here.
            if (animator.animatedFraction <= 0) {
                _realStartTime = System.nanoTime()
                _realFrames = 1
            } else {
                _realFrames++
            }
        }
    })
    return this
}

const val MUSIC_PANEL_ENTER = "music_panel_show"

const val MUSIC_PANEL_EXIT = "music_panel_hide"

const val FILTER_PANEL_ENTER = "filter_panel_show"

const val FILTER_PANEL_EXIT = "filter_panel_hide"

const val PROP_PANEL_ENTER = "prop_panel_show"

const val PROP_PANEL_EXIT = "prop_panel_hide"

const val INFO_STICKER_PANEL_ENTER = "sticker_panel_show"

const val INFO_STICKER_PANEL_EXIT = "sticker_panel_hide"
