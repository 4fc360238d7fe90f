/*
 * Builds the rows for a food filter search list from a typed keyword. The base class's keyword is
 * debounced and combined with the selected search keys and the metadata list, and each change
 * rebuilds the row states. Each row's click goes back through onItemClick. A companion factory
 * creates the view model and passes it a SavedStateHandle, which it hands on to the base class.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import unnamed.FlowSharingDefaults
import unnamed.IsSelectedInSameFoodGroupUseCase
import unnamed.searchKeyMatcher

class FilterFoodSearchFilterViewModel(
	private val selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>>?,
	private val updateSelectedSearchKey: (searchKey: String, isHoliday: Boolean) -> Unit,
	private val restoreSelectedSearchKey: (searchKeyInfoList: List<SearchKeyInfo>) -> Unit,
	private val isSelectedInSameFoodGroupUseCase: IsSelectedInSameFoodGroupUseCase,
	private val getSelectedCount: () -> Int,
	private val metadata: List<SearchCuisineOrDishMetaDataModel>?,
	private val handle: SavedStateHandle,
	application: Application,
) : FilterSearchFilterBaseViewModel(
	selectedFilterSearchKey,
	updateSelectedSearchKey,
	restoreSelectedSearchKey,
	getSelectedCount,
	handle,
	application
) {
	/**
	 * Wraps the constructor metadata in a flow so it can feed combine. Here it is set only once,
	 * at construction.
	 */
	private val _metadata = MutableStateFlow(metadata)

	/**
	 * Waits 200 ms after typing stops and drops repeats, so "ram" typed quickly runs one search,
	 * not three.
	 */
	private val _foodList = keyword.asFlow()
		.debounce(200)
		.distinctUntilChanged()
		.let {
			// Runs again whenever the text, the selection or the metadata changes.
			combine(
				it,
				// without a selection source nothing counts as selected
				selectedFilterSearchKey ?: flow { emit(emptyList<SearchKeyInfo>()) },
				_metadata,
			) { searchText, selectedKey, metadata ->
				if (searchText.trim().isBlank()) {
					// A blank or whitespace-only query gives an empty list, not null. Null only
					// means there is no metadata yet, or nothing has been emitted before stateIn's
					// first value.
					emptyList()
				} else {
					// A row matches when any localized name contains the query, ignoring case. For
					// example, "RAM" matches "Ramen".
					metadata?.filter { metaDataModel ->
						metaDataModel.nameLangDict?.values?.any {
							it.lowercase()
								.contains(searchText.lowercase())
						} == true
					}?.map { metaDataModel ->
						val key = metaDataModel.searchKey ?: ""
						// The display name comes from the language key held in a string resource.
						// If a model has no name for that key, it gets "", so such rows share one
						// name.
						val name = metaDataModel.nameLangDict?.get(
							context.getString(R.string.name_lang_dict_key)
						) ?: ""
						val isEnabled = isEnable(metadata, selectedKey, key)
						// selected when the key is among the chosen search keys
						val isSelected = selectedKey.searchKeyMatcher(key)
						// The click passes the raw, possibly null searchKey to onItemClick, not
						// the "" fallback. The later distinctBy calls keep the first row for each
						// name and then for each key.
						FilterSearchFilterListItemUiState(
							name = name,
							searchKey = key,
							isEnable = isEnabled,
							isSelect = isSelected,
							onClick = {
								onItemClick(metaDataModel.searchKey)
							}
						)
					}?.distinctBy { item ->
						item.name
					}?.distinctBy { item ->
						item.searchKey
					}
				}
			}
		}
		.stateIn(
			viewModelScope, FlowSharingDefaults.sharingStarted(), null
		)

	override val uiStateList: StateFlow<List<FilterSearchFilterListItemUiState>?>
		get() = _foodList

	/**
	 * Uses the current metadata snapshot and treats null metadata as an empty list.
	 */
	override fun selectedInSameGroup(selectedFilterSearchKey: List<SearchKeyInfo>, searchKey: String): Boolean =
		isSelectedInSameFoodGroupUseCase(_metadata.value ?: emptyList(), selectedFilterSearchKey, searchKey)

	private fun isEnable(
		metadata: List<SearchCuisineOrDishMetaDataModel?>?,
		selectedFilterSearchKey: List<SearchKeyInfo>,
		searchKey: String
	): Boolean {
		return true
	}

	companion object {
		/**
		 * The returned factory holds on to every argument. Its create ignores key and modelClass
		 * and always returns this view model, cast to T.
		 */
		fun provideFactory(
			application: Application,
			owner: SavedStateRegistryOwner,
			selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>>?,
			updateSelectedSearchKey: (searchKey: String, isHoliday: Boolean) -> Unit,
			isSelectedInSameFoodGroupUseCase: IsSelectedInSameFoodGroupUseCase,
			restoreSelectedSearchKey: (searchKeyInfoList: List<SearchKeyInfo>) -> Unit,
			metadata: List<SearchCuisineOrDishMetaDataModel>?,
			getSelectedCount: () -> Int,
			defaultArgs: Bundle? = null,
		): AbstractSavedStateViewModelFactory =
			object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
				override fun <T : ViewModel> create(
					key: String,
					modelClass: Class<T>,
					handle: SavedStateHandle
				): T {
					@Suppress("UNCHECKED_CAST")
					return FilterFoodSearchFilterViewModel(
						selectedFilterSearchKey,
						updateSelectedSearchKey,
						restoreSelectedSearchKey,
						isSelectedInSameFoodGroupUseCase,
						getSelectedCount,
						metadata,
						handle,
						application
					) as T
				}
			}
	}
}
