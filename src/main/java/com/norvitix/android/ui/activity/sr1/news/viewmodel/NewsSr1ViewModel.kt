/*
 * Drives a paged news list and its filter bar from one list of selected search keys. Each change
 * of the keys becomes request parameters for a new repository load, cancelling the one for the old
 * keys, and also rebuilds the filter bar items together with the repository's filter options.
 * Tapping an item emits the options it stands for on filterSelection. The keys change only through
 * updateSelectedSearchKeys or loadInitialKeys, and one of them must run before any news appears,
 * because an empty key list yields empty paging data.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.news.data.model.NewsSr1NewsModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.FilterBar.FilterBarItem
import unnamed.NewsSr1Item
import unnamed.NewsSr1Repository
import unnamed.PagingConfigProvider
import unnamed.SearchKeyUtils
import unnamed.SharingPolicy
import unnamed.isOptionAvailable
import unnamed.isSearchKeySelected
import unnamed.toParamMap
import unnamed.withParam

class NewsSr1ViewModel @Inject constructor(
    private val repository: NewsSr1Repository,
    private val tracker: PagingConfigProvider,
    private val savedStateHandle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {

    internal val appContext = getApplication<Application>()
    /**
     * Missing saved values fall back to 0, false and an empty string; regionId is passed to every
     * load and, when no keys were saved, also becomes the regionId key.
     */
    private val regionId: Int = savedStateHandle["regionId"] ?: 0
    private val isSr1: Boolean = savedStateHandle["EXTRA_IS_SR1"] ?: false
    private var gaSource: String = savedStateHandle["GASource"] ?: ""
    /**
     * Starts empty, so pagingData stays on empty PagingData until keys are set.
     */
    private val selectedSearchKeys = MutableStateFlow<List<SearchKeyInfo>>(mutableListOf())
    /**
     * With no replay or buffer, emit on these shared flows suspends until every collector has the
     * value and drops it when nobody is collecting.
     */
    private val _keywordEvents = MutableSharedFlow<String>()
    val keywordEvents = _keywordEvents.asSharedFlow()
    private val _poiEvents = MutableSharedFlow<PoiModel>()
    val poiEvents = _poiEvents.asSharedFlow()

    private val _filterOptions: StateFlow<List<FilterBarOptionModel>?> = repository.filterOptions
    private val _hideAndSelectedOptions: StateFlow<List<HideAndSelectedSearchOptionModel>?> = repository.searchOptions

    /**
     * Filter bar actions emit here from a launched coroutine, because emit suspends and the item
     * actions are plain lambdas.
     */
    internal val _filterSelection = MutableSharedFlow<List<FilterBarOptionModel>?>()
    private val _refreshEvents = MutableSharedFlow<Boolean?>()
    val refreshEvents = _refreshEvents.asSharedFlow()

    fun getCurrentSearchKeys(): List<SearchKeyInfo> = selectedSearchKeys.value

    fun getCurrentHideAndSelectedOptions(): List<HideAndSelectedSearchOptionModel>? = _hideAndSelectedOptions.value

    /**
     * The header text NewsSr1SubtitleSeparator last inserted (as OfferSr1ViewModel's emptyMessage); the
     * fragment shows it as the subtitle.
     */
    var separatorState: String = ""
        private set

    /**
     * Only stores the text that getSubtitle later returns.
     */
    fun setEmptySrpPromptSentence(message: String) {
        separatorState = message
    }

    fun getSubtitle(): String = separatorState

    /**
     * Loads read gaSource through a lambda, so the repository sees whatever value is current when
     * it calls it.
     */
    fun updateGaSource(source: String) {
        gaSource = source
    }

    /**
     * Null until the first key list has been mapped, then recomputed on every key change.
     */
    val selectedKeywordLabel: StateFlow<String?> = selectedSearchKeys
        .map { keys ->
            SearchKeyUtils.getSearchKeyValue(keys, "search")
        }
        .stateIn(viewModelScope, SharingPolicy.defaultSharing(), null)

    var selectedSort = ""

    /**
     * Pairs the latest values of both repository option flows; null only before it has first been
     * collected.
     */
    val combinedOptions: StateFlow<Pair<List<FilterBarOptionModel>?, List<HideAndSelectedSearchOptionModel>?>?> =
        _filterOptions.combine(_hideAndSelectedOptions) { filters, hideAndSelected ->
            filters to hideAndSelected
        }.stateIn(viewModelScope, SharingPolicy.defaultSharing(), null)

    /**
     * Only a change of filter options or keys rebuilds the items; the hide-and-selected options
     * are read from their current value, so a change there alone leaves the bar unchanged, and the
     * key list handed in by combine is ignored in favour of selectedSearchKeys.value.
     */
    val filterBarItems: StateFlow<List<FilterBarItem>?> =
        _filterOptions.combine(selectedSearchKeys) { options, _ ->
            val model = mutableListOf<FilterBarItem>()
            val filterModels = options?.filter { option -> isOptionAvailable(_hideAndSelectedOptions.value, option) }
            // Options of type "81" are shown together as the sort selector
            val rankOptions = filterModels?.filter { model -> model.type.toString() == "81" }
            // True when a selected key matches a sort option ignoring case; it decides whether the
            // generic sort entry is put in front.
            val selectModel = selectedSearchKeys.value.any { selected ->
                selected.isSelect && rankOptions?.map { ranking -> ranking.searchKey.lowercase(Locale.ROOT) }?.contains(selected.searchKey.lowercase(Locale.ROOT)) ?: false
            }
            rankOptions?.map { filter ->
                FilterBarItem(
                    isSpecial = true,
                    name = filter.name,
                    searchKey = filter.searchKey,
                    isSelected = isSearchKeySelected(selectedSearchKeys.value, filter.searchKey),
                    action = { viewModelScope.launch { _filterSelection.emit(rankOptions) } }
                )
            }?.let {
                // Example: with sort options A and B and none selected the list is generic, A, B
                // and the generic entry is kept; with B selected the list stays A, B and B is
                // kept. Every sort entry's action emits all sort options, not only its own.
                if (!selectModel) {
                    mutableListOf(
                        FilterBarItem(
                            isSpecial = true,
                            name = appContext.getString(R.string.news_sort_button_value),
                            searchKey = "",
                            isSelected = false,
                            action = { viewModelScope.launch { _filterSelection.emit(rankOptions) } }
                        )
                    ).apply { addAll(it) }
                } else {
                    it
                }
            // Only one sort entry is shown: the selected one, otherwise the first
            }?.minByOrNull { if (it.isSelected) 0 else 1 }?.also { model.add(it) }
            // Each other available option becomes its own item whose action emits a one-element
            // list.
            filterModels?.filter { model -> model.type.toString() != "81" }
                ?.forEach { filter ->
                    model.add(
                        FilterBarItem(
                            name = filter.name,
                            searchKey = filter.searchKey,
                            isSelected = isSearchKeySelected(selectedSearchKeys.value, filter.searchKey),
                            action = { viewModelScope.launch { _filterSelection.emit(listOf(filter)) } }
                        )
                    )
                }
            model
        }.stateIn(viewModelScope, SharingPolicy.defaultSharing(), null)

    /**
     * A StateFlow skips a value equal to the current one, so setting an equal list neither
     * rebuilds the bar nor reloads the news.
     */
    fun updateSelectedSearchKeys(updated: List<SearchKeyInfo>) {
        selectedSearchKeys.update {
            updated
        }
    }

    fun loadInitialKeys() {
        // The elvis operator binds looser than the calls, so both withParam calls apply only to
        // the fallback list: with regionId 5 and nothing saved, the keys carry regionId 5 and rows
        // 20.
        val initialKeys = savedStateHandle.get<List<SearchKeyInfo>>("searchKey")
            .takeUnless { it.isNullOrEmpty() } ?: mutableListOf<SearchKeyInfo>()
                .withParam("regionId", regionId.toString(), true, "")
                .withParam("rows", "$PAGE_SIZE", true, "")

        updateSelectedSearchKeys(initialKeys)
    }

    val filterSelection: SharedFlow<List<FilterBarOptionModel>?> = _filterSelection.asSharedFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("OPT_IN_USAGE")
    private val newsPagingFlow: Flow<PagingData<NewsSr1Item>> = selectedSearchKeys
        .map { searchKeys ->
            if (searchKeys.isEmpty()) {
                null
            } else {
                // The selected keys are sent as request parameters.
                searchKeys.toParamMap()
            }
        }
        .transformLatest { searchParams ->
            emitAll(createNewsPagingFlow(searchParams))
        }

    /**
     * Each new PagingData emits false on refreshEvents, while the repository's scroll-to-top
     * callback emits true; the value is null until the first PagingData arrives.
     */
    val pagingData: StateFlow<PagingData<NewsSr1Item>?> = newsPagingFlow
        .onEach { _refreshEvents.emit(false) }
        .stateIn(
            scope = viewModelScope,
            started = SharingPolicy.defaultSharing(),
            initialValue = null
        )

    private fun createNewsPagingFlow(searchParams: Map<String, String>?): Flow<PagingData<NewsSr1Item>> =
        if (searchParams == null) {
            flow { emit(PagingData.empty()) }
        } else {
            // tracker.config() is read once for each load, whereas gaSource is read through the
            // lambda each time the repository calls it.
            val newsPaging: Flow<PagingData<NewsSr1NewsModel>> = repository.loadNews(
                option = searchParams,
                pageSize = PAGE_SIZE,
                distanceForMetor = regionId,
                isEditorChoice = isSr1,
                keyword = { gaSource },
                isFilterEnabled = tracker.config(),
                onScrollToTop = { viewModelScope.launch { _refreshEvents.emit(true) } }
            )
            // cachedIn keeps the loaded pages in viewModelScope, so collecting pagingData again
            // does not reload them; each item also carries the SR1 flag.
            newsPaging
                .map { paging -> paging.map { news -> NewsSr1Item(news, isSr1) } }
                .cachedIn(viewModelScope)
        }

    companion object {
        /**
         * Serves both as the page size of every load and as the value of the initial rows key.
         */
        private const val PAGE_SIZE: Int = 20
    }
}
