/*
 * Filters and tracks selections for food options arranged by tab and by group, where each group
 * maps to a list of options. Hidden groups and options are dropped before display. When a search
 * key is toggled, selections that conflict between a list's parent entry (categoryGroupId 0) and
 * its children are cleared. Only tabs with a nonzero searchFlag count for the group check, the
 * selection update and the selected count. These methods expect metaData and
 * selectedFilterSearchKey to hold values already.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import unnamed.FilterDataLoader
import androidx.lifecycle.SavedStateHandle
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.filter.di.NormalFilterModule
import javax.inject.Inject
import unnamed.FoodOptionTab
import unnamed.SearchKeyMatcher
import unnamed.IsSelectedInSameFoodGroupUseCase

class FilterFoodOptionViewModel @Inject constructor(
    application: Application,
    @NormalFilterModule.CuisineFilter metaData: FilterDataLoader<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel,
            List<SearchCuisineOrDishMetaDataModel>>>>,
    private val isSelectedInSameFoodGroupUseCase: IsSelectedInSameFoodGroupUseCase,
    savedStateHandle: SavedStateHandle
) : FilterOptionBaseViewModel<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel,
            List<SearchCuisineOrDishMetaDataModel>>>>(application, metaData, savedStateHandle) {

    /**
     * Keeps only groups whose searchKey passes isChildShow, then keeps only the options in each
     * kept group that pass too. A null key is checked as an empty string, and a null option list
     * stays null.
     */
    override fun filterHideOption(metaData: Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel,
            List<SearchCuisineOrDishMetaDataModel>>>) = metaData.mapValues {
        it.value.filter { (group, _) -> isChildShow(group.searchKey.orEmpty()) }
    }.mapValues {
        it.value.mapValues { (_, value) ->
            value?.filter { isChildShow(it.searchKey.orEmpty()) } ?: value
        }
    }

    override fun selectedInSameGroup(selectedFilterSearchKey: List<SearchKeyInfo>, searchKey: String): Boolean {
        // metaData must already hold a value, or the !! throws.
        val data = metaData.value!!
        return isSelectedInSameFoodGroupUseCase.isSelectedInSameGroup(
            data.filter { it.key.searchFlag != 0 }.values.flatMap { it.values }
                .filterNotNull().flatten(), selectedFilterSearchKey, searchKey
        )
    }

    // Choosing a parent option deselects the selected children of its group;
    // choosing a child deselects the selected parents of the groups containing it.
    override fun updateSelectedSearchKeyWithGroupAndChild(selectedFilterSearchKey: MutableList<SearchKeyInfo>, searchKey: String) {
        val data = metaData.value!!
        val filteredFoodOptions = data.filter { it.key.searchFlag != 0 }
            .values.flatMap { it.values }
            .filterNotNull()
            .filter { foodOptions -> foodOptions.any { it.searchKey?.lowercase() == searchKey.lowercase() } }
        // True only when searchKey matches, ignoring case, an entry with categoryGroupId 0 in the
        // lists that contain it.
        val hasParent = filteredFoodOptions.flatten()
            .filter { it.categoryGroupId == 0 }.isNotEmpty() && filteredFoodOptions.flatten()
            .filter { it.categoryGroupId == 0 }.any { it.searchKey?.lowercase() == searchKey.lowercase() }
        val selectedInfos = selectedFilterSearchKey.filter { it.isSelect }
        (if (hasParent) {
            // Takes the first list whose first parent entry matches searchKey. For example,
            // choosing Asian in a list of Asian(0), Thai and Sushi deselects Thai and Sushi if
            // they are selected.
            val relevantFoodOptions = filteredFoodOptions.firstOrNull { foodOptions ->
                foodOptions.firstOrNull { it.categoryGroupId == 0 }?.searchKey?.lowercase() == searchKey.lowercase()
            }
            selectedInfos.filter { selectedInfo ->
                relevantFoodOptions?.filter { it.categoryGroupId != 0 }
                    ?.any { it.searchKey?.lowercase() == selectedInfo.searchKey.lowercase() } == true
            }
        } else {
            // Here searchKey is a child, so each selected parent entry in the lists containing it
            // is deselected.
            selectedInfos.filter { selectedInfo ->
                filteredFoodOptions.flatten()
                    .filter { it.categoryGroupId == 0 }
                    .any { it.searchKey?.lowercase() == selectedInfo.searchKey.lowercase() }
            }
        }).forEach {
            // indexOf finds the first item equal to it, and that item is replaced with an
            // unselected copy.
            selectedFilterSearchKey[selectedFilterSearchKey.indexOf(it)] = it.copy(isSelect = false)
        }
    }

    /**
     * Always returns true, so no option is disabled.
     */
    override fun isEnable(selectedFilterSearchKey: List<SearchKeyInfo>, searchKey: String): Boolean {
        return true
    }

    override val selectedCount: Int
        get() {
        // Counts the selected keys against the distinct searchKeys of flagged tabs. distinctBy
        // runs before lowercasing, so two keys that differ only by case both stay in the list.
        return SearchKeyMatcher.countMatches(selectedFilterSearchKey.value!!, metaData.value!!.filter { it.key.searchFlag != 0 }
            .values.flatMap { it.values }
            .filterNotNull().flatten()
            .distinctBy { it.searchKey }
            .mapNotNull { it.searchKey?.lowercase() })
    }

    override val type: Int
        get() = 5
}
