package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.view.View
import com.norvitix.android.R
import com.norvitix.android.ui.activity.home.HomeEatWhereFragment

/**
 * Checks whether this fragment's parent is a [HomeEatWhereFragment] and whether
 * the bottom-bar home tab view is currently selected, and returns true when both
 * answers are the same.
 */
class HomeTabSelectedCheck(
    private val fragment: HomeExploreEatWhereFragment,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val isEatWhereParent = fragment.parentFragment is HomeEatWhereFragment
        val activity = fragment.activity
        // A detached fragment or a missing view counts as not selected.
        val isHomeTabSelected = activity?.findViewById<View>(R.id.bottom_bar_home_tab)?.isSelected ?: false
        // This is also true when the parent is not HomeEatWhereFragment and the home tab is
        // unselected.
        return isEatWhereParent == isHomeTabSelected
    }
}
