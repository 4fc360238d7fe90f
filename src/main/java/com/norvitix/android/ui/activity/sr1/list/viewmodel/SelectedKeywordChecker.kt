/*
 * Reports whether any selected search key gets a non-null label from the localizer for the current
 * country. Keys of type 6 never count.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import unnamed.getSearchKeyType

internal suspend fun Sr1FilterBarBaseFragmentViewModel.hasResolvedKeyword(
    selected: List<SearchKeyInfo>,
): Boolean {
    return selected
        .filter { it.isSelect }
        .any { option ->
            // Keys of type 6 are never resolved
            if (option.searchKey.getSearchKeyType() != 6) {
                localizer.localizeLabel(option.searchKey, countryId, context.resources) != null
            } else {
                false
            }
        }
}
