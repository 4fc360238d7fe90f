/*
 * Reacts to each search result: hides the activity's animation background if it is shown fully
 * opaque, copies the filter flag into the view model, and stores any booking menu partner before
 * refreshing the fragment.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.view.View
import com.norvitix.android.R
import com.norvitix.android.network.models.Sr1ListPoiModel

internal class SearchResultHandler(private val fragment: PremiumPoiSr1Fragment) : suspend (Sr1ListPoiModel?) -> Unit {

    override suspend fun invoke(sr1ListPoiModel: Sr1ListPoiModel?) {
        if (sr1ListPoiModel != null) {
            val activity = fragment.activity
            if (activity != null) {
                val view = activity.findViewById<View>(R.id.animation_bg)
                // Only a non-null result with the background visible at alpha exactly 1.0 hides
                // it.
                if (view != null && view.visibility == View.VISIBLE) {
                    val alpha = fragment.activity?.findViewById<View>(R.id.animation_bg)?.alpha
                    // results arrived while the animation background is fully shown
                    if (alpha == 1.0f) {
                        (fragment.activity as? PremiumPoiSr1Activity)?.hideAnimationBackground()
                    }
                }
            }
        }
        val viewModel = PremiumPoiSr1Fragment.getViewModel(fragment)
        val filterEnabled = viewModel?.isFilterEnabled
        // A null result sets the flag to null.
        filterEnabled?.value = sr1ListPoiModel?.isFilterEnabled
        val bookingMenuPartner = sr1ListPoiModel?.searchHeader?.bookingMenuPartner
        if (bookingMenuPartner != null) {
            // Skipped when the result or its header has no partner.
            PremiumPoiSr1Fragment.getViewModel(fragment)?.setBookingMenuPartner(bookingMenuPartner)
            PremiumPoiSr1Fragment.refreshBookingMenuPartner(fragment)
        }
    }
}
