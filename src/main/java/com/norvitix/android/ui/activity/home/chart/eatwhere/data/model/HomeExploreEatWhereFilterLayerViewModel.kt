/*
 * Backs a filter layer that shows selectable option buttons grouped into titled sections and keeps
 * the list of search keys the user has chosen. The option type is read live from the
 * SavedStateHandle, while the metadata lists for each type are read from it once at construction.
 * uiState combines the type, the selection and the per-section collapse counts, and rebuilds every
 * section whenever any of them changes. Each button's click either passes its key to
 * updateSearchKeyList or, at the per-type limit of five, emits a toast. searchCount follows the
 * same selection and asks SearchCountRepository for a result count whenever a non-initial key is
 * selected.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.data.model

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SearchCountRepository
import unnamed.toSearchParams
import unnamed.defaultSharingStarted
import unnamed.dispatchCall
import unnamed.SearchFilterHelper
import unnamed.updateSearchKeyList

/**
 * filterSearchKey seeds the selection; the handle supplies the option type under EXTRA_OPTION_TYPE
 * and the metadata under fixed EXTRA_ keys.
 */
class HomeExploreEatWhereFilterLayerViewModel(
    application: Application,
    private val filterSearchKey: List<SearchKeyInfo>,
    private val searchCountRepository: SearchCountRepository,
    val handle: SavedStateHandle
) : AndroidViewModel(application) {
    companion object {
        /**
         * Builds a saved-state factory so the view model gets a SavedStateHandle filled from the
         * owner's registry and defaultArgs, plus the list and repository captured here.
         */
        fun provideFactory(
            application: Application,
            list: List<SearchKeyInfo>,
            searchCountRepository: SearchCountRepository,
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle? = null,
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // key and modelClass are ignored: this view model is built for any request and
                    // cast to T.
                    return HomeExploreEatWhereFilterLayerViewModel(application, list, searchCountRepository, handle) as T
                }
            }
        }
        /**
         * Default max line for every section, and the value restored when a hide button is tapped.
         */
        private const val MAX_LINE = 3
    }
    /**
     * Used for every localized string, including name_lang_dict_key, which picks each option's
     * display name out of its nameLangDict.
     */
    private val context: Application = getApplication()

    /**
     * Single source of the selection. Clicks, restoreSearchKey and updateSelectedFilterSearchKey
     * all write here, and searchCount and uiState both recompute from it.
     */
    private val _selectedFilterSearchKey = MutableStateFlow(filterSearchKey)
    val selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>> =
        _selectedFilterSearchKey.asStateFlow()

    /**
     * The only value followed live from the handle, so a new EXTRA_OPTION_TYPE switches the
     * sections shown. Until the handle supplies one, "-1_-1" matches no branch and uiState stays
     * null.
     */
    private val _type = handle.getLiveData<String>("EXTRA_OPTION_TYPE")
        .asFlow()
        .stateIn(
            viewModelScope,
            defaultSharingStarted,
            "-1_-1",
        )
    /**
     * Read once at construction, so later changes to these handle entries are not seen. A null
     * location map makes the 109_109 branch yield null, while null cuisine or dish lists give
     * empty sections.
     */
    private val locationDetailMetaData =
        handle.get<Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>?>(
            "EXTRA_LOCATION_META",
        )
    private val cuisineDetailMetaData =
        handle.get<List<SearchCuisineOrDishMetaDataModel>?>(
            "EXTRA_CUISINE_META",
        )
    private val dishDetailMetaData =
        handle.get<List<SearchCuisineOrDishMetaDataModel>?>(
            "EXTRA_DISH_META",
        )

    private val _showTimePicker =
        MutableSharedFlow<LocalTimePickerStrategy>()
    val showTimePicker = _showTimePicker.asSharedFlow()

    /**
     * The toast is emitted from click handlers. With no replay, a value emitted while nothing
     * collects is lost.
     */
    private val _showToast = MutableSharedFlow<String>()
    val showToast = _showToast.asSharedFlow()

    private val _searchNow = MutableSharedFlow<Boolean>()
    val searchNow = _searchNow.asSharedFlow()

    /**
     * Only the 110_110 branch uses this, picking the entry whose filterId equals the type string.
     */
    private val filterBarOptionModel =
        handle.get<List<FilterBarOptionModel>?>(
            "EXTRA_FILTER_MODEL",
        )

    /**
     * Consulted through isChildShow to drop hidden groups and options in the 110_110 branch.
     */
    private val hideAndSelectedSearchOptionModel =
        handle.get<List<HideAndSelectedSearchOptionModel>?>(
            "EXTRA_HIDE_OPTIONS_MODEL",
        )

    /**
     * Per-section count reported by the UI, keyed by section title. A missing entry falls back to
     * size + 1, which leaves the section uncollapsed.
     */
    private val _reduceCountMap = MutableStateFlow<Map<String, Int>>(mutableMapOf())

    /**
     * Per-section max line, also keyed by title: absent means MAX_LINE and 0 means expanded. Being
     * a plain map, changing it triggers nothing by itself, so addMoreButton's lambdas always
     * follow it with reduceCount to make uiState rebuild.
     */
    private val maxLine = mutableMapOf<String, Int>()

    /**
     * mapLatest cancels a pending count request when the selection changes again, so only the
     * latest selection's count is published. -1 stands for no count, both at start and when
     * nothing but initial keys is selected.
     */
    val searchCount = _selectedFilterSearchKey
        .mapLatest {
            // Only the selected entries go into dispatchCall. Its result is cast to a list whose
            // searchKeys become the parameters for getCount.
            if (it.any { !it.isInitialKey && it.isSelect }) {
                (dispatchCall(
                    arrayOf<Any?>(it.filter { it.isSelect }.toMutableList(), "rows", "20", false, "", 4, null),
                    57188814,
                    -57188804,
                    4,
                ) as List<SearchKeyInfo>)
                    .map { it.searchKey }
                    .toSearchParams()
                    .let { parameter ->
                        searchCountRepository.getCount(parameter)
                    }
            } else {
                -1
            }
        }.stateIn(
            viewModelScope,
            defaultSharingStarted,
            -1,
        )

    /**
     * The selection value is unused in the lambda, but it must stay in combine so that any
     * selection change rebuilds the buttons with fresh isSelect flags. Each branch returns a list
     * of sections, and unknown types give null.
     */
    val uiState = combine(
        _type,
        _selectedFilterSearchKey,
        _reduceCountMap,
    ) { type, _, reduceCountMap ->
        when (type) {
            "85_85" -> {
                // Type 85_85 always yields exactly two sections, cuisine then dish, even when
                // either metadata list is missing or empty.
                val list = mutableListOf<ExploreFilterLayerUiState>()

                val cuisineName = context.getString(R.string.filter_cuisine)
                val cuisineFilterButtonUiStateList =
                    cuisineDetailMetaData
                        ?.map {
                            // isSelect comes from dispatchCall on the current selection and this
                            // key. The click lambda repeats that call at tap time, so it checks
                            // the selection as it is then, not as it was when the button was
                            // built.
                            FilterButtonUiState(
                                icon = null,
                                name = it
                                    .nameLangDict
                                    ?.get(context.getString(R.string.name_lang_dict_key))
                                    .orEmpty(),
                                searchKey = it.searchKey,
                                isSelect = dispatchCall(
                                    arrayOf<Any?>(_selectedFilterSearchKey.value, it.searchKey ?: ""),
                                    1305772743,
                                    -1305772741,
                                    System.currentTimeMillis().toInt(),
                                ) as Boolean,
                                isMore = false,
                            ) {
                                // A tap on an unselected key is refused once getSelectedCount
                                // reaches 5, while a tap on a selected key always reaches
                                // updateSearchKeyList. Example: with five keys of this type
                                // selected, a sixth shows the toast and leaves the selection
                                // unchanged.
                                if (!(dispatchCall(
                                        arrayOf<Any?>(_selectedFilterSearchKey.value, it.searchKey ?: ""),
                                        1305772743,
                                        -1305772741,
                                        System.currentTimeMillis().toInt(),
                                    ) as Boolean) &&
                                    getSelectedCount() >= 5
                                ) {
                                    // emit suspends, so the toast is sent from a coroutine in
                                    // viewModelScope rather than from the click itself.
                                    viewModelScope.launch {
                                        _showToast.emit(
                                            context.getString(
                                                R.string.maximun_selection_location,
                                                5,
                                            ),
                                        )
                                    }
                                } else {
                                    // update applies the change against the latest list. The key
                                    // is tagged with this branch's type, which is what
                                    // getSelectedCount and restoreSearchKey filter on, and a null
                                    // searchKey is passed as an empty string.
                                    _selectedFilterSearchKey.update { selected ->
                                        selected.toMutableList().updateSearchKeyList(
                                            it.searchKey ?: "",
                                            null,
                                            false,
                                            it.nameLangDict?.get(context.getString(R.string.name_lang_dict_key)).orEmpty(),
                                            "85_85",
                                        )
                                    }
                                }
                            }
                        }
                        ?.toList()
                        ?: emptyList()
                // The fallback count of size + 1 is one more than the number of buttons, so
                // addMoreButton keeps the list whole until the UI reports a smaller count.
                list.add(
                    ExploreFilterLayerUiState(
                        title = cuisineName,
                        filterButtonUiStateList =
                            cuisineFilterButtonUiStateList
                                .addMoreButton(
                                    cuisineName,
                                    reduceCountMap[cuisineName] ?: (cuisineFilterButtonUiStateList.size + 1),
                                ),
                        reduceCount = { reduceCount(cuisineName, it) },
                        getMaxLine = { maxLine[cuisineName] ?: MAX_LINE },
                    ),
                )

                // Dish keys carry the same 85_85 tag as cuisine keys, so the five-key limit spans
                // both sections: three cuisines and two dishes already block a further pick in
                // either.
                val dishMetaName = context.getString(R.string.advanced_dish_and_restaurant)
                val dishFilterButtonUiStateList =
                    dishDetailMetaData
                        ?.map {
                            FilterButtonUiState(
                                icon = null,
                                name = it
                                    .nameLangDict
                                    ?.get(context.getString(R.string.name_lang_dict_key))
                                    .orEmpty(),
                                searchKey = it.searchKey,
                                isSelect = dispatchCall(
                                    arrayOf<Any?>(_selectedFilterSearchKey.value, it.searchKey ?: ""),
                                    1305772743,
                                    -1305772741,
                                    System.currentTimeMillis().toInt(),
                                ) as Boolean,
                                isMore = false,
                            ) {
                                if (!(dispatchCall(
                                        arrayOf<Any?>(_selectedFilterSearchKey.value, it.searchKey ?: ""),
                                        1305772743,
                                        -1305772741,
                                        System.currentTimeMillis().toInt(),
                                    ) as Boolean) &&
                                    getSelectedCount() >= 5
                                ) {
                                    viewModelScope.launch {
                                        _showToast.emit(
                                            context.getString(
                                                R.string.maximun_selection_location,
                                                5,
                                            ),
                                        )
                                    }
                                } else {
                                    _selectedFilterSearchKey.update { selected ->
                                        selected.toMutableList().updateSearchKeyList(
                                            it.searchKey ?: "",
                                            null,
                                            false,
                                            it.nameLangDict?.get(context.getString(R.string.name_lang_dict_key)).orEmpty(),
                                            "85_85",
                                        )
                                    }
                                }
                            }
                        }
                        ?.toList()
                        ?: emptyList()
                list.add(
                    ExploreFilterLayerUiState(
                        title = dishMetaName,
                        filterButtonUiStateList =
                            dishFilterButtonUiStateList
                                .addMoreButton(
                                    dishMetaName,
                                    reduceCountMap[dishMetaName] ?: (dishFilterButtonUiStateList.size + 1),
                                ),
                        reduceCount = { reduceCount(dishMetaName, it) },
                        getMaxLine = { maxLine[dishMetaName] ?: MAX_LINE },
                    ),
                )

                list.toList()
            }
            "109_109" -> {
                // Each district in the map becomes one section titled by its localized name, with
                // its landmarks as buttons, in the map's iteration order.
                locationDetailMetaData
                    ?.map {
                        // This localized name keys reduceCountMap and maxLine, so districts with
                        // the same name, or with no name, share collapse state.
                        val key = it
                            .key
                            .nameLangDict
                            ?.get(context.getString(R.string.name_lang_dict_key))
                            .orEmpty()

                        val filterButtonUiStateList =
                            it
                                .value
                                .map {
                                    FilterButtonUiState(
                                        icon = null,
                                        name = it
                                            .nameLangDict
                                            ?.get(context.getString(R.string.name_lang_dict_key))
                                            .orEmpty(),
                                        searchKey = it.searchKey,
                                        isSelect = dispatchCall(
                                            arrayOf<Any?>(_selectedFilterSearchKey.value, it.searchKey ?: ""),
                                            1305772743,
                                            -1305772741,
                                            System.currentTimeMillis().toInt(),
                                        ) as Boolean,
                                        isMore = false,
                                    ) {
                                        // Same limit rule as the cuisine buttons, counted over
                                        // keys tagged 109_109.
                                        if (!(dispatchCall(
                                                arrayOf<Any?>(_selectedFilterSearchKey.value, it.searchKey ?: ""),
                                                1305772743,
                                                -1305772741,
                                                System.currentTimeMillis().toInt(),
                                            ) as Boolean) &&
                                            getSelectedCount() >= 5
                                        ) {
                                            viewModelScope.launch {
                                                _showToast.emit(
                                                    context.getString(
                                                        R.string.maximun_selection_location,
                                                        5,
                                                    ),
                                                )
                                            }
                                        } else {
                                            _selectedFilterSearchKey.update { selected ->
                                                selected.toMutableList().updateSearchKeyList(
                                                    it.searchKey ?: "",
                                                    null,
                                                    false,
                                                    it.nameLangDict?.get(context.getString(R.string.name_lang_dict_key)).orEmpty(),
                                                    "109_109",
                                                )
                                            }
                                        }
                                    }
                                }

                        ExploreFilterLayerUiState(
                            title = key,
                            filterButtonUiStateList =
                                filterButtonUiStateList.addMoreButton(
                                    key,
                                    reduceCountMap[key] ?: (filterButtonUiStateList.size + 1),
                                ),
                            reduceCount = { reduceCount(key, it) },
                            getMaxLine = { maxLine[key] ?: MAX_LINE },
                        )
                    }
            }
            "110_110" -> {
                // Picks the first filter bar entry whose filterId equals the type itself, then
                // drops groups and children that isChildShow reports as hidden.
                filterBarOptionModel
                    ?.firstOrNull { it.filterId == type }
                    ?.options
                    ?.filter { isChildShow(it.searchKey) }
                    ?.map { group ->
                        val filterButtonUiStateList =
                            group
                                .options
                                ?.filter { isChildShow(it.searchKey) }
                                ?.map { child ->
                                    FilterButtonUiState(
                                        icon = null,
                                        name = child.name,
                                        searchKey = child.searchKey,
                                        isSelect = dispatchCall(
                                            arrayOf<Any?>(_selectedFilterSearchKey.value, child.searchKey),
                                            1305772743,
                                            -1305772741,
                                            System.currentTimeMillis().toInt(),
                                        ) as Boolean,
                                        isMore = false,
                                    ) {
                                        // child.searchKey is used as is here, with no empty-string
                                        // fallback as in the other branches.
                                        if (!(dispatchCall(
                                                arrayOf<Any?>(_selectedFilterSearchKey.value, child.searchKey),
                                                1305772743,
                                                -1305772741,
                                                System.currentTimeMillis().toInt(),
                                            ) as Boolean) &&
                                            getSelectedCount() >= 5
                                        ) {
                                            viewModelScope.launch {
                                                _showToast.emit(
                                                    context.getString(
                                                        R.string.maximun_selection_location,
                                                        5,
                                                    ),
                                                )
                                            }
                                        } else {
                                            _selectedFilterSearchKey.update { selected ->
                                                selected.toMutableList().updateSearchKeyList(
                                                    child.searchKey,
                                                    null,
                                                    false,
                                                    child.name,
                                                    "110_110",
                                                )
                                            }
                                        }
                                    }
                                }
                                ?: emptyList()

                        // Group names key the collapse state, as titles do in the other branches.
                        ExploreFilterLayerUiState(
                            title = group.name,
                            filterButtonUiStateList =
                                filterButtonUiStateList.addMoreButton(
                                    group.name,
                                    reduceCountMap[group.name] ?: (filterButtonUiStateList.size + 1),
                                ),
                            reduceCount = { reduceCount(group.name, it) },
                            getMaxLine = { maxLine[group.name] ?: MAX_LINE },
                        )
                    }
                    // Groups left without any visible option are dropped
                    ?.filter { it.filterButtonUiStateList.isNotEmpty() }
            }
            else -> {
                // Unrecognised types, including the starting "-1_-1", produce null.
                null
            }
        }
    }.stateIn(
        viewModelScope,
        defaultSharingStarted,
        null,
    )

    /**
     * Returns the whole list held at call time, which searchCount and getSelectedCount still
     * filter by isSelect.
     */
    fun getSelectedFilterSearchKeyValue() = _selectedFilterSearchKey.value

    /**
     * Replaces the whole selection, so uiState and searchCount both recompute from the new list.
     */
    fun updateSelectedFilterSearchKey(searchKeyInfoList: List<SearchKeyInfo>) {
        _selectedFilterSearchKey.update { searchKeyInfoList }
    }

    /**
     * Drops every key tagged with the current type, selected or not, and leaves other types' keys
     * alone. For example, under 109_109 all landmark entries go while 85_85 cuisine keys stay.
     */
    fun restoreSearchKey() {
        _selectedFilterSearchKey.update { selected ->
            selected.filter { it.type != _type.value }
        }
    }

    /**
     * Called by the UI through each section's reduceCount callback and by the more and hide
     * buttons. Counts of zero or below are ignored, and the StateFlow only emits when the new map
     * differs from the old one, so writing the same count again triggers no rebuild.
     */
    private fun reduceCount(
        title: String,
        count: Int,
    ) {
        if (count > 0) {
            _reduceCountMap.update {
                val map = it.toMutableMap()
                map[title] = count
                map
            }
        }
    }

    /**
     * Counts selected keys tagged with the current option type, including those behind a
     * collapsed section. Keys selected under other types are not counted.
     */
    private fun getSelectedCount(): Int = _selectedFilterSearchKey.value
        .count {
            it.isSelect && it.type == _type.value
        }

    /**
     * True when SearchFilterHelper reports the key as not hidden under
     * hideAndSelectedSearchOptionModel.
     */
    private fun isChildShow(searchKey: String) =
        SearchFilterHelper.isKeyNotHidden(hideAndSelectedSearchOptionModel, searchKey)

    // Collapses the list behind a "more" button, or appends a "hide" button once expanded
    private fun List<FilterButtonUiState>.addMoreButton(
        title: String,
        count: Int,
    ): List<FilterButtonUiState> {
        var list = this
        // Collapses when the reported count fits within the list: the first count - 1 buttons plus
        // a more button make exactly count items. Example: 10 buttons and count 4 give three
        // options and more, while the default count of 11 skips this.
        if (isNotEmpty() && count > 0 && count <= size) {
            list =
                subList(0, count - 1) +
                    FilterButtonUiState(
                        icon = null,
                        name = context.getString(R.string.button_more),
                        searchKey = "",
                        isSelect = false,
                        isMore = true,
                        expanded = false,
                    ) {
                        // size is the full list's size, so storing size + 1 exceeds it. The next
                        // build therefore keeps every button and, since maxLine is now 0, appends
                        // hide.
                        maxLine[title] = 0
                        reduceCount(title, size + 1)
                    }
        } else if (maxLine[title] != null &&
            maxLine[title] == 0
        ) {
            // An expanded section shows all its buttons followed by hide, whatever count was
            // reported.
            list =
                this +
                    FilterButtonUiState(
                        icon = null,
                        name = context.getString(R.string.button_hide),
                        searchKey = "",
                        isSelect = false,
                        isMore = true,
                        expanded = true,
                    ) {
                        // Restores the default max line and stores size + 2. That differs from the
                        // size + 1 stored by more, so the map changes and uiState rebuilds, and
                        // neither branch applies until the UI reports a new fitting count.
                        maxLine[title] = MAX_LINE
                        reduceCount(title, size + 2)
                    }
        }
        return list
    }
}
