/*
 * Hands the search keys to searchKeysCallback and, only when mapSearchKeyEnv is true, also signals
 * an update through emitSeparatorState.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.launch

// Drops "bookWithPrepaidMenuFirst" keys before passing the list on
fun Sr1FilterBarBaseFragmentViewModel.filterSearchKeys(mapSearchKeyEnv: Boolean, searchKeys: List<SearchKeyInfo>) {
    // The prefix check ignores case, so keys starting with any casing of it are removed.
    searchKeysCallback.invoke(searchKeys.filter { !it.searchKey.startsWith("bookWithPrepaidMenuFirst", true) })
    if (mapSearchKeyEnv) {
        viewModelScope.launch {
            emitSeparatorState()
        }
    }
}
