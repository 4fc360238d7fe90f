/*
 * On each scroll while the fragment is active, reports the list's scroll position and two fragment
 * values back to the fragment, then passes the child fragment manager to a filter-layer helper.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFilterLayerFragment

class LookAheadTest internal constructor(private val fragment: QuickSearchFragment) : RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.isActive) {
            // canScrollVertically(-1) is false once the list sits at its top.
            QuickSearchFragment.getJSHierarchy(fragment, recyclerView.canScrollVertically(-1))
            QuickSearchFragment.getJSHierarchy(fragment, QuickSearchFragment.setCustomHttpHeaders(fragment), QuickSearchFragment.indexOfKeyframe(fragment))
            val fragmentManager = fragment.childFragmentManager
            HomeExploreEatWhereFilterLayerFragment.getAuthRequestContext(fragmentManager)
        }

    }
}
