/*
 * Wraps a list of SearchKeyInfo categories, which is empty by default.
 */
package com.norvitix.android.network.models

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

class VoteCategoryListResponse(
    val result: List<SearchKeyInfo> = emptyList()
)
