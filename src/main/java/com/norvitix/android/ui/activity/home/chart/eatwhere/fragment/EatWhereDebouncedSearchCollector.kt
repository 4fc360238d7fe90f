/*
 * Passes each search query, with the host fragment's current activity, to
 * RNLocalizeModule.openProfile; the other arguments are fixed.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import unnamed.RNLocalizeModule

internal class EatWhereDebouncedSearchCollector(private val host: HomeExploreEatWhereFragment) {

    suspend fun collect(query: String) {
        RNLocalizeModule.openProfile(host.activity, query, "", null, null, null, null)
    }
}
