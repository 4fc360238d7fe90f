/*
 * Holds one filter layer's title and buttons, plus callbacks for lowering a count per filter type
 * and supplying a maximum line count.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.data.model

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState

data class ExploreFilterLayerUiState(
    val title: String,
    val filterButtonUiStateList: List<FilterButtonUiState>,
    val reduceCount: (filterType: Int) -> Unit,
    val getMaxLine: () -> Int
)
