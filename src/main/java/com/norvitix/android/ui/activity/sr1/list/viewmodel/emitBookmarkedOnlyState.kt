/*
 * Emits the option name paired with the opposite of whether the current search keys hold
 * bookmarkedOnly set to true.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel
import unnamed.SearchKeyMatcher

// Emits the option name with the toggled "bookmarkedOnly" state
suspend fun Sr1FilterBarBaseFragmentViewModel.emitBookmarkedOnlyState(filterBarOption: FilterBarOptionModel) =
    bookmarkedOnlyChangeFlow.emit(
        filterBarOption.name to !(
            searchKeysState?.value?.let {
                // A null state or value counts as unset, so the pair then carries true.
                SearchKeyMatcher.containsKeyValue(it, "bookmarkedOnly", "true")
            } == true
            )
    )
