/*
 * Stores the given filter view on the fragment, then animates the filter bar from its saved state.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import com.norvitix.android.ui.activity.map.AnimationSwitch
import unnamed.OfferNavigator

internal suspend fun OfferSr1Fragment.showFilterBar(view: AnimationSwitch) {
    setFilterView(view)
    OfferNavigator.animateFilterBar(this, filterBarState, view)
}
