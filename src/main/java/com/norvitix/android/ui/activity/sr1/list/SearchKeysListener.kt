/*
 * Function object that hands each search-key list to the activity view model; when no view model
 * is returned, the list is dropped.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

private class SearchKeysListener(
    private val fragment: Sr1FilterBarBaseFragment,
) : (List<SearchKeyInfo>) -> Unit {
    override fun invoke(list: List<SearchKeyInfo>) {
        fragment.activityViewModelOf()
            ?.updateSearchKeys(list)
    }
}
