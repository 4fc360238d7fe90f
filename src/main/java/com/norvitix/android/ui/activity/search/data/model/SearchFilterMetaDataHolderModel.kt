/*
 * Wraps the optional list of filter bar options for search.
 */
package com.norvitix.android.ui.activity.search.data.model

import com.norvitix.android.network.models.FilterBarOptionModel

data class SearchFilterMetaDataHolderModel(
    val searchFilter: List<FilterBarOptionModel>?
)
