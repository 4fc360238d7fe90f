/*
 * Handles each record flow value by calling the fragment's handleRecordUpdate.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

internal suspend fun QuickSearchFragment.quickSearchRecordAction(value: Boolean) {
    handleRecordUpdate()
}
