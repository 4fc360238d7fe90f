/*
 * Turns nested location metadata (location groups, each mapping districts to landmark lists) into
 * two UI state flows for a filter screen: a list of category tabs, and a flat option list made of
 * category headers followed by district groups of landmark options. Both flows are built from the
 * same _metaData flow. The option list is also rebuilt whenever the caller's selected-key flow
 * emits. Taps never change selection here: category taps write to the base class's click flow, and
 * option taps either call updateSelectedSearchKey or emit a toast once the selection cap is
 * reached.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LocationGroup
import unnamed.IsSelectedInSameLocationGroupUseCase
import unnamed.searchKeyMatcher
import unnamed.sharingStarted

/**
 * The caller owns the selection state: selectedFilterSearchKey is read for display,
 * updateSelectedSearchKey sends changes back, and getSelectedCount supplies the current total that
 * is checked against the cap of five.
 */
class FilterLocationOptionSubViewModel(application: Application,
                                       private val metaData: Pair<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>?,
                                       private val selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>>?,
                                       private val updateSelectedSearchKey: (String) -> Unit,
                                       private val isSelectedInSameLocationGroupUseCase: IsSelectedInSameLocationGroupUseCase,
                                       private val getSelectedCount: () -> Int
                                       ) : FilterOptionBaseSubViewModel(application) {

    /**
     * Every string lookup uses the application context, including the key that picks a display
     * name out of each nameLangDict.
     */
    private val context = getApplication<Application>()

    /**
     * Only the second element of the pair feeds the flows; the first element is read separately to
     * decide whether options are disabled. A null pair makes both UI flows emit null.
     */
    private val _metaData = MutableStateFlow(metaData?.second)

    /**
     * Emits null until there is a subscriber and while the metadata is null; otherwise it emits
     * one tab per category that has at least one district, in map order.
     */
    override val categoryOptionListItemUiState: StateFlow<List<FilterCategoryOptionListItemUiState>?> =
        _metaData.combine(onCateGoryItemClick) { metaData, selectedCategory ->

            var isFirst = true
            metaData?.mapNotNull { (category, districtMap) ->
                if (districtMap.values.isNotEmpty()) {
                    category to districtMap
                } else {
                    null
                }
            }?.toMap()?.keys?.map { category ->
                val titleString = context.getString(category.titleRes)
                // select the first category while no category is selected
                val isSelected = if (isFirst && selectedCategory.first.isEmpty()) {
                    // Example: with categories A and B and an empty selected title, A is marked
                    // selected here, and B then falls through to the equality check, which fails
                    // against the empty title.
                    isFirst = false
                    true
                } else {
                    // Tabs are matched by their localized title text, which is why the click
                    // handler below stores the title and not the category object.
                    selectedCategory.first == titleString
                }

                FilterCategoryOptionListItemUiState(
                    name = titleString,
                    isSelect = isSelected,
                    onClick = {
                        _onCateGoryItemClick.update { oldValue ->
                            Pair(titleString, false)
                        }
                    }
                )
            }

        }.stateIn(viewModelScope, sharingStarted, null)

    /**
     * When selectedFilterSearchKey is null, a flow of one empty list is used instead, so combine
     * still emits and no option shows as selected.
     */
    override val optionListItemUiState: StateFlow<List<FilterListItemUiState>?> =
        combine(_metaData, selectedFilterSearchKey ?: flow { emit(emptyList()) }) { metaData, selectedFilterSearchKey ->
            metaData?.mapNotNull { (category, districtMap) ->// drop categories without districts
                if (districtMap.values.isNotEmpty()) {
                    category to districtMap
                } else {
                    null
                }
            }?.toMap()?.map { (category, districtMap) ->

                val isPopular =
                    category.type == 4

                // Each category yields one header followed by one child item per district, and the
                // outer flatten joins them. For example, two categories with two and one districts
                // give five items: header, child, child, header, child.
                val list = arrayListOf<FilterListItemUiState>()
                list.add(FilterListItemUiState.FilterCategoryListItemUiState(
                    title = context.getString(category.titleRes)))

                list.addAll(districtMap.toList().map { (districtInfo, locationList) ->

                    // check is selected group
                    if (isPopular) {
                        isGroupSelected(
                            selectedFilterSearchKey,
                            locationList.find { it.districtGroupId == 0 })
                    }

                    // Compares the title resource of the pair's first element. When it is the
                    // popular tips title, every option in every category is disabled; otherwise an
                    // option is enabled only when its status equals the value checked below.
                    val isPopularItem =
                        this@FilterLocationOptionSubViewModel.metaData?.first?.titleRes == R.string.quick_search_where_tips_popular

                    val groupList = locationList.map {
                        // A missing name or search key becomes an empty string. isSelect comes
                        // from matching the key against the selected list snapshot that combine
                        // passed in.
                        FilterOptionListItemUiState(
                            name = it.nameLangDict?.get(context.getString(R.string.name_lang_dict_key))
                                ?: "",
                            searchKey = it.searchKey ?: "",
                            // Location options are single-choice; none is marked popular.
                            isPopular = false,
                            isSelect = selectedFilterSearchKey.searchKeyMatcher(it.searchKey ?: ""),
                            isEnable = if (isPopularItem ) false else (it.status == 15  ),
                            onClick = {
                                if (this@FilterLocationOptionSubViewModel.selectedFilterSearchKey?.value?.searchKeyMatcher(it.searchKey ?: "") != true
                                    && getSelectedCount.invoke() >= 5
                                    && !selectedInSameGroup(this@FilterLocationOptionSubViewModel.selectedFilterSearchKey?.value ?: listOf(), it.searchKey ?: "")) {
                                    // Reached only when all three hold: the tapped key is not in
                                    // the current selection, at least five keys are selected, and
                                    // the use case reports no selected key in the same location
                                    // group. For example, with five keys selected, tapping a new
                                    // key in an untouched group shows the toast. Tapping a key
                                    // that is already selected goes to the else branch. The click
                                    // check reads the flow's value at tap time, not the snapshot
                                    // this list was built from. The toast is emitted inside
                                    // viewModelScope because emit suspends.
                                    viewModelScope.launch {
                                        _showToast.emit(context.getString(
                                            R.string.maximun_selection_location,
                                            5))
                                    }
                                } else {
                                    // If the caller then updates selectedFilterSearchKey, combine
                                    // rebuilds this list with the new isSelect values.
                                    updateSelectedSearchKey(it.searchKey ?: "")
                                }
                            }
                        )
                    }


                    FilterListItemUiState.FilterChildListItemUiState(
                        groupName = districtInfo.nameLangDict?.get(context.getString(R.string.name_lang_dict_key)),
                        options = groupList
                    )
                })
                list
            }?.flatten()?.toList()

        }.stateIn(viewModelScope, sharingStarted, null)

    /**
     * Flattens every landmark across all groups and districts of the current metadata, or uses an
     * empty list when the metadata is null. It hands that list to the use case together with the
     * full selection and the tapped key.
     */
    private fun selectedInSameGroup(allSelectedSearchKey: List<SearchKeyInfo>, searchKey: String): Boolean {
        return isSelectedInSameLocationGroupUseCase.isSelectedInSameLocationGroup(
            _metaData.value?.values?.flatMap { it.values }?.flatten() ?: listOf(),
            allSelectedSearchKey,
            searchKey)
    }

    /**
     * Returns true when any entry whose isSelect is true has a search key equal to the item's key,
     * ignoring case. Entries with isSelect false are skipped, and a null item or null item key
     * gives false.
     */
    private fun isGroupSelected(
        selectedFilterSearchKey: List<SearchKeyInfo>,
        item: SearchLandmarkMetaDataModel?,
    ): Boolean {
        return selectedFilterSearchKey
            .filter { it.isSelect }
            .any { it.searchKey.lowercase() == item?.searchKey?.lowercase() }
    }


    companion object {
        /**
         * The returned factory builds a new FilterLocationOptionSubViewModel for whatever
         * modelClass is requested and casts it to T. The key and the SavedStateHandle are not
         * passed to the view model.
         */
        fun provideFactory(
            application: Application,
            owner: SavedStateRegistryOwner,
            selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>>?,
            updateSelectedSearchKey: (String) -> Unit,
            isSelectedInSameLocationGroupUseCase: IsSelectedInSameLocationGroupUseCase,
            getSelectedCount: () -> Int,
            metaData: Pair<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>?,
            defaultArgs: Bundle? = null,
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    return FilterLocationOptionSubViewModel(application,
                        metaData,
                        selectedFilterSearchKey,
                        updateSelectedSearchKey,
                        isSelectedInSameLocationGroupUseCase,
                        getSelectedCount) as T
                }
            }
    }
}
