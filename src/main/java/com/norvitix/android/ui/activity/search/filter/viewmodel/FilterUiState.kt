/*
 * Holds the filter screen's state as one immutable snapshot: a button-list state per filter group,
 * a separate state type for the pay filter, and a flag for showing prices. As a data class it gets
 * value equality and copy(), so one changed group can be published as a new instance.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

/**
 * Every filter-group field accepts null, so a snapshot can leave any group unset. showPrice is the
 * only field that must always have a value.
 */
data class FilterUiState(
    val sortFilterButtonListUiState: FilterButtonListUiState?,
    val distanceFilterButtonListUiState: FilterButtonListUiState?,
    val festivalFilterButtonListUiState: FilterButtonListUiState?,
    val soupFilterButtonListUiState: FilterButtonListUiState?,
    val locationFilterButtonListUiState: FilterButtonListUiState?,
    val foodFilterButtonListUiState: FilterButtonListUiState?,
    val orPayFilterButtonUiState: OrPayFilterButtonUiState?,
    val typeOfFoodFilterButtonListUiState: FilterButtonListUiState?,
    val timeFilterButtonListUiState: FilterButtonListUiState?,
    val bizFilterButtonListUiState: FilterButtonListUiState?,
    val offerFilterButtonListUiState: FilterButtonListUiState?,
    val featureFilterButtonListUiState: FilterButtonListUiState?,
    val suggestionFilterButtonListUiState: FilterButtonListUiState?,
    val favoritesFilterButtonListUiState: FilterButtonListUiState?,
    val nightMarketNameFilterButtonListUiState: FilterButtonListUiState?,
    val showPrice: Boolean
)
