/*
 * Groups one news search response: a required search header, optional filter-bar options, optional
 * hidden-and-selected search options, and an optional pagination result that holds the news items
 * themselves.
 */
package com.norvitix.android.ui.activity.sr1.news.data.model

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.Sr1ListPoiModel

data class NewsSr1Model(
    val searchHeader: Sr1ListPoiModel.SearchHeaderModel,
    val filterBarOptions: List<FilterBarOptionModel>?,
    val hideAndSelectedSearchOptions: List<HideAndSelectedSearchOptionModel>?,
    val paginationResult: NewsSr1PaginationResultModel?
)
