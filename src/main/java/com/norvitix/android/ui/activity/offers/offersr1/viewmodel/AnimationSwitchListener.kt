/*
 * Routes a toggle of one offer row's switch to the view model. For guests, the switch itself is
 * sent out as an event for the screen to handle. For other users, the new checked state picks
 * which repository observation starts for this offer's coupon in the view model's region.
 */
package com.norvitix.android.ui.activity.offers.offersr1.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import kotlinx.coroutines.launch

internal class AnimationSwitchListener(
    private val viewModel: OfferSr1ViewModel,
    private val offer: OfferModel
) : AnimationSwitch.OnCheckedChangeListener {
    override fun onCheckedChanged(switch: AnimationSwitch?, isChecked: Boolean) {
        // The guest flag is read from saved state on every toggle, so a clearGuest call takes
        // effect on the next toggle.
        if (viewModel.isGuest()) {
            viewModel.viewModelScope.launch {
                // The switch is asserted non-null here, inside the launched coroutine.
                viewModel._switchChanges.emit(switch!!)
            }
        } else {
            if (isChecked) {
                viewModel.observeFlag(offer.couponId, viewModel.regionId)
            } else {
                viewModel.observeStatus(offer.couponId, viewModel.regionId)
            }
        }
    }
}
