package com.norvitix.android.ui.activity.search.filter.viewmodel

import unnamed.SearchKeyHierarchy

/**
 * Matches a food filter key at hierarchy level 5.
 */
internal object FoodJsHierarchyMatcher : (String) -> Boolean {
    /**
     * Only an exact level of 5 matches, so deeper or shallower keys fail.
     */
    override fun invoke(key: String): Boolean =
        SearchKeyHierarchy.getLevel(key) == 5
}
