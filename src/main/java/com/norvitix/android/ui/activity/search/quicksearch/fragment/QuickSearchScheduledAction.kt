/*
 * Reports a schedule change through QuickSearchActions.onScheduleUpdated with this fragment and
 * its searchContext.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import unnamed.QuickSearchActions

internal suspend fun QuickSearchFragment.quickSearchScheduledAction(value: Boolean) {
    QuickSearchActions.onScheduleUpdated(this, this.searchContext)
}
