package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.network.models.ChoiceModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipsHolderModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CuisineFilterSource
import unnamed.DistrictFilterSource
import unnamed.QuickSearchItem
import unnamed.QuickSearchTipRepository
import unnamed.SearchHistoryRepository
import unnamed.SearchKeyUtils
import unnamed.SearchKeyListEditor
import unnamed.checkAndHandleMicrosEmpty

/**
 * Quick search (QuickSearchFragment): the typed keyword and its what/where tips, the district,
 * cuisine and landmark choices, the history, the filter buttons and the search keys the screen
 * hands to the result list. The small classes beside it (TipsFlow, loadChoiceTiers, PoiBoostEmitter,
 * SearchDistanceSetter, FilterButtonStateMapper, ...) are its pieces and read it through the
 * accessors of its companion.
 */
@HiltViewModel
class QuickSearchViewModel @Inject constructor(
    application: Application,
    private val handle: SavedStateHandle,
    internal val tipRepository: QuickSearchTipRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val homeChartService: HomeChartService?,
) : AndroidViewModel(application) {

    internal val appContext: Application = getApplication()

    internal val regionId: Int get() = handle.get<Int>("regionId") ?: 0

    /** Injected after construction (QuickSearchMembersInjector). */
    lateinit var fetchLocationDetailMetaDataUseCase: DistrictFilterSource
    lateinit var fetchFoodDetailMetaDataUseCase: CuisineFilterSource
    internal val scaffoldLayout: DistrictFilterSource get() = fetchLocationDetailMetaDataUseCase
    internal val sectionBuilder: CuisineFilterSource get() = fetchFoodDetailMetaDataUseCase

    private var entryPoint: Int? = handle.get<Int>("apiEntryPoint")
    private val isSelectMode: Boolean = handle.get<Boolean>("isSelectMode") ?: false
    internal val isQuickTipEnabled: Boolean get() = entryPoint == null || entryPoint == 0
    internal val tipLimit: Int = TIP_LIMIT
    internal val isLoggedIn: Boolean get() = !AuthStore.getIsGuest()
    internal var didRelocateTipsLastTimeFlag: Boolean = false
    private var visibleFilterCount: Int = 0
    private var rootHeightProvider: (() -> Int)? = null
    private var tipsLoaded = false

    /** The typed text (two-way bound to the search field). */
    val searchText: MutableLiveData<String> = handle.getLiveData("keyword", "")
    val keyword: MutableLiveData<String> get() = searchText

    fun searchText(): MutableLiveData<String> = searchText

    // The search keys of the screen: those it was opened with, and those picked in the layer.
    private val searchKeysState = MutableStateFlow(handle.get<List<SearchKeyInfo>>("searchKey") ?: emptyList())
    private val selectedSearchKeysState = MutableStateFlow<List<SearchKeyInfo>>(emptyList())
    val searchKeys: List<SearchKeyInfo> get() = searchKeysState.value

    /** (facet, keys): the search to open, the facet telling where it came from (91 boost, 92 nearby, 93 ...). */
    private val searchKeyEvents = MutableSharedFlow<Pair<Int, List<SearchKeyInfo>>>(replay = 1)
    private val _dataSource: MutableSharedFlow<Pair<Int, List<SearchKeyInfo>>> get() = searchKeyEvents
    private val _fallbackDataSource: MutableSharedFlow<Pair<Int, List<SearchKeyInfo>>> get() = searchKeyEvents
    private val searchKeysEvent = MutableSharedFlow<List<SearchKeyInfo>>()
    private val poiEvents = MutableSharedFlow<PoiModel>()
    private val choicesEvents = MutableSharedFlow<List<ChoiceModel>>()
    private val bookmarkEvents = MutableSharedFlow<Triple<View, PoiBookmarkCategoryRootModel, PoiModel>>()
    private val triggerEvents = MutableSharedFlow<Boolean>()
    private val refreshTrigger = MutableSharedFlow<Boolean>()
    private val reloadTrigger = MutableSharedFlow<Boolean>()
    private val markerEvents = MutableSharedFlow<Boolean>()
    private val errorCodes = MutableSharedFlow<Int>()
    private val offerEvents = MutableSharedFlow<android.os.Bundle>()
    private val queryEvents = MutableSharedFlow<String>()
    private val finishEvents = MutableSharedFlow<Boolean>()

    internal val _isInitialFlag = MutableStateFlow(true)
    internal val _isLoading = MutableSharedFlow<Boolean>()
    internal val _tipsState = MutableStateFlow(false to false)
    /** (shown, the history tips): the list is built once it is shown. */
    internal val _historyState = MutableStateFlow<Pair<Boolean, List<QuickSearchTipModel>>>(true to emptyList())

    /** Districts (20), cuisines (21) and landmarks (22) offered as choices. */
    val choicesState = MutableStateFlow<Triple<List<ChoiceModel>?, List<ChoiceModel>?, List<ChoiceModel>?>?>(null)

    /** (show the query log, the region's recent tips) once refreshed. */
    internal val authRequestState = MutableStateFlow<Pair<Boolean, List<QuickSearchTipModel>>?>(null)

    private var filterBarOptions: List<FilterBarOptionModel>? = null
    private var hideAndSelectedSearchOptions: List<HideAndSelectedSearchOptionModel>? = null

    /** The tips of the typed keyword (single characters that are no number wait for more). */
    private val tipsHolder: StateFlow<QuickSearchTipsHolderModel> =
        TipsFlow(FilteredQueryFlow(NonNullStringFlow(searchText.asFlow())), this)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), QuickSearchTipsHolderModel())

    /** The filter buttons: the picked keys of the option layer. */
    val filterButtons: StateFlow<List<SearchKeyInfo>> = selectedSearchKeysState
        .map { it.filter { key -> key.isSelect } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** The list of the screen: history, tips, choices and the filter section. */
    val historyItems: StateFlow<List<QuickSearchItem>?> = QuickSearchCombinedFlow(
        arrayOf<Flow<Any?>>(searchText.asFlow(), tipsHolder, filterButtons, choicesState, _historyState, _isInitialFlag.map { if (it) 1 else 0 }),
        this,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // The flows the fragment collects.

    fun searchKeyEvents(): SharedFlow<Pair<Int, List<SearchKeyInfo>>> = searchKeyEvents.asSharedFlow()
    fun searchTextFlow(): SharedFlow<Pair<Int, List<SearchKeyInfo>>> = searchKeyEvents.asSharedFlow()
    fun getChoices(): StateFlow<Triple<List<ChoiceModel>?, List<ChoiceModel>?, List<ChoiceModel>?>?> = choicesState
    fun getFilterButtons(): Flow<List<QuickSearchItem>> = historyItems.map { it.orEmpty() }
    fun errorCodeFlow(): SharedFlow<Int> = errorCodes.asSharedFlow()
    fun loadingFlow(): SharedFlow<Boolean> = _isLoading.asSharedFlow()
    fun lookAheadFlow(): SharedFlow<Triple<View, PoiBookmarkCategoryRootModel, PoiModel>> = bookmarkEvents.asSharedFlow()
    fun durationFlow(): SharedFlow<PoiModel> = poiEvents.asSharedFlow()
    fun recordFlow(): SharedFlow<Boolean> = reloadTrigger.asSharedFlow()
    fun keywordFlow(): SharedFlow<Boolean> = refreshTrigger.asSharedFlow()
    fun scheduledFlow(): SharedFlow<Boolean> = markerEvents.asSharedFlow()
    val keyframeIndexFlow: SharedFlow<android.os.Bundle> = offerEvents.asSharedFlow()
    val queryFlow: SharedFlow<String> = queryEvents.asSharedFlow()
    val separatorStateFlow: SharedFlow<Boolean> = finishEvents.asSharedFlow()
    val supportButtonTintMode: SharedFlow<Boolean> = triggerEvents.asSharedFlow()

    fun getChoicesEvents(): MutableSharedFlow<List<ChoiceModel>> = choicesEvents
    fun getBookmarkEvents(): MutableSharedFlow<Triple<View, PoiBookmarkCategoryRootModel, PoiModel>> = bookmarkEvents
    fun getTriggerEvents(): MutableSharedFlow<Boolean> = triggerEvents

    fun setEntryPoint(entryPoint: Int?) {
        this.entryPoint = entryPoint
    }

    fun setVisibleFilterCount(count: Int) {
        visibleFilterCount = count
    }

    fun setRootHeightProvider(provider: () -> Int) {
        rootHeightProvider = provider
    }

    fun currentRegionId(): Int = regionId

    fun getContentType(): Int = entryPoint ?: 0

    fun setTipsLoaded(loaded: Boolean) {
        tipsLoaded = loaded
    }

    /** Tips are expanded unless the screen was opened to pick (select mode). */
    fun getTipsSettings(): TipsSettings = TipsSettings(!isSelectMode)

    class TipsSettings(private val expanded: Boolean) {
        fun isExpanded(): Boolean = expanded
    }

    internal val userState = TipsUserState()

    /** The tips of an input: looked up online when expanded, else from the cache. */
    inner class TipsUserState {
        suspend fun createTips(
            expanded: Boolean,
            isLoggedIn: Boolean,
            lowerCaseTrimStrInput: String,
            contentType: Int,
        ): QuickSearchTipsHolderModel = tipRepository.getQuickSearchTips(expanded, regionId, lowerCaseTrimStrInput, contentType)
    }

    /** The search keys of the screen with the typed text as its what/where keyword; null when nothing is typed. */
    fun getWhatWhereSearchKeys(withKeyword: Boolean): List<SearchKeyInfo>? =
        searchText.value?.trim()?.takeIf { it.isNotEmpty() }?.let { text ->
            SearchKeyUtils.putSearchKey(ArrayList(searchKeys), if (withKeyword) "keyword" else "whatwhere", text, false, text)
        }

    // Choices and tips.

    /** The tips of one type as choices of that type (20 district, 21 cuisine, 22 landmark). */
    suspend fun loadChoices(type: Int, tips: List<QuickSearchTipModel>): List<ChoiceModel>? =
        tips.takeIf { it.isNotEmpty() }?.map { tip ->
            ChoiceModel(tip.searchKey, false).apply {
                this.type = type
                nameLangDict = tip.nameLangDict
                this.regionId = this@QuickSearchViewModel.regionId
            }
        }

    suspend fun showTip(tip: QuickSearchTipModel, slideAnim: Boolean) = showQuickSearchTip(tip, slideAnim, false)

    /** A tip is picked: its search opens (a what/where tip as a plain search, others by keyword). */
    suspend fun showQuickSearchTip(tip: QuickSearchTipModel, slideAnim: Boolean, addToHistory: Boolean) {
        searchTips(this, tip, addToHistory, !tip.searchKey.startsWith("whatwhere=", true))
    }

    private suspend fun updateSearchTip(tip: QuickSearchTipModel) {
        _historyState.update { (shown, list) -> shown to (listOf(tip) + list.filterNot { it.searchKey == tip.searchKey }) }
    }

    private fun searchKeyword(isKeyword: Boolean, searchKey: String): Boolean =
        isBoostAllowed(this, false, searchKey) && !isKeyword

    /**
     * Copies the current history into a new list, so adding to or removing from it leaves the
     * flow's own list unchanged.
     */
    private fun loadLatestMicroHistory(choiceModel: ChoiceModel) = viewModelScope.launch {
        val microWaysList = ArrayList<SearchKeyInfo>()
        microWaysList += searchKeysState.value

        checkAndHandleMicrosEmpty(
            microWaysList,
            choiceModel.searchKey,
            choiceModel.nameLangDict?.get(appContext.getString(R.string.name_lang_dict_key)) ?: "",
        )

        // The keyword check decides which flow gets the list; both receive the same pair.
        if (searchKeyword(false, choiceModel.searchKey)) {
            _dataSource.emit(93 to microWaysList)
        } else {
            _fallbackDataSource.emit(93 to microWaysList)
        }

        // Runs after either emit.
        updateSearchTip(
            QuickSearchTipModel(
                searchKey = choiceModel.searchKey,
                nameLangDict = choiceModel.nameLangDict,
            ).apply {
                keyword = choiceModel.nameLangDict?.get(appContext.getString(R.string.name_lang_dict_key)) ?: ""
            }
        )
    }

    fun clearSearchHistory() {
        viewModelScope.launch {
            // The clear finishes before the state is updated; if it throws, the shown history
            // stays as it was.
            searchHistoryRepository.clearHistory(regionId = regionId, isSelectMode = isSelectMode)
            _historyState.update { true to emptyList() }
        }
    }

    init {
        // Started last, once every property above is set: the tips of each input update the choices.
        viewModelScope.launch(block = TipsCollectLambda(tipsHolder, this))
    }

    companion object {
        private const val TIP_LIMIT = 10

        @JvmStatic
        fun getAppContext(vm: QuickSearchViewModel): Context = vm.appContext

        @JvmStatic
        fun getSearchKeysState(vm: QuickSearchViewModel): StateFlow<List<SearchKeyInfo>> = vm.searchKeysState

        @JvmStatic
        fun getSelectedSearchKeysState(vm: QuickSearchViewModel): MutableStateFlow<List<SearchKeyInfo>> = vm.selectedSearchKeysState

        @JvmStatic
        fun getSearchKeysEvent(vm: QuickSearchViewModel): MutableSharedFlow<List<SearchKeyInfo>> = vm.searchKeysEvent

        @JvmStatic
        fun getSortEvents(vm: QuickSearchViewModel): MutableSharedFlow<Pair<Int, List<SearchKeyInfo>>> = vm.searchKeyEvents

        @JvmStatic
        fun getFilterEvents(vm: QuickSearchViewModel): MutableSharedFlow<Pair<Int, List<SearchKeyInfo>>> = vm.searchKeyEvents

        @JvmStatic
        fun getPoiEvents(vm: QuickSearchViewModel): MutableSharedFlow<PoiModel> = vm.poiEvents

        @JvmStatic
        fun getRefreshTrigger(vm: QuickSearchViewModel): MutableSharedFlow<Boolean> = vm.refreshTrigger

        @JvmStatic
        fun getReloadTrigger(vm: QuickSearchViewModel): MutableSharedFlow<Boolean> = vm.reloadTrigger

        @JvmStatic
        fun getMarkerEventsOf(vm: QuickSearchViewModel): MutableSharedFlow<Boolean> = vm.markerEvents

        @JvmStatic
        fun getChoicesState(vm: QuickSearchViewModel) = vm.choicesState

        @JvmStatic
        fun getTipsHolderFlow(vm: QuickSearchViewModel): StateFlow<QuickSearchTipsHolderModel> = vm.tipsHolder

        @JvmStatic
        fun getHomeChartService(vm: QuickSearchViewModel): HomeChartService? = vm.homeChartService

        /** The number of ads asked for with the explore list: none. */
        @JvmStatic
        fun getExploreListParam(vm: QuickSearchViewModel): Int = 0

        @JvmStatic
        fun getFilterBarOptions(vm: QuickSearchViewModel): List<FilterBarOptionModel>? = vm.filterBarOptions

        @JvmStatic
        fun setFilterBarOptions(vm: QuickSearchViewModel, options: List<FilterBarOptionModel>?) {
            vm.filterBarOptions = options
        }

        @JvmStatic
        fun setHideAndSelectedSearchOptions(vm: QuickSearchViewModel, options: List<HideAndSelectedSearchOptionModel>?) {
            vm.hideAndSelectedSearchOptions = options
        }

        /** The filter options the layer's buttons apply (see FilterButtonClickLambda). */
        @JvmStatic
        fun getSearchParams(vm: QuickSearchViewModel): List<FilterBarOptionModel> = vm.filterBarOptions.orEmpty()

        @JvmStatic
        fun getSearchOptions(vm: QuickSearchViewModel): List<FilterBarOptionModel>? = vm.filterBarOptions

        /** The radius (metres) of the nearby search: the keys' withinDistance, else 1 km. */
        @JvmStatic
        fun getSearchDistance(vm: QuickSearchViewModel): Int =
            SearchKeyListEditor.getPercentDownloaded(vm.searchKeysState.value.toMutableList()).takeIf { it > 0 } ?: DEFAULT_DISTANCE

        private const val DEFAULT_DISTANCE = 1000

        /** A boost opens its landmark's list through the filter stream unless it is an MMS landmark. */
        @JvmStatic
        fun isBoostAllowed(vm: QuickSearchViewModel, isMMS: Boolean, searchKey: String): Boolean =
            !isMMS && searchKey.isNotBlank()

        @JvmStatic
        suspend fun buildChoices(vm: QuickSearchViewModel, type: Int, tips: List<QuickSearchTipModel>): List<ChoiceModel>? =
            vm.loadChoices(type, tips)

        /** The choices of one tier (20, 21, 22) or, with null, of all three. */
        @JvmStatic
        suspend fun buildTips(vm: QuickSearchViewModel, choice: Int?, holder: QuickSearchTipsHolderModel?) =
            coroutineScope { loadChoiceTiers(choice, vm, holder) }

        @JvmStatic
        suspend fun loadTips(vm: QuickSearchViewModel, choice: Int?, holder: QuickSearchTipsHolderModel?) =
            buildTips(vm, choice, holder)

        /** A tip's search: its key (with the typed keyword when isKeyword) goes to the list. */
        @JvmStatic
        suspend fun searchTips(vm: QuickSearchViewModel, tip: QuickSearchTipModel, addToHistory: Boolean, isKeyword: Boolean) {
            val keys = ArrayList(vm.searchKeysState.value)
            SearchKeyUtils.putSearchKey(keys, tip.searchKey.substringBefore('='), tip.searchKey.substringAfter('=', ""), false, tip.name.orEmpty())
            if (addToHistory) vm.updateSearchTip(tip)
            vm.searchKeyEvents.emit((if (isKeyword) 95 else 92) to keys)
        }

        /** The rows of the screen: the filter section, then the tips or, with no input, the history. */
        @JvmStatic
        fun buildQuickSearchItems(
            vm: QuickSearchViewModel,
            query: String,
            dataList: List<*>?,
            tipsHolder: QuickSearchTipsHolderModel?,
            choices: Triple<*, *, *>?,
            history: List<*>?,
            initial: Int,
        ): List<QuickSearchItem> {
            val items = mutableListOf<QuickSearchItem>()
            val buttons = dataList?.filterIsInstance<SearchKeyInfo>()?.map(FilterButtonStateMapper(vm))
            if (!buttons.isNullOrEmpty()) items += QuickSearchItem.FilterSection(buttons)
            if (query.isBlank()) {
                history?.filterIsInstance<QuickSearchTipModel>()?.forEach { items += QuickSearchItem.Tip(it) }
                listOf(choices?.first, choices?.second, choices?.third).forEach { tier ->
                    (tier as? List<*>)?.filterIsInstance<ChoiceModel>()?.forEach { items += QuickSearchItem.Choice(it) }
                }
            } else {
                tipsHolder?.let { holder ->
                    listOfNotNull(holder.cuisinesAndDishes, holder.restaurants, holder.districts, holder.landmarks, holder.others)
                        .flatten()
                        .forEach { items += QuickSearchItem.Tip(it) }
                }
            }
            return items
        }
    }
}
