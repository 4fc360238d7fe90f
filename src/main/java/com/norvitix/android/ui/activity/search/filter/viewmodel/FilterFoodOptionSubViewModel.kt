/*
 * Builds the UI state for one food-option tab of a search filter screen from a map of food groups
 * to food entries. Two StateFlows come from the same _metaData flow. One combines it with the
 * selected search keys into a flat list of category headers and option rows. The other combines it
 * with the last category click into a list of category rows. Option clicks either pass the key to
 * updateSelectedSearchKey or emit a toast when the selection limit of 5 applies.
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
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SearchKeyUtils
import unnamed.FoodOptionTab
import unnamed.IsSelectedInSameFoodGroupUseCase
import unnamed.defaultSharingStarted
import java.util.Locale

/**
 * Holds no selection state of its own: selection is read from selectedFilterSearchKey and changed
 * only through updateSelectedSearchKey, while getSelectedCount supplies the count checked against
 * the limit of 5.
 */
class FilterFoodOptionSubViewModel(
    application: Application,
    val selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>>?,
    private val updateSelectedSearchKey: (String) -> Unit,
    private val isSelectedInSameFoodGroupUseCase: IsSelectedInSameFoodGroupUseCase,
    private val metaData: Pair<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>?>?>?,
    private val allFoodList: List<SearchCuisineOrDishMetaDataModel>?,
    private val getSelectedCount: () -> Int,
) : FilterOptionBaseSubViewModel(application) {

    val context: Application = application

    /**
     * Seeded once with the map half of metaData; both derived flows recompute whenever it emits,
     * and a null map makes each of them emit null.
     */
    private val _metaData =
        MutableStateFlow<Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>?>?>(
            metaData?.second
        )

    /**
     * Each group whose list is non-empty yields a header, omitted when its localized name is
     * blank, followed by one child item carrying all its options, so groups with 3 and 0 foods
     * give two items in total. When selectedFilterSearchKey is null, a flow emitting one empty
     * list is combined instead so the list is still built.
     */
    private val _foodOptionListItemUiState: StateFlow<List<FilterListItemUiState>?> = combine(
        _metaData,
        selectedFilterSearchKey ?: flow<List<SearchKeyInfo>> { emit(emptyList()) }
    ) { metaDataMap, selectedKeys ->
        metaDataMap?.let { groups ->
            groups.filterNot { entry -> entry.value.isNullOrEmpty() }.map { (group, kv) ->
                group.nameLangDict?.get(context.getString(R.string.name_lang_dict_key)).orEmpty().let { groupName ->
                    kv?.map { subGroup ->
                        // the group selection state is evaluated but not used
                        isGroupSelected(selectedKeys, kv.firstOrNull { it.categoryGroupId == 0 })
                        // A null search key becomes empty text here and is used as-is for both the
                        // selection check and the click.
                        val searchKey = subGroup.searchKey.orEmpty()
                        // Evaluated per option against the tab title: options in the popular tab
                        // never get the popular flag, and elsewhere only entries with status 15
                        // do.
                        val isPopularSection =
                            metaData?.first?.titleResId == R.string.quick_search_where_tips_popular
                        // isSelect takes the dispatch result cast to Boolean, so a non-Boolean
                        // result would throw ClassCastException while the list is built.
                        FilterOptionListItemUiState(
                            name = subGroup.nameLangDict?.get(context.getString(R.string.name_lang_dict_key))
                                .orEmpty(),
                            searchKey = searchKey,
                            isSelect = SearchKeyUtils.dispatch(
                                arrayOf<Any?>(selectedKeys, searchKey),
                                1305772743,
                                -1305772741,
                                System.currentTimeMillis().toInt()
                            ) as Boolean,
                            // Food options are multiple-choice and never disabled.
                            isEnable = true,
                            isPopular = !isPopularSection && subGroup.status == 15,
                            onClick = {
                                when {
                                    // This reads the current selection at click time, not the
                                    // selectedKeys the row was built from. The three conditions
                                    // short-circuit in order, so the use case runs only when the
                                    // key is unselected and 5 or more are chosen. Example: with
                                    // getSelectedCount() at 5 and an unselected key outside any
                                    // selected group, the toast branch runs.
                                    selectedFilterSearchKey?.value?.let {
                                        SearchKeyUtils.dispatch(
                                            arrayOf<Any?>(it, searchKey),
                                            1305772743,
                                            -1305772741,
                                            System.currentTimeMillis().toInt()
                                        ) as Boolean
                                    } == true
                                    || getSelectedCount() < 5
                                    || selectedInSameGroup(selectedFilterSearchKey?.value.orEmpty(), searchKey) ->
                                        updateSelectedSearchKey(searchKey)

                                    else -> viewModelScope.launch {
                                        // Launched in viewModelScope because emit suspends; the
                                        // message is formatted with the limit 5.
                                        _showToast.emit(
                                            context.getString(
                                                R.string.maximun_selection_location,
                                                5
                                            )
                                        )
                                    }
                                }
                            },
                        )
                    }.orEmpty().let { subGroupList ->
                        mutableListOf<FilterListItemUiState?>(
                            FilterListItemUiState.FilterCategoryListItemUiState(groupName)
                                .takeUnless { it.title.isBlank() }
                        ) + FilterListItemUiState.FilterChildListItemUiState(null, subGroupList)
                    }
                }
            }.flatten().filterNotNull().toList()
        }
    }.stateIn(
        scope = viewModelScope,
        started = defaultSharingStarted,
        initialValue = null,
    )

    /**
     * Meets the base class contract with the combined list, which is null until the first
     * combination is computed.
     */
    override val optionListItemUiState: StateFlow<List<FilterListItemUiState>?>
        get() = _foodOptionListItemUiState

    /**
     * A null allFoodList is passed to the use case as an empty list.
     */
    fun selectedInSameGroup(selectedFilterSearchKey: List<SearchKeyInfo>, searchKey: String): Boolean {
        return isSelectedInSameFoodGroupUseCase(
            allFoodList ?: listOf(), selectedFilterSearchKey, searchKey
        )
    }

    /**
     * Matches a selected entry to the group's search key ignoring case with Locale.ROOT, so "Thai"
     * and "THAI" match. Entries whose isSelect is false are ignored, and a null group or null
     * group key never matches.
     */
    private fun isGroupSelected(
        selectedFilterSearchKey: List<SearchKeyInfo>,
        group: SearchCuisineOrDishMetaDataModel?
    ): Boolean {
        return selectedFilterSearchKey.filter { it.isSelect }.any {
            it.searchKey.lowercase(Locale.ROOT) == group?.searchKey?.lowercase(Locale.ROOT)
        }
    }

    /**
     * Lists, in map order, the groups that have a localized name map and a non-empty food list,
     * each as a tappable category row.
     */
    private val _categoryOptionListItemUiState: StateFlow<List<FilterCategoryOptionListItemUiState>?> =
        _metaData.combine(onCateGoryItemClick) { metaDataMap, onCateGoryItemClick ->
            var firstBatch = true
            // A null map emits null rather than an empty list.
            metaDataMap?.let { groups ->
                groups.filter { entry -> entry.key.nameLangDict != null && !entry.value.isNullOrEmpty() }.keys.map {
                    it.nameLangDict?.get(context.getString(R.string.name_lang_dict_key)).orEmpty().let { categoryGroupName ->
                        FilterCategoryOptionListItemUiState(
                            name = categoryGroupName,
                            isSelect = when {
                                // firstBatch is created anew on every emission, so while no
                                // category has been clicked (empty name) only the first row is
                                // selected. After a click, which stores the row's name with false,
                                // rows are selected by name equality, so two groups sharing a name
                                // would both show as selected.
                                firstBatch && onCateGoryItemClick.first.isEmpty() -> {
                                    firstBatch = false
                                    true
                                }

                                else -> onCateGoryItemClick.first == categoryGroupName
                            },
                            onClick = { _onCateGoryItemClick.update { Pair(categoryGroupName, false) } },
                        )
                    }
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = defaultSharingStarted,
            initialValue = null,
        )

    /**
     * Returns the category list flow, null until its first value.
     */
    override val categoryOptionListItemUiState: StateFlow<List<FilterCategoryOptionListItemUiState>?>
        get() = _categoryOptionListItemUiState

    companion object {
        /**
         * The factory captures every argument and passes them unchanged to each view model it
         * creates.
         */
        fun provideFactory(
            application: Application,
            savedStateRegistryOwner: SavedStateRegistryOwner,
            selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>>?,
            updateSelectedSearchKey: (String) -> Unit,
            isSelectedInSameFoodGroupUseCase: IsSelectedInSameFoodGroupUseCase,
            metaData: Pair<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>?>?>?,
            allFoodList: List<SearchCuisineOrDishMetaDataModel>?,
            getSelectedCount: () -> Int,
            defaultArgs: Bundle? = null
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    state: SavedStateHandle
                ): T {
                    // key, modelClass and state are not used: any requested class gets this view
                    // model, cast unchecked to T, and it receives no SavedStateHandle.
                    return FilterFoodOptionSubViewModel(
                        application,
                        selectedFilterSearchKey,
                        updateSelectedSearchKey,
                        isSelectedInSameFoodGroupUseCase,
                        metaData,
                        allFoodList,
                        getSelectedCount
                    ) as T
                }
            }

        }
    }
}
