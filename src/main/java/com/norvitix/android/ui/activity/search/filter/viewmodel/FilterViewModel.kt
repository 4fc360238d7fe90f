/*
 * Holds the filter selection as one StateFlow of search keys and rebuilds the whole screen state
 * from it. Construction reads the launch arguments from the SavedStateHandle, loads the region's
 * price ranges and fetches its filter options. uiState combines those options, the selection, the
 * names looked up for the selected food and location keys and the per-section collapse counts,
 * calling buildUiState on each change. Every button built there carries a click lambda that edits
 * the selection through onFilter, an updater or the time picker, which triggers the next rebuild.
 * One-off events go out through SharedFlows without replay.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.FetchHtmlBlockDataUseCase
import unnamed.GetMetaNameUseCase
import unnamed.LandmarkMetaDataUseCase
import unnamed.NetworkStatus
import unnamed.SearchCountRepository
import unnamed.SearchKeyUtils
import unnamed.SearchMetaDataRepository
import unnamed.updateSearchKeyList

/**
 * The filter screen of search (FilterFragment): the filter options of the region in sections, the
 * selected search keys, the live result count, reset and the price range. Its selection updaters,
 * limit checks and flows are the small classes beside it (SortSelectionUpdater, TimeLimitCheck,
 * FilterViewModelMapFlow1..3, ...), each given this view model.
 */
