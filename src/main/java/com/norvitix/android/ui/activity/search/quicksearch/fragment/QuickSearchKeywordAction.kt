/*
 * Reports a keyword change through QuickSearchActions.onKeywordUpdated with this fragment and its
 * searchContext.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import unnamed.QuickSearchActions

internal suspend fun QuickSearchFragment.quickSearchKeywordAction(value: Boolean) {
    QuickSearchActions.onKeywordUpdated(this, this.searchContext)
}
