/*
 * Keeps the selected search keys for one filter-option screen and derives all of that screen's UI
 * from them. A subclass supplies the option type, the enable and group rules and the hide-option
 * filtering. This base class loads the metadata once and seeds the selection from the saved-state
 * "searchKey" entry. The result count, option rows and button visibility are all mapped from one
 * MutableStateFlow. Row clicks go through updateSelectedSearchKey, which replaces that flow's
 * value so every derived flow recomputes. restoreSelectedSearchKey can put back a list taken
 * earlier with snapshotSelectedFilterSearchKey.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.FilterDataLoader
import unnamed.GetMetaSearchKeyUseCase
import unnamed.SearchKeyUtils
import unnamed.GetMetaNameUseCase
import unnamed.SharingStartedDefaults
import unnamed.isSearchKeySelected
import unnamed.updateSearchKeyList

/**
 * T is the metadata type returned by the loader and passed through filterHideOption before it is
 * published.
 */
abstract class FilterOptionBaseViewModel<T : Any>(
    application: Application,
    private val fetchDetailMetaData: FilterDataLoader<T>,
    private val handle: SavedStateHandle,
) : AndroidViewModel(application) {
    /**
     * Field-injected, so it is unset while the constructor runs; searchCountRepository is lazy and
     * reads it only when a count is first requested.
     */
    @Inject
    lateinit var searchCountRepositoryFactory: SearchCountRepositoryFactory
    /**
     * Set by updateSelectedSearchKey to the toggled key's index in this screen's reversed,
     * type-filtered list, or -1 when the key is no longer in the list.
     */
    var position: Int = 0
    /** The tab selected first: no opener of the option screens passes one, so the first tab. */
    val initTabNo: Int = 0
    /**
     * Defaults to 0 when the handle has no entry, which selects the normal-search repository
     * below.
     */
    private val apiEntryPoint = handle.get<Int>("apiEntryPoint") ?: 0
    @Inject
    lateinit var getMetaNameUseCase: GetMetaNameUseCase
    @Inject
    lateinit var getMetaSearchKeyUseCase: GetMetaSearchKeyUseCase
    // Entry points 36, 37 and 46 count through the alternative repository.
    private val searchCountRepository by
        lazy {
            if (apiEntryPoint == 36 ||
                apiEntryPoint == 37 ||
                apiEntryPoint == 46
            ) {
                searchCountRepositoryFactory.repositoryAt(SearchCountRepositoryFactory.EXPLORE_SEARCH_INDEX)
            } else {
                searchCountRepositoryFactory.repositoryAt(SearchCountRepositoryFactory.NORMAL_SEARCH_INDEX)
            }
        }
    /**
     * Both flags default to false; when set, they pin showBottomBar to true and showSaveChange to
     * false.
     */
    private val alwaysShowSearchButton = handle.get<Boolean>("PARAM_ALWAYS_SHOW_SEARCH_BUTTON") ?: false
    private val hideContinueButton = handle.get<Boolean>("PARAM_ALWAYS_HIDE_CONTINUE_BUTTON") ?: false
    private val context: Application by lazy { getApplication() }
    /**
     * Null when the caller passed no list; it is handed to hasHideOption unchanged.
     */
    private val hideAndSelectedSearchOptionList =
        handle.get<List<HideAndSelectedSearchOptionModel>>("PARAM_HIDE_SELECT_MODEL")
    protected fun isChildShow(searchKey: String): Boolean =
        SearchKeyUtils.hasHideOption(hideAndSelectedSearchOptionList, searchKey)
    private val regionId = handle.get<Int>("regionId") ?: 0
    /**
     * Compared against the limit of 5 in the row click handler.
     */
    abstract val selectedCount: Int
    abstract fun isEnable(
        selectedFilterSearchKey: List<SearchKeyInfo>,
        searchKey: String,
    ): Boolean
    abstract fun selectedInSameGroup(
        selectedFilterSearchKey: List<SearchKeyInfo>,
        searchKey: String,
    ): Boolean
    abstract val type: Int
    abstract fun updateSelectedSearchKeyWithGroupAndChild(
        selectedFilterSearchKey: MutableList<SearchKeyInfo>,
        searchKey: String,
    )
    abstract fun filterHideOption(metaData: T): T
    /**
     * Loaded once, blocking the constructing thread until the loader returns. Nothing writes to it
     * afterwards.
     */
    val metaData: StateFlow<T> =
        MutableStateFlow(runBlocking { filterHideOption(fetchDetailMetaData.getMetaData(regionId)) })
    private val selectedFilterSearchKeyCopy = handle.get<List<SearchKeyInfo>>("searchKey") ?: emptyList()
    /**
     * Seeded from the same handle entry that searchCount writes back to, so a recreated view model
     * starts from the latest selection.
     */
    private val _selectedFilterSearchKey = MutableStateFlow(handle.get<List<SearchKeyInfo>>("searchKey") ?: emptyList())
    val selectedFilterSearchKey: StateFlow<List<SearchKeyInfo>> = _selectedFilterSearchKey.asStateFlow()
    private val _showLoadingView = MutableSharedFlow<Boolean>()
    val showLoadingView: SharedFlow<Boolean> = _showLoadingView.asSharedFlow()
    private val _showToast = MutableSharedFlow<String>()
    val showToast: SharedFlow<String> = _showToast.asSharedFlow()
    /**
     * On each selection change this shows the loading view, persists the list to the handle and
     * counts only the selected keys. It yields -1 when nothing is selected, and -1 is also the
     * value before the first count.
     */
    val searchCount =
        _selectedFilterSearchKey.map { searchKeys ->
            _showLoadingView.emit(true)
            handle["searchKey"] = searchKeys
            (
                if (searchKeys.any { it.isSelect }) {
                    // The selected keys, with "rows" and "20" added through putSearchKey, are
                    // reduced to their key strings and built into the request parameters.
                    SearchKeyUtils
                        .putSearchKey(searchKeys.filter { it.isSelect }.toMutableList(), "rows", "20", false, "")
                        .map { it.searchKey }
                        .let { SearchKeyUtils.buildSearchParams(it) }
                        .let { searchCountRepository.getCount(it) }
                } else {
                    -1
                }
            ).also {
                _showLoadingView.emit(false)
            }
        }.stateIn(
            viewModelScope,
            SharingStartedDefaults.getDefault(),
            -1,
        )
    /**
     * Builds one row per key whose searchType matches this screen's type. Each row is named from
     * the localized dictionary entry under R.string.name_lang_dict_key. Rows with a blank name are
     * dropped and the order is reversed. The value is null until the first emission.
     */
    val selectOptionListItemUiState =
        _selectedFilterSearchKey
            .map { searchKeys ->
                searchKeys
                    .filter { SearchKeyUtils.searchType(it.searchKey) == type }
                    .map { searchKey ->
                        FilterOptionListItemUiState(
                            getMetaNameUseCase
                                .getLocalizedFilterNames(searchKey.searchKey, regionId, context.resources)
                                ?.get(
                                    context.getString(
                                        R.string.name_lang_dict_key,
                                    ),
                                ) ?: "",
                            searchKey.searchKey,
                            SearchKeyUtils.isSelectedSearchKey(_selectedFilterSearchKey.value, searchKey.searchKey),
                            isEnable(searchKeys, searchKey.searchKey),
                            false,
                        ) {
                            // A selected key can always be toggled off. A new key is accepted
                            // while selectedCount is under 5 or the key shares a group with the
                            // selection. For example, with selectedCount at 5 and a key from
                            // another group, only the toast naming 5 is shown.
                            if (SearchKeyUtils.isSelectedSearchKey(_selectedFilterSearchKey.value, searchKey.searchKey) ||
                                this.selectedCount < 5 ||
                                this.selectedInSameGroup(_selectedFilterSearchKey.value, searchKey.searchKey)
                            ) {
                                updateSelectedSearchKey(searchKey.searchKey)
                            } else {
                                viewModelScope.launch {
                                    _showToast.emit(context.getString(R.string.maximun_selection_location, 5))
                                }
                            }
                        }
                    }.filter { it.name.isNotBlank() }
                    .reversed()
            }.stateIn(
                viewModelScope,
                SharingStartedDefaults.getDefault(),
                null,
            )
    /**
     * Otherwise true once any row on this screen is selected; a null row list counts as false.
     */
    val showSaveChange =
        if (hideContinueButton) {
            flow {
                emit(false)
            }
        } else {
            selectOptionListItemUiState
                .map { state -> state?.any { it.isSelect } ?: false }
        }
    /**
     * Ignores whatwhere= and sortBy= keys, matched case-insensitively. It is true when some
     * selected key is not a plain initial key. A selected initial key also marked as suggested
     * still counts; an initial key without the suggested flag does not.
     */
    val showBottomBar =
        if (alwaysShowSearchButton) {
            flow {
                emit(true)
            }
        } else {
            _selectedFilterSearchKey.map { optionList ->
                optionList
                    .filterNot {
                        it.searchKey.startsWith("whatwhere=", ignoreCase = true) ||
                            it.searchKey.startsWith("sortBy=", ignoreCase = true)
                    }
            }.map { optionList ->
                optionList.any {
                    it.isSelect && !(it.isInitialKey && !it.isSuggestKey)
                }
            }
        }
    /**
     * Keeps list order and skips unselected keys: selected a=1 and b=2 with unselected c=3 give
     * "a=1&b=2".
     */
    fun getSelectedSearchKeyString(): String =
        _selectedFilterSearchKey
            .value
            .filter { it.isSelect }
            .joinToString("&") { it.searchKey }
    /**
     * toList returns a new list, so later replacements of the flow value do not change the
     * snapshot's membership.
     */
    fun snapshotSelectedFilterSearchKey(): List<SearchKeyInfo> = _selectedFilterSearchKey.value.toList()
    fun updateSelectedSearchKey(
        searchKey: String,
        shouldRemove: Boolean = false,
    ) {
        // Looks up the key's localized name, blocking the calling thread; it is empty when no name
        // is found.
        val groupName =
            runBlocking {
                getMetaNameUseCase
                    .getLocalizedFilterNames(searchKey, regionId, context.resources)
                    ?.get(
                        context.getString(
                            R.string.name_lang_dict_key,
                        ),
                    ) ?: ""
            }
        // Keys whose searchType is 6 get the first prefix; every other type gets the second.
        val groupPrefix = if (SearchKeyUtils.searchType(searchKey) == 6) "84_84" else "85_85"
        // The toggle is unnamed.updateSearchKeyList (FilterViewModel.updateSelectedSearchKey makes
        // the same call); a key being selected then clears the rest of its group or its children.
        val selectedFilterSearchKey =
            _selectedFilterSearchKey.value.toMutableList().let { list ->
                val isSelecting = !list.isSearchKeySelected(searchKey)
                // isSelecting is read before the update changes the list. The subclass
                // group-and-child hook runs only when a key becomes selected, not when it is
                // cleared.
                list.updateSearchKeyList(searchKey, null, shouldRemove, groupName, groupPrefix)
                    .also { if (isSelecting) this.updateSelectedSearchKeyWithGroupAndChild(it, searchKey) }
            }

        // Uses the same type filter and reversed order as the rows, before blank-name rows are
        // dropped, and compares keys case-insensitively. For example, with [x, y, z], toggling y
        // gives 1.
        val position =
            selectedFilterSearchKey
                .filter {
                    SearchKeyUtils.searchType(it.searchKey) == type
                }.reversed()
                .indexOfFirst {
                    it.searchKey.lowercase(Locale.ROOT) == searchKey.lowercase(Locale.ROOT)
                }
        // Set before the flow value changes, so collectors reacting to the new list already see
        // the new position.
        this.position = position
        _selectedFilterSearchKey.value = selectedFilterSearchKey
    }
    /**
     * Replaces the list as given, which recomputes every derived flow, including a new count and a
     * write back to the handle.
     */
    fun restoreSelectedSearchKey(searchKeyList: List<SearchKeyInfo>) {
        _selectedFilterSearchKey.value = searchKeyList
    }
}