class FilterViewModel @Inject constructor(
    application: Application,
    private val searchMetaDataRepository: SearchMetaDataRepository,
    private val searchCountRepositoryFactory: SearchCountRepositoryFactory,
    internal val getMetaNameUseCase: GetMetaNameUseCase,
    private val findLandmarkMetaDataUseCase: LandmarkMetaDataUseCase,
    private val fetchHtmlBlockDataUseCase: FetchHtmlBlockDataUseCase,
    internal val handle: SavedStateHandle,
    private val networkStatus: NetworkStatus,
) : AndroidViewModel(application) {

    internal val context: Application = getApplication()

    /**
     * Launch arguments are read once, at construction; a missing one falls back to 0, false, null
     * or an empty list.
     */
    internal val regionId: Int = handle.get<Int>("regionId") ?: 0

    private val apiEntryPoint: Int = handle.get<Int>("apiEntryPoint") ?: 0

    internal val alwaysShowSearchButton: Boolean = handle.get<Boolean>("PARAM_ALWAYS_SHOW_SEARCH_BUTTON") ?: false

    private val tmConfig: CountryModel.TmConfig? = handle.get("EXTRA_TM_CONFIG")

    private val isBookWithPrepaidMenuFirstOptionEnabled: Boolean =
        handle.get<Boolean>("isBookWithPrepaidMenuFirstOptionEnabled") ?: false

    val hideAndSelectedSearchOptionList: List<HideAndSelectedSearchOptionModel> =
        handle.get<List<HideAndSelectedSearchOptionModel>>("PARAM_HIDE_SELECT_MODEL") ?: emptyList()

    // Entry points 36, 37 and 46 count through the explore repository, as in FilterOptionBaseViewModel.
    internal val searchCountRepository: SearchCountRepository by lazy {
        // The delegate runs on first access, after apiEntryPoint is set: 37 picks
        // EXPLORE_SEARCH_INDEX, while 0, the missing-argument default, picks NORMAL_SEARCH_INDEX.
        searchCountRepositoryFactory.repositoryAt(
            if (apiEntryPoint == 36 || apiEntryPoint == 37 || apiEntryPoint == 46) {
                SearchCountRepositoryFactory.EXPLORE_SEARCH_INDEX
            } else {
                SearchCountRepositoryFactory.NORMAL_SEARCH_INDEX
            }
        )
    }

    /** The keys the screen was opened with; reset returns to them and showReset compares with them. */
    internal val _selectedFilterSearchKeyCopy: List<SearchKeyInfo>? = handle.get<List<SearchKeyInfo>>("searchKey")

    /**
     * Starts as the opening keys or an empty list, and readers still go through orEmpty. As a
     * StateFlow it ignores a new list equal to the current one, so nothing downstream rebuilds
     * then.
     */
    internal val _selectedFilterSearchKey = MutableStateFlow<List<SearchKeyInfo>?>(_selectedFilterSearchKeyCopy ?: emptyList())

    /**
     * These event flows have no replay and no buffer: emit waits for the active collectors, and a
     * value sent while none is collecting is lost.
     */
    internal val _showLoadingView = MutableSharedFlow<Boolean>()
    val showLoadingView: SharedFlow<Boolean> = _showLoadingView.asSharedFlow()
    val isLoading: Flow<Boolean> get() = showLoadingView

    internal val _showToast = MutableSharedFlow<String>()
    val showToast: SharedFlow<String> = _showToast.asSharedFlow()

    private val _showTimePicker = MutableSharedFlow<LocalTimePickerStrategy>()
    val showTimePicker: SharedFlow<LocalTimePickerStrategy> = _showTimePicker.asSharedFlow()

    private val _confirmResult = MutableSharedFlow<List<SearchKeyInfo>>()
    /** The keys confirmed on the screen that is not a filter of another list (see onConfirm). */
    val confirmResult: SharedFlow<List<SearchKeyInfo>> = _confirmResult.asSharedFlow()

    /** True when the search button should show: always, or once the user picked a key. */
    val showBottomBar: Flow<Boolean> = FilterViewModelMapFlow1(_selectedFilterSearchKey, this)

    /** True when the selection differs from the one the screen was opened with. */
    val showReset: Flow<Boolean> = FilterViewModelMapFlow2(_selectedFilterSearchKey, this)

    /** The result count of the selected keys; -1 while nothing is selected. */
    val searchCount: StateFlow<Int> = FilterViewModelMapFlow3(_selectedFilterSearchKey, this)
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), -1)

    /**
     * Filled synchronously in init from RegionManager; priceRanges is this same flow, typed as
     * read-only.
     */
    private val _priceRanges = MutableStateFlow<List<CountryModel.PriceRange>?>(null)
    val priceRanges: StateFlow<List<CountryModel.PriceRange>?> = _priceRanges

    /** The filter options of the region (groups of options), as the filter API gives them. */
    private val filterOptions = MutableStateFlow<List<FilterBarOptionModel>?>(null)

    /** Section title -> the number of buttons its lines hold ("more" shown past it); 0 = expanded. */
    private val reduceCountMap = MutableStateFlow<Map<String, Int>>(emptyMap())

    /** Per section: 0 once "more" was pressed (all lines shown). */
    private val maxLine = mutableMapOf<String, Int>()

    // The localized names of the selected food and location keys, looked up as the selection changes.
    private val selectedMetaNames: Flow<List<Pair<String, Map<String, String>>>> =
        _selectedFilterSearchKey.map { keys ->
            coroutineScope {
                // Each distinct split key is looked up in its own async; awaitAll keeps key order,
                // and inside coroutineScope a failing lookup cancels the others and fails this
                // emission. The !! below requires MetaNamePresenceFilter to leave only pairs whose
                // name map is non-null.
                keys.orEmpty()
                    .filter { it.isSelect }
                    .flatMap(SplitSearchKey)
                    .distinct()
                    .map { async { MetaNameLookup(it, this@FilterViewModel).invoke(this) } }
                    .awaitAll()
            }
                .filter(MetaNamePresenceFilter)
                .map { it.first to it.second!! }
        }

    /**
     * combine emits only once all four flows have a value, and selectedMetaNames has one only
     * after its first lookups finish, so uiState stays null until both the filter fetch and that
     * first lookup are done. The selection is not taken from the arguments; its change just reruns
     * buildUiState, which reads the selection directly to mark buttons. WhileSubscribed(5000)
     * keeps the upstream running for five seconds after the last collector leaves.
     */
    val uiState: StateFlow<FilterUiState?> =
        combine(filterOptions, _selectedFilterSearchKey, selectedMetaNames, reduceCountMap) { options, _, metaNames, reduce ->
            options?.let { buildUiState(it, metaNames, reduce) }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val uiStateList: StateFlow<FilterUiState?> get() = uiState

    init {
        _priceRanges.value = RegionManager.getInstance(context).getPriceRanges(regionId)
        viewModelScope.launch {
            // A null response becomes an empty list, so uiState still turns non-null, with no
            // option sections and only the named food and location buttons.
            filterOptions.value = searchMetaDataRepository
                .fetchFilter(regionId, apiEntryPoint, emptyMap())
                ?.searchFilter
                .orEmpty()
        }
    }

    /** The current selection, as the fragment hands it back to the list. */
    val selectedFilterSearchKey: List<SearchKeyInfo> get() = _selectedFilterSearchKey.value.orEmpty()

    /**
     * Unlike getSelectedFilterSearchKeyWithSuggestion, this drops suggested keys the user did not
     * select; it is what onConfirm emits.
     */
    val realSelectedFilterSearchKey: List<SearchKeyInfo> get() = selectedFilterSearchKey.filter { it.isSelect }

    fun getSelectedFilterSearchKeyWithSuggestion(): List<SearchKeyInfo> =
        selectedFilterSearchKey.filter { it.isSelect || it.isSuggestKey }

    fun setSelectedFilterSearchKey(list: List<SearchKeyInfo>) {
        _selectedFilterSearchKey.value = list
    }

    /** Keys come back from the food and location option screens: they replace the selection. */
    suspend fun updateSearchKey(list: List<SearchKeyInfo>?, result: ActivityResult) {
        // A null list clears the selection. Confirmation follows at once only when the result
        // intent carries EXTRA_GOTO_SR1 as true; a result with no data never confirms.
        setSelectedFilterSearchKey(list ?: emptyList())
        if (result.data?.getBooleanExtra("EXTRA_GOTO_SR1", false) == true) {
            onConfirm(apiEntryPoint)
        }
    }

    /** The search keys of the screen that opens the result list itself (not a filter of one). */
    suspend fun onConfirm(apiEntryPoint: Int) {
        // Suspends until the current collectors have taken the list; only keys with isSelect go
        // out.
        _confirmResult.emit(realSelectedFilterSearchKey)
    }

    fun resetSearchKey() {
        // Example: opened with A marked initial and B not, then C added; reset leaves only A. With
        // no opening keys the selection becomes empty.
        _selectedFilterSearchKey.value = _selectedFilterSearchKeyCopy.orEmpty().filter { it.isInitialKey }
    }

    /** Whether the selected landmark is an MMS one (its metadata says so). */
    suspend fun isMMS(list: List<SearchKeyInfo>): Boolean {
        // The prefix match ignores case and only the first selected landmark key is checked; with
        // no such key, or no metadata for it, the answer is false.
        val landmark = list.firstOrNull { it.isSelect && it.searchKey.startsWith("landmarkId=", true) } ?: return false
        return findLandmarkMetaDataUseCase.getLandmarkMetaData(landmark.searchKey, regionId)?.isMMS == true
    }

    /** Toggles a key under its localized name (food and location buttons). */
    fun updateSelectedSearchKey(searchKey: String, name: String) {
        // update reruns the lambda if another write lands in between, which is why it works on a
        // fresh mutable copy. The last argument is one of two fixed tags, chosen by whether
        // SearchKeyUtils.searchType gives 6.
        _selectedFilterSearchKey.update {
            it.orEmpty().toMutableList().updateSearchKeyList(
                searchKey, null, false, name,
                if (SearchKeyUtils.searchType(searchKey) == 6) "84_84" else "85_85"
            )
        }
    }

    // Price range: ids of the selected "priceRangeId" key, set from the range bar.

    fun getPriceIds(): List<String>? =
        SearchKeyUtils.getSearchKeyValue(selectedFilterSearchKey, "priceRangeId")?.split(",")

    /**
     * start and end are inclusive indices into priceRanges. With ranges of ids 10, 20, 30 and 40,
     * picking 1 to 2 stores priceRangeId=20,30, while 0 to 3 covers them all and removes the key
     * instead. Indices outside the list make subList throw.
     */
    fun updatePriceRange(start: Int, end: Int, priceRanges: List<CountryModel.PriceRange>) {
        if (start == 0 && end == priceRanges.lastIndex) {
            removePriceSearchKey()
        } else {
            addPriceSearchKey(
                "priceRangeId=" + priceRanges.subList(start, end + 1).joinToString(",") { it.priceRangeId.toString() },
                ""
            )
        }
    }

    /**
     * The old priceRangeId key is dropped first, so a new range replaces the previous one rather
     * than adding a second key.
     */
    fun addPriceSearchKey(searchKey: String, name: String) {
        _selectedFilterSearchKey.update {
            SearchKeyUtils.removeSearchKey(it.orEmpty().toMutableList(), "priceRangeId")
                .apply { add(SearchKeyInfo(searchKey, isSelect = true, name = name)) }
        }
    }

    fun removePriceSearchKey() {
        _selectedFilterSearchKey.update { SearchKeyUtils.removeSearchKey(it.orEmpty().toMutableList(), "priceRangeId") }
    }

    // Line limits of the offer, feature and favorites lists (a "more" button past them).

    fun getOfferMaxLine(): Int = maxLine[OFFER] ?: MAX_LINE

    fun getFeatureMaxLine(): Int = maxLine[FEATURE] ?: MAX_LINE

    fun getFavoritesMaxLine(): Int = maxLine[FAVORITES] ?: MAX_LINE

    fun reduceFeatureCount(count: Int) = reduceCount(FEATURE, count)

    fun reduceFavoritesCount(count: Int) = reduceCount(FAVORITES, count)

    fun reduceOfferCount(count: Int) = reduceCount(OFFER, count)

    /**
     * A count of zero or below is ignored; a later count for the same section overwrites the
     * earlier one and, through uiState, rebuilds the screen.
     */
    private fun reduceCount(section: String, count: Int) {
        if (count > 0) reduceCountMap.update { it + (section to count) }
    }

    // Selected counts of each section, read by the limit checks.

    internal val selectedFeatureCount: Int get() = selectedIn(FEATURE)
    /**
     * These read sectionOptions, so they are 0 until the first buildUiState has run, and 0 for a
     * section with no options.
     */
    internal val festivalSelectedCount: Int get() = selectedIn(FESTIVAL)
    internal val soupSelectedCount: Int get() = selectedIn(SOUP)
    internal val suggestionSelectedCount: Int get() = selectedIn(SUGGESTION)
    internal val timeSelectedCount: Int get() = selectedIn(TIME)
    internal val typeOfFoodSelectedCount: Int get() = selectedIn(TYPE_OF_FOOD)
    internal val nightMarketNameSelectedCount: Int get() = selectedIn(NIGHT_MARKET)
    /**
     * metaButtons builds every name button as selected, so this equals the number of food buttons
     * shown, and 0 while uiState is null.
     */
    internal val foodSelectedCount: Int get() = uiState.value?.foodFilterButtonListUiState?.uiStateList?.count { it.isSelect } ?: 0
    internal val locationSelectedCount: Int get() = uiState.value?.locationFilterButtonListUiState?.uiStateList?.count { it.isSelect } ?: 0

    /**
     * Section name to its options, refilled by each buildUiState; a plain map, so changing it
     * triggers no rebuild.
     */
    private val sectionOptions = mutableMapOf<String, List<FilterBarOptionModel>>()

    private fun selectedIn(section: String): Int =
        sectionOptions[section].orEmpty().count { SearchKeyUtils.isSelected(selectedFilterSearchKey, it.searchKey) }

    private fun isChildShow(searchKey: String): Boolean =
        SearchKeyUtils.hasHideOption(hideAndSelectedSearchOptionList, searchKey)

    /**
     * Each group of the filter API goes to the section its options' key names point at (sortBy and
     * OfferSort: sort, withinDistance: distance, norviTixPay: OR pay, bookmarkedOnly: favorites,
     * offerFilter: offer, priceRangeId: the price bar, booking options (type 43): time); any other
     * group is listed among the features. Selected food and location keys show by their names.
     */
    private fun buildUiState(
        options: List<FilterBarOptionModel>,
        metaNames: List<Pair<String, Map<String, String>>>,
        reduce: Map<String, Int>,
    ): FilterUiState {
        // A group stays when SearchKeyUtils.isOptionVisible passes it against the hide list, or
        // when it has options of its own.
        val groups = options.filter { SearchKeyUtils.isOptionVisible(hideAndSelectedSearchOptionList, it) || !it.options.isNullOrEmpty() }
        val bySection = linkedMapOf<String, MutableList<FilterBarOptionModel>>()
        var orPay: FilterBarOptionModel? = null
        var showPrice = false
        for (group in groups) {
            // A group with no options list stands as its own single option. If all its options are
            // filtered out, the key name below is empty, no named case matches, and FEATURE gets
            // an entry with nothing added.
            val children = group.options?.filter { isChildShow(it.searchKey) } ?: listOf(group)
            // Only the first child's key name decides where the whole group goes, and it is
            // compared with lowercase names.
            val keyName = children.firstOrNull()?.searchKey?.let { SearchKeyUtils.getKeyName(it) }.orEmpty()
            // Cases are tried in order: price and pay groups are taken out first, and type 43
            // counts only for groups that matched no named case. A later norvitixpay group
            // replaces an earlier orPay.
            when {
                keyName == "pricerangeid" -> showPrice = true
                keyName == "norvitixpay" -> orPay = children.firstOrNull()
                // linkedMapOf keeps insertion order, so sort buttons follow the order of their
                // groups, sortBy and OfferSort mixed as the API lists them.
                keyName == "sortby" || keyName == "offersort" -> bySection.getOrPut(SORT) { mutableListOf() } += children
                keyName == "withindistance" -> bySection.getOrPut(DISTANCE) { mutableListOf() } += children
                keyName == "bookmarkedonly" -> bySection.getOrPut(FAVORITES) { mutableListOf() } += children
                keyName == "offerfilter" -> bySection.getOrPut(OFFER) { mutableListOf() } += children
                children.any { it.type == 43 } -> bySection.getOrPut(TIME) { mutableListOf() } += children
                else -> bySection.getOrPut(FEATURE) { mutableListOf() } += children
            }
        }
        sectionOptions.clear()
        sectionOptions.putAll(bySection)

        // Returns null for a section with no options, so the screen leaves that section out.
        fun section(name: String, limitCheck: () -> Boolean, updater: (List<SearchKeyInfo>) -> Unit): FilterButtonListUiState? {
            val list = bySection[name] ?: return null
            val buttons = list.map { option ->
                FilterButtonUiState(
                    option.icon,
                    option.name,
                    option.searchKey,
                    SearchKeyUtils.isSelected(selectedFilterSearchKey, option.searchKey),
                ) {
                    // A type 43 option opens the date/time picker instead of toggling a key; any
                    // other tap runs onFilter with this section's list, limit check and updater.
                    if (option.type == 43) openTimePicker() else onFilter(option, list, limitCheck, updater)
                }
            }
            // The title is the name of the first group holding one of the section's options;
            // groups that stand as their own option never match, so a section made only of them
            // has no title.
            return FilterButtonListUiState(withMoreButton(name, buttons, reduce[name]), groups.firstOrNull { g -> g.options.orEmpty().any { it in list } }?.name)
        }

        // A limit check of { false }, used for sort, distance, offer and OR pay, never reports the
        // limit as reached. The OR pay button shows unless tmConfig is present with isEnabled
        // false; a missing tmConfig counts as enabled. Location buttons are the named keys for
        // which HierarchyIsSix holds, food buttons the rest.
        return FilterUiState(
            sortFilterButtonListUiState = section(SORT, { false }, SortSelectionUpdater(this)),
            distanceFilterButtonListUiState = section(DISTANCE, { false }, DistanceSelectionUpdater(this)),
            festivalFilterButtonListUiState = section(FESTIVAL, FestivalSelectionLimitCheck(this), FestivalSelectionUpdater(this)),
            soupFilterButtonListUiState = section(SOUP, SoupLimitCheck(this), SoupSelectionUpdater(this)),
            locationFilterButtonListUiState = metaButtons(metaNames.filter { HierarchyIsSix(it.first) }) { LocationSelectionAction(this, it) },
            foodFilterButtonListUiState = metaButtons(metaNames.filterNot { HierarchyIsSix(it.first) }) { FoodSelectionAction(this, it) },
            orPayFilterButtonUiState = orPay?.takeIf { tmConfig?.isEnabled != false }?.let { option ->
                OrPayFilterButtonUiState(
                    option.searchKey,
                    option.icon,
                    SearchKeyUtils.isSelected(selectedFilterSearchKey, option.searchKey),
                ) { onFilter(option, listOf(option), { false }, OrPaySearchKeysUpdater(this)) }
            },
            typeOfFoodFilterButtonListUiState = section(TYPE_OF_FOOD, TypeOfFoodLimitCheck(this), TypeOfFoodSelectionUpdater(this)),
            timeFilterButtonListUiState = section(TIME, TimeLimitCheck(this), TimeSelectionUpdater(this)),
            bizFilterButtonListUiState = null,
            offerFilterButtonListUiState = section(OFFER, { false }, OfferSearchKeysUpdater(this)),
            featureFilterButtonListUiState = section(FEATURE, FeatureSelectionLimitCheck(this), FeatureSelectionUpdater(this)),
            suggestionFilterButtonListUiState = section(SUGGESTION, SuggestionLimitCheck(this), SuggestionSelectionUpdater(this)),
            favoritesFilterButtonListUiState = section(FAVORITES, FavoritesSelectionLimitCheck(this), FavoritesSelectionUpdater(this)),
            nightMarketNameFilterButtonListUiState = section(NIGHT_MARKET, NightMarketLimitCheck(this), NightMarketSearchKeysUpdater(this)),
            showPrice = showPrice,
        )
    }

    /**
     * No names means no section. Each label is read from the name map under the key stored in
     * name_lang_dict_key, empty when absent, and each button starts selected.
     */
    private fun metaButtons(
        names: List<Pair<String, Map<String, String>>>,
        action: (Pair<String, Map<String, String>?>) -> () -> Unit,
    ): FilterButtonListUiState? {
        if (names.isEmpty()) return null
        val nameKey = context.getString(R.string.name_lang_dict_key)
        return FilterButtonListUiState(names.map { pair ->
            FilterButtonUiState(null, pair.second[nameKey].orEmpty(), pair.first, true, onClick = action(pair))
        })
    }

    // The last button of a collapsed section is "more"; expanded, the section ends in "hide".
    private fun withMoreButton(section: String, buttons: List<FilterButtonUiState>, count: Int?): List<FilterButtonUiState> =
        if (count != null && count in 1 until buttons.size && maxLine[section] != 0) {
            // Example: count 5 with 8 buttons keeps the first 4 and adds "more", five in all;
            // count 1 leaves only "more"; with count 0, or 5 or fewer buttons, nothing is cut.
            buttons.subList(0, count - 1) + FilterButtonUiState(null, context.getString(R.string.button_more), "", false, isMore = true) {
                // The 0 keeps this section from collapsing again; raising the count past the
                // button total is what makes uiState rebuild, since maxLine is not a flow.
                maxLine[section] = 0
                reduceCountMap.update { it + (section to buttons.size + 1) }
            }
        } else {
            buttons
        }

    private fun onFilter(
        option: FilterBarOptionModel,
        options: List<FilterBarOptionModel>,
        limitCheck: () -> Boolean,
        updater: (List<SearchKeyInfo>) -> Unit,
    ) {
        SearchKeyUtils.onFilter(
            searchKeyList = selectedFilterSearchKey,
            context = context,
            selectedSearchKey = option.searchKey,
            selectedOptionName = option.name,
            customFilterList = options,
            isMax = limitCheck,
            onSearch = updater,
        )
    }

    /** The booking date/time picker; its picks change a copy of the keys, then the selection. */
    private fun openTimePicker() {
        // A copy, so the picker and its callback change their own list and reach the selection
        // only through LocalTimePickerStrategyUpdater.
        val keys = ArrayList(selectedFilterSearchKey)
        // Without tmConfig the picker allows exactly 2 seats in 30-minute steps; a missing or
        // non-numeric seat value gives 2, and a missing period gives -1.
        val strategy = LocalTimePickerStrategy.Builder()
            .setMaxSeats(tmConfig?.maxSeat ?: 2)
            .setMinSeats(tmConfig?.minSeat ?: 2)
            .setSeats(SearchKeyUtils.getSearchKeyValue(keys, "seat")?.toIntOrNull() ?: 2)
            .setCurrentDate(SearchKeyUtils.getSearchKeyValue(keys, "bookingDate"))
            .setCurrentTime(SearchKeyUtils.getSearchKeyValue(keys, "timeSlot"))
            .setPeriod(SearchKeyUtils.getSearchKeyValue(keys, "period")?.toIntOrNull() ?: -1)
            .setMinInterval(tmConfig?.timePickerIntervalInMinute ?: 30)
            .setBookWithPrepaidMenuFirstOptionEnabled(isBookWithPrepaidMenuFirstOptionEnabled)
            .setSearchKey(keys)
            .setCallback { intent: Intent ->
                LocalTimePickerStrategyUpdater(this, intent.getStringExtra("bookWithPrepaidMenuFirst")).invoke(keys)
            }
            .build()
        // emit suspends, so it runs in viewModelScope; with no replay, a picker sent while the
        // fragment is not collecting is lost.
        viewModelScope.launch { _showTimePicker.emit(strategy) }
    }

    companion object {
        /**
         * The other constants name the sections and are the keys of bySection, sectionOptions,
         * maxLine and reduceCountMap; MAX_LINE is the line limit until "more" is pressed.
         */
        const val MAX_LINE = 3
        private const val SORT = "sort"
        private const val DISTANCE = "distance"
        private const val FESTIVAL = "festival"
        private const val SOUP = "soup"
        private const val TYPE_OF_FOOD = "typeOfFood"
        private const val TIME = "time"
        private const val OFFER = "offer"
        private const val FEATURE = "feature"
        private const val SUGGESTION = "suggestion"
        private const val FAVORITES = "favorites"
        private const val NIGHT_MARKET = "nightMarketName"
    }
}
