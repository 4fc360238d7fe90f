/*
 * Manages the location filter option, whose data nests district, location group, sub-district and
 * landmark lists. The base view model supplies metaData and selectedFilterSearchKey. The overrides
 * here read only the landmark lists under districts that have a nameLangDict. They use those lists
 * to count selections, to keep a parent and its children from being selected together, and to hand
 * same-group checks to an injected use case, while filterHideOption prunes the tree with
 * isChildShow.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import com.norvitix.android.ui.activity.search.filter.di.NormalFilterModule
import javax.inject.Inject
import unnamed.IsSelectedInSameLocationGroupUseCase
import unnamed.LocationGroup
import unnamed.FilterDataLoader
import unnamed.countSelectedSearchKey

class FilterLocationOptionViewModel @Inject constructor(
    application: Application,
    @NormalFilterModule.DistrictFilter metaData: FilterDataLoader<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>,
    private val isSelectedInSameLocationGroupUseCase: IsSelectedInSameLocationGroupUseCase,
    savedStateHandle: SavedStateHandle,
) : FilterOptionBaseViewModel<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>(
    application,
    metaData,
    savedStateHandle,
) {

    override val type: Int
        get() = 6

    /**
     * Deduplication runs on the raw searchKey before lowercasing, so keys that differ only in case
     * remain separate entries, and null keys are dropped only afterwards.
     */
    override val selectedCount: Int
        get() {
        // lower-cased search keys of all landmarks in named districts, without duplicates
        val regroupLocationFromSearchKey =
            metaData.value
                .filterKeys { it.nameLangDict != null }
                .values
                .flatMap { group -> group.values.flatMap { it.values } }
                .flatten()
                .distinctBy { it.searchKey }
                .mapNotNull { it.searchKey?.lowercase() }
        val selectedSearchKey =
            countSelectedSearchKey(selectedFilterSearchKey.value, regroupLocationFromSearchKey)
        return selectedSearchKey
    }

    /**
     * Every location option stays enabled whatever the current selection is.
     */
    override fun isEnable(selectedFilterSearchKey: List<SearchKeyInfo>, searchKey: String): Boolean {
        return true
    }

    /**
     * In a landmark list, the entry with districtGroupId 0 acts as parent and the rest as
     * children. Selecting one side clears the other in the passed list, which is edited in place,
     * and matching ignores case.
     */
    override fun updateSelectedSearchKeyWithGroupAndChild(selectedFilterSearchKey: MutableList<SearchKeyInfo>, searchKey: String) {
        // the landmark group that contains the current search key
        val selectedGroup =
            metaData.value
                .filterKeys { it.nameLangDict != null }
                .values
                .flatMap { it.values }
                .map { it.values }
                .flatten()
                .firstOrNull { item -> item.any { it.searchKey?.lowercase() == searchKey.lowercase() } }
        val selectedParent =
            selectedGroup?.firstOrNull { it.districtGroupId == 0 }?.searchKey?.lowercase()
        // If no list holds the key, selectedParent is null and this branch runs, but nothing
        // matches, so the list is left unchanged.
        if (selectedParent != searchKey.lowercase()) {
            // current selection is child
            val previousSelectedParent = selectedFilterSearchKey
                .filter { it.isSelect }
                .firstOrNull {
                    selectedParent ==
                            it.searchKey.lowercase()
                }

            if (previousSelectedParent != null) {
                // indexOf finds the first element equal to the matched entry, and copy clears only
                // isSelect. For example, with group [A(0), B(1)] and A selected, choosing B
                // deselects A.
                selectedFilterSearchKey[selectedFilterSearchKey.indexOf(previousSelectedParent)] = previousSelectedParent.copy(isSelect = false)
            }
        } else {
            // current selection is parent: deselect its previously selected children
            val prevSelect = selectedFilterSearchKey
                .filter { it.isSelect }
            val selectedChildInSameParent = mutableListOf<SearchKeyInfo>()
            // For example, with group [A(0), B(1), C(2)] and B and C selected, choosing A collects
            // B and C here, and both are cleared below.
            prevSelect.forEach { prev ->
                val isChildOfSelectedParent =
                    selectedGroup
                        ?.filter { it.districtGroupId != 0 }
                        ?.any { it.searchKey?.lowercase() == prev.searchKey.lowercase() } == true
                if (isChildOfSelectedParent) {
                    selectedChildInSameParent.add(prev)
                }
            }
            selectedChildInSameParent.forEach {
                selectedFilterSearchKey[selectedFilterSearchKey.indexOf(it)] = it.copy(isSelect = false)
            }
        }
    }

    override fun selectedInSameGroup(selectedFilterSearchKey: List<SearchKeyInfo>, searchKey: String): Boolean {
        // The use case gets every landmark under named districts as one flat list, spanning all
        // groups.
        return isSelectedInSameLocationGroupUseCase.invoke(
            locationMeta = metaData.value
                .filterKeys { it.nameLangDict != null }
                .values
                .flatMap { it.values }
                .map { it.values }
                .flatten()
                .flatten(),
            filterItems = selectedFilterSearchKey,
            currentSearchKey = searchKey,
        )
    }

    override fun filterHideOption(metaData: Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>): Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>> {
        // isChildShow is applied to top-level districts, to nested districts and to landmarks, and
        // a null searchKey is tested as an empty string. LocationGroup keys are never filtered, so
        // a group whose districts are all hidden remains as an empty map.
        return metaData.filterKeys { childMetaData ->
            isChildShow(childMetaData.searchKey.orEmpty())
        }.mapValues {
            it.value.mapValues {
                it.value.filterKeys {
                    isChildShow(it.searchKey.orEmpty())
                }
            }
        }
            .mapValues {
                it.value.mapValues {
                    it.value.mapValues {
                        it.value.filter {
                            isChildShow(it.searchKey.orEmpty())
                        }
                    }
                }
            }
    }
}
