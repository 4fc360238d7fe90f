/*
 * Stores each look-ahead value in the view model's loading state. Only when the value is true does
 * it also dismiss the activity's loading indicator and hide the animation_bg view.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.view.View
import com.norvitix.android.R

internal class PremiumPoiSr1FragmentAnimationHider(
    private val fragment: PremiumPoiSr1Fragment,
) : suspend (Boolean?) -> Unit {

    override suspend fun invoke(value: Boolean?) {
        PremiumPoiSr1Fragment.viewModelOf(fragment)?.loadingState()?.value = value
        // Null and false only update the state, so the overlay stays visible.
        if (value == true) {
            (fragment.activity as? PremiumPoiSr1Activity)?.dismissLoading()
            fragment.activity?.findViewById<View>(R.id.animation_bg)?.setVisibility(View.GONE)
        }
    }
}
