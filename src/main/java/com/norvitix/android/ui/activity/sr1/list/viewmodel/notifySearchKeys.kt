/*
 * Passes the search keys unfiltered to searchKeysCallback, then always signals an update through
 * emitSeparatorState.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.launch

fun Sr1FilterBarBaseFragmentViewModel.notifySearchKeys(searchKeys: List<SearchKeyInfo>) {
    searchKeysCallback.invoke(searchKeys)
    // Launched so the suspending emit can run from this non-suspending function.
    viewModelScope.launch {
        emitSeparatorState()
    }
}
