package com.norvitix.android.ui.activity.sr1.list.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import com.norvitix.android.ui.activity.sr1.list.Sr1FilterBarBaseFragment
import com.norvitix.android.ui.activity.sr1.list.Sr1ModeEnum
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TMBookingPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import java.util.Calendar
import unnamed.DateTextUtils
import unnamed.KeyLoader
import unnamed.SearchKeyLocalizer
import unnamed.SearchKeyUtils
import unnamed.Sr1FilterItem

/**
 * The SR1 filter bar (Sr1FilterBarBaseFragment): its options and their taps, the layer of one
 * option's choices, the booking picker and the bookmarked toggle. The search keys belong to the
 * list's activity view model: they come in as searchKeysFlow and go back through onResult. The
 * small classes and functions beside it (FilterBarSelectionAction, FilterListBuilder,
 * emitFilterId, notifySearchKeys, ...) are its pieces.
 */
class Sr1FilterBarBaseFragmentViewModel(
    private val searchKeysFlow: StateFlow<List<SearchKeyInfo>?>?,
    private val onResult: (List<SearchKeyInfo>) -> Unit,
    internal val localizer: SearchKeyLocalizer,
    private val keyLoader: KeyLoader,
    private val country: CountryModel,
    private val handle: SavedStateHandle,
    private val isFilterEnabled: Boolean,
    private val isDtsEnabled: Boolean,
    application: Application,
) : AndroidViewModel(application) {

    internal val context: Application = getApplication()

    internal val countryId: Int = handle.get<Int>("regionId") ?: country.regionId

    private val mode: Sr1ModeEnum =
        handle.get<Int>("sr1Mode")?.let { Sr1ModeEnum.values().getOrNull(it) } ?: Sr1ModeEnum.Default

    /** The current search keys of the list (the same flow under the names its pieces use). */
    internal val searchKeysState: StateFlow<List<SearchKeyInfo>?>? get() = searchKeysFlow
    val searchKeywordList: StateFlow<List<SearchKeyInfo>?>? get() = searchKeysFlow

    /** Where new search keys go: the list's activity view model. */
    internal val searchKeysCallback: (List<SearchKeyInfo>) -> Unit get() = onResult
    internal val stateStore: (List<SearchKeyInfo>) -> Unit get() = onResult

    private val _filterBarOptions = MutableStateFlow<List<FilterBarOptionModel>?>(null)
    /** The filter bar's options as the list response gives them. */
    val selectedOptions: StateFlow<List<FilterBarOptionModel>?> = _filterBarOptions

    private val hideAndSelectedOptions = MutableStateFlow<List<HideAndSelectedSearchOptionModel>?>(null)
    val jsParamFilter: List<HideAndSelectedSearchOptionModel>? get() = hideAndSelectedOptions.value
    val filterSelections: List<HideAndSelectedSearchOptionModel>? get() = hideAndSelectedOptions.value

    private var tags: List<Sr1ListPoiModel.TagModel>? = null

    /** The option whose choices the layer shows; null while it is closed. */
    val selectedFilterId = MutableStateFlow<String?>(null)

    /** (filter id, its options) for the layer; (null, null) closes it. */
    internal val resetOptionFlow = MutableSharedFlow<Pair<String?, List<FilterBarOptionModel>?>>()

    /** "84_84" (location) or "85_85" (food): the option screen to open. */
    internal val filterIdFlow = MutableSharedFlow<String>()
    val keyFlow: SharedFlow<String> = filterIdFlow.asSharedFlow()

    /** True: open the full filter screen. */
    private val filterScreenFlow = MutableSharedFlow<Boolean>()
    val flagFlow: SharedFlow<Boolean> = filterScreenFlow.asSharedFlow()

    /** Signals that the keys changed here, so the list reloads. */
    internal val searchKeysUpdatedFlow = MutableSharedFlow<Boolean>()
    internal val refreshEvent: MutableSharedFlow<Boolean> get() = searchKeysUpdatedFlow

    /** (option name, on): the bookmarked-only toggle asked for. */
    internal val bookmarkedOnlyChangeFlow = MutableSharedFlow<Pair<String, Boolean>>()
    val resultFlow: SharedFlow<Pair<String, Boolean>> = bookmarkedOnlyChangeFlow.asSharedFlow()

    private val deliveryToggles = MutableSharedFlow<Boolean>()

    private val _timePickerEvents = MutableSharedFlow<LocalTimePickerStrategy>()
    val timePickerEvents: SharedFlow<LocalTimePickerStrategy> = _timePickerEvents.asSharedFlow()

    /** True while a screen opened from the bar is on its way. */
    var isLoading: Boolean = false

    var isCollapsed: Boolean = false

    /** Whether the booking picker offers "book with prepaid menu first". */
    val timeStamp: Boolean = handle.get<Boolean>("isBookWithPrepaidMenuFirstOptionEnabled") ?: false

    fun isFeatureEnabled(): Boolean = isFilterEnabled

    fun setFilterBarOptions(options: List<FilterBarOptionModel>?) {
        _filterBarOptions.value = options
    }

    fun setHideAndSelectedOptions(options: List<HideAndSelectedSearchOptionModel>?) {
        hideAndSelectedOptions.value = options
    }

    /** The options of the bar, in the icon list. */
    fun getFilterBarOptionsFlow(): StateFlow<List<FilterBarOptionModel>?> = _filterBarOptions

    /** The options of the bar with their selection and tap action. */
    fun getFilterItemsFlow(): Flow<List<Sr1FilterItem>?> =
        combine(_filterBarOptions, searchKeysFlow ?: flowOf(null), selectedFilterId) { options, keys, openId ->
            options?.map { option ->
                Sr1FilterItem(
                    option,
                    option.filterId == openId || SearchKeyUtils.isSelected(keys, option.searchKey),
                    FilterBarSelectionAction(option, this, options)
                )
            }
        }

    fun optionsFlow(): SharedFlow<Pair<String?, List<FilterBarOptionModel>?>> = resetOptionFlow.asSharedFlow()

    fun visibilityFlow(): SharedFlow<Boolean> = searchKeysUpdatedFlow.asSharedFlow()

    /** Whether the bar has options to filter by. */
    fun hasPendingOptions(): Boolean = !_filterBarOptions.value.isNullOrEmpty()

    fun isFilterReady(): Boolean = _filterBarOptions.value != null

    /** The bar's state is shown again (after a resume or a new search). */
    fun refresh() {
        selectedFilterId.value = null
    }

    /** Before an option screen opens: the option layer closes. */
    fun prepareFilter() {
        closeLayer()
    }

    private fun closeLayer() {
        selectedFilterId.value = null
        viewModelScope.launch { emitEmptyPair() }
    }

    /** Keeps the selected options of the hide list in the keys. */
    fun syncWithSelectedOptions() {
        val keys = searchKeysFlow?.value ?: return
        val selected = hideAndSelectedOptions.value.orEmpty().filter { it.selected && it.searchKey.isNotBlank() }
        if (selected.isEmpty()) return
        val result = keys.toMutableList()
        selected.forEach { SearchKeyUtils.addSearchKey(result, it.searchKey, false, it.name.orEmpty()) }
        onResult(result)
    }

    // The pieces' taps.

    suspend fun showBestReviewDialog() = emitScopedTrue(this)

    suspend fun clearSRLFilter(option: FilterBarOptionModel) = emitFilterId(option)

    suspend fun resetAllFilterCount(option: FilterBarOptionModel) = emitBookmarkedOnlyState(option)

    suspend fun emitSelectedOptions(option: FilterBarOptionModel) = emitOptionsPair(this, option)

    suspend fun refreshFilterBar() = emitTrue()

    fun onSearchKeywordSelected(result: List<SearchKeyInfo>, isThisDish: Boolean = false) =
        filterSearchKeys(!isThisDish, result)

    /** Removes the keys of every dish option ("43_43") from the search. */
    fun clearSearchKeyWord() {
        val keys = searchKeysFlow?.value ?: return
        val dishKeys = _filterBarOptions.value.orEmpty()
            .filter { it.filterId == "43_43" }
            .flatMap { listOf(it) + it.options.orEmpty() }
            .map { it.searchKey }
        notifySearchKeys(keys.filterNot { key -> dishKeys.any { it.equals(key.searchKey, true) } })
    }

    /** Applies one dish option to the keys. */
    fun getSearchKeyword(startAt: Int, searchKey: String, name: String) {
        val keys = searchKeysFlow?.value ?: return
        SearchKeyUtils.onFilter(keys, context, searchKey, name, _filterBarOptions.value.orEmpty(), null, { notifySearchKeys(it) })
    }

    /** The bookmarked toggle: asked for from its option or from the bookmark screen. */
    fun selectOption(selection: Pair<String, Boolean>) {
        viewModelScope.launch { bookmarkedOnlyChangeFlow.emit(selection) }
    }

    fun applySelection(selection: Pair<String, Boolean>) {
        val keys = searchKeysFlow?.value?.toMutableList() ?: return
        if (selection.second) {
            SearchKeyUtils.putSearchKey(keys, "bookmarkedOnly", "true", false, selection.first)
        } else {
            SearchKeyUtils.removeSearchKey(keys, "bookmarkedOnly")
        }
        notifySearchKeys(keys)
    }

    /** Whether the keys name something the metadata knows (see hasResolvedKeyword). */
    suspend fun validateSearchKeys(keys: List<SearchKeyInfo>): Boolean = hasResolvedKeyword(keys)

    // Booking: date, period and seats of the keys, and the picker that sets them.

    val dateText: String? get() = searchKeysFlow?.value?.let { SearchKeyUtils.getSearchKeyValue(it, "bookingDate") }

    val period: Int get() = searchKeysFlow?.value?.let { SearchKeyUtils.getSearchKeyValue(it, "period") }?.toIntOrNull() ?: 0

    fun getPeriodName(): String? = period.takeIf { it > 0 }?.let { context.getString(TMBookingPeriod.getName(it)) }

    fun getSeatsNumber(): Int = searchKeysFlow?.value?.let { SearchKeyUtils.getSearchKeyValue(it, "seat") }?.toIntOrNull() ?: 0

    fun showBookingPicker(count: Int, currentTime: String?, title: String) {
        val keys = ArrayList(searchKeysFlow?.value.orEmpty())
        val tmConfig = country.tmConfig
        val strategy = LocalTimePickerStrategy.Builder()
            .showSearchCount(true)
            .setCount(count)
            .setMaxSeats(tmConfig?.maxSeat ?: 2)
            .setMinSeats(tmConfig?.minSeat ?: 2)
            .setSeats(getSeatsNumber().takeIf { it > 0 } ?: 2)
            .setCurrentDate(dateText)
            .setCurrentTime(currentTime ?: SearchKeyUtils.getSearchKeyValue(keys, "timeSlot"))
            .setPeriod(period)
            .setMinInterval(tmConfig?.timePickerIntervalInMinute ?: 30)
            .setBookWithPrepaidMenuFirstOptionEnabled(timeStamp)
            .setSearchKey(keys)
            .setCallback { intent: Intent ->
                // The picker sends the picked date as year, zero-based month and day, and the time
                // as hour and minute; an hour of -1 means no time was picked.
                val hour = intent.getIntExtra("hour", -1)
                val picked = Calendar.getInstance()
                picked.set(intent.getIntExtra("year", 2016), intent.getIntExtra("month", 8),
                    intent.getIntExtra("day", 1), if (hour == -1) 0 else hour, intent.getIntExtra("minute", 0))
                FilterListBuilder(
                    intent.getIntExtra("seat", 2),
                    DateTextUtils.formatDate(picked.time, "yyyy-MM-dd"),
                    intent.getIntExtra("period", -1),
                    if (hour != -1) DateTextUtils.formatDate(picked.time, "HH:mm") else "",
                    intent.getStringExtra("bookWithPrepaidMenuFirst"),
                    this,
                ).invoke(keys)
            }
            .build()
        viewModelScope.launch { _timePickerEvents.emit(strategy) }
    }

    // Listing modes (the list's "sr1Mode").

    fun isDeliveryMode(): Boolean = mode == Sr1ModeEnum.Delivery

    fun isTakeawayMode(): Boolean = mode == Sr1ModeEnum.TakeWay

    fun isQueuingMode(): Boolean = mode == Sr1ModeEnum.Queuing

    fun isBookingMode(): Boolean = mode == Sr1ModeEnum.Booking

    fun isDineInMode(): Boolean = mode == Sr1ModeEnum.DineIn

    /** The delivery listing picks its address in the bar. */
    fun isDeliveryAddressMode(): Boolean = mode == Sr1ModeEnum.Delivery && isDtsEnabled

    /** No listing mode stands for pickup or the alternate bar. */
    fun isPickupMode(): Boolean = false

    fun isAlternateMode(): Boolean = false

    companion object {
        @JvmStatic
        fun provideFactory(
            application: Application,
            searchKeysFlow: StateFlow<List<SearchKeyInfo>?>?,
            onNoResult: (NoResultType) -> Unit,
            keyLoader: KeyLoader,
            country: CountryModel,
            owner: SavedStateRegistryOwner,
            localizer: SearchKeyLocalizer,
            defaultArgs: Bundle?,
            isFilterEnabled: Boolean,
            isDtsEnabled: Boolean,
        ): ViewModelProvider.Factory = SavedStateViewModelFactory(
            owner,
            defaultArgs,
            searchKeysFlow,
            // The keys go to the bar's fragment, which hands them to the list.
            { keys -> (owner as? Sr1FilterBarBaseFragment)?.setSearchKeys(keys) },
            localizer,
            keyLoader,
            country,
            isFilterEnabled,
            isDtsEnabled,
            application,
        )

        @JvmStatic
        fun applicationOf(viewModel: Sr1FilterBarBaseFragmentViewModel): Application = viewModel.context

        @JvmStatic
        fun getFilterSelectionFlow(viewModel: Sr1FilterBarBaseFragmentViewModel): StateFlow<String?> = viewModel.selectedFilterId

        @JvmStatic
        fun getSearchKeyListener(viewModel: Sr1FilterBarBaseFragmentViewModel): (List<SearchKeyInfo>) -> Unit = viewModel.onResult

        @JvmStatic
        fun getSearchTriggerFlow(viewModel: Sr1FilterBarBaseFragmentViewModel): MutableSharedFlow<Boolean> = viewModel.searchKeysUpdatedFlow

        /**
         * The obfuscator's router: the selector is first + second. 9 closes the option layer, 0
         * gives the hide/selected options, 10 sets the tags {model, tags}, 2 tells whether a screen
         * is loading, 1 gives the delivery toggles.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val model = args[0] as Sr1FilterBarBaseFragmentViewModel
            return when (first + second) {
                9 -> model.closeLayer()
                0 -> model.hideAndSelectedOptions.value
                10 -> { model.tags = args[1] as List<Sr1ListPoiModel.TagModel>?; null }
                2 -> model.isLoading
                1 -> model.deliveryToggles.asSharedFlow()
                else -> resolveMember(args, first, second, third)
            }
        }

        /** The same router for the flows: 5 the layer's options, 6 the filter screen, 4 the keys. */
        @JvmStatic
        fun resolveMember(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val model = args[0] as Sr1FilterBarBaseFragmentViewModel
            return when (first + second) {
                5 -> model.resetOptionFlow
                6 -> model.filterScreenFlow
                4 -> model.searchKeysFlow
                else -> throw IllegalArgumentException("selector " + (first + second))
            }
        }
    }
}
