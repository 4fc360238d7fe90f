/*
 * Backs a news filter screen. The constructor loads the filter options once, then keeps the
 * selected search keys in one state flow. Reset and bottom-bar visibility, the live result count
 * and the chip-list UI state are all derived from that flow, so every click or typed keyword
 * re-runs the derivations. Chip clicks go through onFilterClick to SearchKeyUtils.onFilter, which
 * hands back a new key list that replaces the selection. Selection and keyword are written to
 * SavedStateHandle, so they survive recreation.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.data.model.NewsFilterResultModel
import com.norvitix.android.ui.activity.search.filter.di.NewsFilterModule
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FlowSharingPolicy
import unnamed.NetworkStatus
import unnamed.NewsFilterRepository
import unnamed.SearchCountRepository
import unnamed.SearchKeyUtils

/**
 * Collaborators are injected. The count repository is the qualified news-search one, and the
 * saved-state handle supplies the initial selection, keyword, region and the hide/select option
 * list.
 */
class NewsFilterViewModel @Inject constructor(
    private val newsFilterRepository: NewsFilterRepository,
    @NewsFilterModule.NewsSearchCount private val searchCountRepository: SearchCountRepository,
    private val handle: SavedStateHandle,
    private val networkStatus: NetworkStatus,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * The application, not an activity, is held, so it can live as long as the ViewModel; it is
     * only used to read strings.
     */
    private val context = getApplication<Application>()

    // 取得repsoitory來呼叫count api
    fun getSearchCountRepository() = searchCountRepository

    // LiveData model，用來存放使用者輸入的快搜字
    val keyword: MutableLiveData<String> = handle.getLiveData("keyword", "")

    /**
     * The region falls back to 0 when none was passed. It is sent as a string in the filter
     * request.
     */
    private val regionId: Int = handle.get<Int>("regionId") ?: 0

    // 快速篩選聯動列表，用來查誰需要隱藏
    private val hideAndSelectedSearchOptionList: List<HideAndSelectedSearchOptionModel>? = handle.get("PARAM_HIDE_SELECT_MODEL")

    /**
     * Starts from the list saved under "searchKey", or empty. searchCount writes each new list
     * back under that key.
     */
    private val _selectedFilterSearchKey =
        MutableStateFlow(handle.get<List<SearchKeyInfo>>("searchKey") ?: emptyList())
    /**
     * Snapshot taken at construction and never updated; it is the baseline for showReset and
     * restoreSelectedSearchKey.
     */
    private val selectedFilterSearchKeyCopy = _selectedFilterSearchKey.value

    /**
     * replay = 1 lets a collector that subscribes late still get the latest refresh state.
     */
    private val _isRefreshing = MutableSharedFlow<Boolean>(replay = 1)
    val isRefreshing = _isRefreshing.asSharedFlow()

    /**
     * No replay and no buffer, so loading and toast events emitted while nothing collects are
     * dropped.
     */
    private val _showLoadingView = MutableSharedFlow<Boolean>()
    val showLoadingView = _showLoadingView.asSharedFlow()

    private val _showToast = MutableSharedFlow<String>()
    val showToast = _showToast.asSharedFlow()

    // Rows (counted from 1) the fragment's chip lists focus or scroll to.

    private val _highlightBack = MutableSharedFlow<Int>()

    /** The row of the highlight just tapped, so focus goes back to it once the list is redrawn. */
    val highlightBack = _highlightBack.asSharedFlow()

    /** How many keyword conditions are selected; the last of them is focused. */
    val selectedKeywordCount = _selectedFilterSearchKey.map { keys ->
        keys.count { it.isSelect && SearchKeyUtils.typeOf(it.searchKey).equals("keyword", true) }
    }

    private val _keywordAdded = MutableSharedFlow<Int>()

    /** Emitted by addKeyword with the selected keyword count: the added keyword is the last row. */
    val keywordAdded = _keywordAdded.asSharedFlow()

    /**
     * isFilterKeyChange is true only if the current list has a FilterType key and it differs,
     * ignoring case, from the snapshot's first FilterType key. Having no FilterType key now counts
     * as unchanged. isOtherKeyChange is true if any non-FilterType key is selected and was not
     * initial. For example, the initial keys alone give false, but adding one selected keyword
     * gives true.
     */
    val showReset = combine(_selectedFilterSearchKey, keyword.asFlow()) { selectedFilterSearchKey, keyword ->
        val isFilterKeyChange = selectedFilterSearchKey.firstOrNull { SearchKeyUtils.typeOf(it.searchKey).equals("FilterType", true) }?.searchKey.let { searchKey ->
            searchKey != null && !searchKey.equals(selectedFilterSearchKeyCopy.firstOrNull { SearchKeyUtils.typeOf(it.searchKey).equals("FilterType", true) }?.searchKey, true)
        }
        val isOtherKeyChange = selectedFilterSearchKey.filter { !SearchKeyUtils.typeOf(it.searchKey).equals("FilterType", true) }.any { !it.isInitialKey && it.isSelect }
        isOtherKeyChange || !keyword.isNullOrBlank() || isFilterKeyChange
    }

    /**
     * True whenever the typed keyword is non-blank or showReset is true.
     */
    val showBottom = combine(showReset, keyword.asFlow()) { showReset, keyword ->
        !keyword.isNullOrBlank() || showReset
    }

    /**
     * Keyword as it was at construction, which may be restored from saved state. addKeyword
     * re-applies it before the new keyword, and restoreSelectedSearchKey blanks it.
     */
    private var keywordCopy: String? = keyword.value

    /**
     * Clears both keywords and drops every key added since construction, keeping only the
     * snapshot's initial keys. The flow emission then re-runs the count and UI state.
     */
    fun restoreSelectedSearchKey() {
        keyword.value = ""
        keywordCopy = ""
        _selectedFilterSearchKey.getAndUpdate {
            selectedFilterSearchKeyCopy.filter { it.isInitialKey }
        }
    }

    /**
     * Current selection, read without collecting.
     */
    fun getSelectedFilterSearchKey() = _selectedFilterSearchKey.value

    // KeywordItem更多點擊的flag
    private val _reduceKeywordCount = MutableStateFlow(0)
    /**
     * Same role as the keyword count, for themes. 0 means the full list is shown.
     */
    private val _reduceThemeCount = MutableStateFlow(0)

    /**
     * Non-positive values are ignored, so only the More item's click can set the count back to 0.
     */
    fun reduceKeywordCount(count: Int) {
        if (count > 0) {
            _reduceKeywordCount.update { count }
        }
    }

    fun reduceThemeCount(count: Int) {
        if (count > 0) {
            _reduceThemeCount.update { count }
        }
    }

    /**
     * Reads the companion value, which is shared by every instance in the process; a More click
     * sets it to 0.
     */
    val maxKeywordLine: Int get() = Companion.maxKeywordLine

    val maxThemeLine: Int get() = Companion.maxThemeLine

    /**
     * Runs on each selection change. It raises the loading flag, saves the list, and asks for a
     * count only when at least one key is selected, sending only the selected keys. Otherwise the
     * count is -1, which is also the initial value.
     */
    val searchCount = _selectedFilterSearchKey.map {
        _showLoadingView.emit(true)
        handle.set("searchKey", it)
        val searchCount = if (it.any { it.isSelect }) {
            searchCountRepository.getCount(
                SearchKeyUtils.toRequestMap(
                    searchKeyList = it.filter { it.isSelect }.map { it.searchKey },
                ),
            )
        } else {
            -1
        }
        _showLoadingView.emit(false)
        searchCount
    }.stateIn(viewModelScope, FlowSharingPolicy.started, -1)

    // 選單的資料
    private val _searchTips = MutableStateFlow<NewsFilterResultModel?>(null)

    /**
     * Loads the filter options once, on the IO dispatcher, passing the connectivity state and the
     * region. The finally block clears the refresh flag whether the load returns or throws.
     */
    init {
        viewModelScope.launch {
            _isRefreshing.emit(true)
            try {
                _searchTips.value = withContext(Dispatchers.IO) {
                    newsFilterRepository.getNewsFilter(
                        networkStatus.isConnected,
                        mutableMapOf("regionId" to regionId.toString()).toMap(),
                    )
                }
            } finally {
                _isRefreshing.emit(false)
            }
        }
    }

    /**
     * A search key shows only if SearchKeyUtils finds it in the hide/select option list.
     */
    private fun isChildShow(searchKey: String): Boolean {
        return SearchKeyUtils.contains(hideAndSelectedSearchOptionList, searchKey)
    }

    /**
     * Rebuilds all four sections whenever the selection, the loaded data or a reduce count
     * changes. Until the load finishes, searchTips is null and every section's items are null.
     * Only highlights carry their row (index + 1) and a custom text style.
     */
    val uiState = combine(_selectedFilterSearchKey, _searchTips, _reduceKeywordCount, _reduceThemeCount) { selectedFilterSearchKey, searchTips, reduceKeywordCount, reduceThemeCount ->
        NewsFilterItemUiState(
            newsFilterHighlightItemUiState = searchTips?.highlights?.filter { isChildShow(it.searchKey) }?.mapIndexed { index, it ->
                NewsFilterKeywordListItemUiState(
                    icon = it.icon?.takeIf { it.isNotBlank() },
                    title = it.name,
                    searchKey = it.searchKey,
                    isSelected = SearchKeyUtils.isSelected(selectedFilterSearchKey, it.searchKey),
                    textStyle = R.style.BGY16B,
                    onClick = {
                        onFilterClick(it.searchKey, it.name, it.parentType)
                        viewModelScope.launch { _highlightBack.emit(index + 1) }
                    },
                )
            },
            newsFilterKeywordItemUiState = NewsFilterKeywordItemUiState(
                item = searchTips?.keywords
                    ?.filter { isChildShow(it.searchKey) }
                    ?.map {
                        NewsFilterKeywordListItemUiState(
                            icon = it.icon?.takeIf { it.isNotBlank() },
                            title = it.name,
                            searchKey = it.searchKey,
                            isSelected = SearchKeyUtils.isSelected(selectedFilterSearchKey, it.searchKey),
                            onClick = {
                                onFilterClick(it.searchKey, it.name, it.parentType)
                            },
                        )
                    }
                    ?.let {
                        // When reduceKeywordCount is from 1 to below the list size, the first
                        // count-1 items are kept and a More item is appended, so exactly count
                        // entries show. For example, 8 keywords with count 5 gives 4 keywords plus
                        // More. A count of 0, or one not smaller than the list, leaves the list whole.
                        // Clicking More sets the count to 0, which restores the full list.
                        if (reduceKeywordCount in 1 until it.size) {
                            // 途隱藏最後一個
                            it.subList(0, reduceKeywordCount - 1) +
                                NewsFilterKeywordListItemUiState(
                                    title = context.getString(R.string.button_more),
                                    searchKey = "",
                                    onClick = {
                                        Companion.maxKeywordLine = 0
                                        _reduceKeywordCount.update { 0 }
                                    },
                                    isMore = true,
                                )
                        } else {
                            it
                        }
                    },
            ),
            newsFilterThemesItemUiState = NewsFilterKeywordItemUiState(
                item = searchTips?.themes?.filter { isChildShow(it.searchKey) }?.map {
                // Theme chips mirror keyword chips, including icons that are blank-filtered and
                // selection read from the current keys.
                NewsFilterKeywordListItemUiState(
                    icon = it.icon?.takeIf { it.isNotBlank() },
                    title = it.name,
                    searchKey = it.searchKey,
                    isSelected = SearchKeyUtils.isSelected(selectedFilterSearchKey, it.searchKey),
                    onClick = {
                        onFilterClick(it.searchKey, it.name, it.parentType)
                    },
                ) }
                ?.let {
                    // Same truncation as keywords. For example, 6 themes with a count of 3 give 2
                    // themes plus More, and clicking More sets the count to 0.
                    if (reduceThemeCount in 1 until it.size) {
                        // 途隱藏最後一個
                        it.subList(0, reduceThemeCount - 1) +
                            NewsFilterKeywordListItemUiState(
                                title = context.getString(R.string.button_more),
                                searchKey = "",
                                onClick = {
                                    Companion.maxThemeLine = 0
                                    _reduceThemeCount.update { 0 }
                                },
                                isMore = true,
                            )
                    } else {
                        it
                    }
                },
            ),
            newsFilterRecentItemUiState = NewsFilterKeywordItemUiState(
                item = searchTips?.recent?.filter { isChildShow(it.searchKey) }?.map {
                // Recent items get no icon and are never truncated.
                NewsFilterKeywordListItemUiState(
                    title = it.name,
                    searchKey = it.searchKey,
                    isSelected = SearchKeyUtils.isSelected(selectedFilterSearchKey, it.searchKey),
                    onClick = { onFilterClick(it.searchKey, it.name, it.parentType)
                    },
                ) },
            ),
        )
    }

    /**
     * Builds the option groups from the data loaded at click time, in the order highlights,
     * recent, keywords, themes. Each group gets its own type code and only its visible options. A
     * group whose data is missing is skipped.
     */
    private fun onFilterClick(searchKey: String, name: String, type: String) {
        val filterList = mutableListOf<FilterBarOptionModel>()

        // Each group's literal code is parsed with toIntOrNull; a value that does not parse would
        // become 0.
        _searchTips.value?.highlights?.let {
            filterList.add(
                FilterBarOptionModel(
                    type = "81".toIntOrNull() ?: 0,
                    options = it.filter { isChildShow(it.searchKey) }.toMutableList(),
                ),
            )
        }
        _searchTips.value?.recent?.let {
            filterList.add(
                FilterBarOptionModel(
                    type = "-1".toIntOrNull() ?: 0,
                    options = it.filter { isChildShow(it.searchKey) }.toMutableList(),
                ),
            )
        }
        _searchTips.value?.keywords?.let {
            filterList.add(
                FilterBarOptionModel(
                    type = "54".toIntOrNull() ?: 0,
                    options = it.filter { isChildShow(it.searchKey) }.toMutableList(),
                ),
            )
        }
        _searchTips.value?.themes?.let {
            filterList.add(
                FilterBarOptionModel(
                    type = "49".toIntOrNull() ?: 0,
                    options = it.filter { isChildShow(it.searchKey) }.toMutableList(),
                ),
            )
        }

        // Passes the current selection and the clicked option. isMax counts how many selected keys
        // match the groups' search keys and reports the limit at 5 or more. onSearch replaces the
        // whole selection with the list SearchKeyUtils returns, which drives searchCount and
        // uiState.
        SearchKeyUtils.onFilter(
            searchKeyList = _selectedFilterSearchKey.value,
            context = context,
            selectedSearchKey = searchKey,
            selectedOptionName = name,
            customFilterList = filterList,
            isMax = {
                (
                    SearchKeyUtils.countMatches(
                        _selectedFilterSearchKey.value,
                        filterList.map { it.searchKey },
                    ) >= 5
                    )
                    .apply {
                        // apply returns the boolean unchanged. The toast, with 5 as its argument,
                        // is launched only as a side effect when the limit is hit.
                        if (this) {
                            viewModelScope.launch {
                                _showToast.emit(
                                    context.getString(
                                        R.string.maximun_selection_location,
                                        5,
                                    ),
                                )
                            }
                        }
                    }
            },
            onSearch = {
                _selectedFilterSearchKey.getAndUpdate { _ ->
                    return@getAndUpdate it
                }
            },
        )
    }

    /**
     * Does nothing for a null or blank keyword. Otherwise it first re-applies a non-blank
     * keywordCopy through the three-argument withKeyword. It then adds the typed keyword with the
     * four-argument form, passing the keyword twice.
     */
    fun addKeyword() {
        val keyword = this.keyword.value?.let { keyword -> if (keyword.isBlank()) null else keyword }
        if (keyword != null) {
            keywordCopy?.let { kw ->
                if (kw.isNotBlank()) {
                    _selectedFilterSearchKey.getAndUpdate { SearchKeyUtils.withKeyword(it.toMutableList(), "keyword", kw) }
                }
            }
            _selectedFilterSearchKey.getAndUpdate { SearchKeyUtils.withKeyword(it.toMutableList(), "keyword", keyword, keyword) }
            // first() reads the count after both updates, so the fragment gets the new selected
            // keyword total and can focus that last row.
            viewModelScope.launch { _keywordAdded.emit(selectedKeywordCount.first()) }
        }
    }

    /**
     * These line limits live in the companion, so they outlast any single ViewModel. They start at
     * MAX_LINE (3) and are reset only by More clicks.
     */
    companion object {
        const val MAX_LINE = 3
        internal var maxKeywordLine: Int = MAX_LINE
        internal var maxThemeLine: Int = MAX_LINE
    }
}
