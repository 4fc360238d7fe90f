/*
 * Keeps the filter footer's visibility in step with the view model's showBottomBar flow, attaching
 * a slide animation only when the visibility actually changes.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.view.View
import android.view.animation.AnimationUtils
import com.norvitix.android.R
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeBottomBarVisibility(fragment: FilterFragment) {
    fragment.filterViewModel.showBottomBar.collectLatest {
        val binding = fragment.binding

        //slide in and out animation for the bottom bar
        if (it && binding.footerBinding.root.visibility == View.GONE) {
            // Checking for GONE first means a repeated true does not replay the slide-in on a bar
            // that is already visible.
            binding.footerBinding.root.animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_bottom)
        } else if (!it && binding.footerBinding.root.visibility == View.VISIBLE) {
            binding.footerBinding.root.animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom)
        }

        // Visibility is set on every emission, after any animation is attached, so false always
        // leaves the footer GONE.
        binding.footerBinding.root.visibility = if (it) View.VISIBLE else View.GONE
    }
}
