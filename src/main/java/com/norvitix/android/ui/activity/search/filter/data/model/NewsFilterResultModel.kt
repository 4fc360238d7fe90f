/*
 * Groups four nullable lists of filter bar options: highlights, recent, keywords and themes. Each
 * list may be null on its own.
 */
package com.norvitix.android.ui.activity.search.filter.data.model

import com.norvitix.android.network.models.FilterBarOptionModel

data class NewsFilterResultModel(
    val highlights: List<FilterBarOptionModel>?,
    val recent: List<FilterBarOptionModel>?,
    val keywords: List<FilterBarOptionModel>?,
    val themes: List<FilterBarOptionModel>?,
)
