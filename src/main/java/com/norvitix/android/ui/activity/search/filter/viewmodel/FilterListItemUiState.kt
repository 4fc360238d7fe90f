/*
 * Sealed row states for the filter list: either a category title header or a group of child
 * options.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

sealed class FilterListItemUiState {
	class FilterCategoryListItemUiState(
		val title: String
	) : FilterListItemUiState()

	class FilterChildListItemUiState(
		val groupName: String?,
		val options: List<FilterOptionListItemUiState>,
	) : FilterListItemUiState()
}
