package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

/**
 * Trigger for view interactions.
 */
class ClickTrigger(private val fragment: HomeExploreEatWhereFilterLayerFragment) {
    // The flag is not used; every emission clicks the view.
    suspend fun trigger(footerView: Boolean) {
        // Does nothing when binding or triggerView is null.
        fragment.binding?.applyButton?.callOnClick()
    }
}
