/*
 * Animator listener whose only override, for animation start, just defers to the adapter's default
 * behaviour.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PremiumMenuDetailFragmentSeparatorListener internal constructor(): AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
    }
}
