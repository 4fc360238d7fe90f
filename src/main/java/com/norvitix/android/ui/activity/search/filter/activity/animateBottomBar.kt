/*
 * Shows or hides the filter screen's footer bar, and attaches a slide-in or slide-out animation
 * only when the bar really switches between GONE and VISIBLE.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import android.view.View
import android.view.animation.AnimationUtils
import com.norvitix.android.R

internal fun FilterOptionBaseActivity<*>.animateBottomBar(visible: Boolean) {
    // Only animate when the bar actually changes between shown and hidden.
    when {
        visible && binding.footerView.root.visibility == View.GONE ->
            binding.footerView.root.animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        !visible && binding.footerView.root.visibility == View.VISIBLE ->
            binding.footerView.root.animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
    }
    // The checks above read the old visibility before it is overwritten here. For example,
    // visible=true while the bar is GONE picks slide_in_bottom, and then the bar is set to
    // VISIBLE.
    binding.footerView.root.visibility = if (visible) View.VISIBLE else View.GONE
}
