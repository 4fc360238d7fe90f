/*
 * Backs a filter layer over a list screen. It reads its options and config from the
 * SavedStateHandle, turns the shared search-key StateFlow into a UI state for the option type in
 * the handle, and counts results for the current selection through the repository. Every edit
 * (price range, clear, booking pick) builds a new key list from searchKeys.value and hands it to
 * onResult; none of them writes to the flow. Booking options go through a time-picker request
 * emitted on timePickerEvents, and its callback later applies the picked date, time, seats and
 * period. The companion exposes members to the option-click actions and provides a
 * SavedStateHandle-aware factory.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import unnamed.SiftingAppenderBase
import unnamed.IndexableBuilder
import com.norvitix.android.R
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonListUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.OrPayFilterButtonUiState
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.widget.VerticalImageSpan
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TMBookingPeriod
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.DateTextFormatter
import unnamed.DateTextUtils
import unnamed.FilterLayerUiState
import unnamed.FlowSharing
import unnamed.IndexHolder
import unnamed.FilterPriceListUiState
import unnamed.SearchCountRepository
import unnamed.SearchKeyUtils
import unnamed.StringCipher
import java.util.Calendar

/**
 * Takes searchKeys as a read-only source and onResult as its only way to report a change. When
 * searchKeys is null, every edit reports an empty list, resultCount is null and filterState stays
 * null.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class Sr1FilterLayerViewModel(
    application: Application,
    private val searchKeys: StateFlow<List<SearchKeyInfo>>?,
    private val repository: SearchCountRepository,
    private val onResult: (List<SearchKeyInfo>) -> Unit,
    val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Used for resources and strings in the booking title, and passed to the dispatcher in
     * onTimePicked.
     */
    private val app: Application
    private val tmConfig: CountryModel.TmConfig?
    private val priceRanges: List<CountryModel.PriceRange>?
    private val optionType: Flow<String?>
    /**
     * Type 73 marks the or-pay option. The 86_86 layer gives it its own button, and clear keeps
     * its key while removing the keys of the other options.
     */
    private val filterModels: List<FilterBarOptionModel>?
    private val hideOptions: List<HideAndSelectedSearchOptionModel>?
    /** The result count of the selected keys, -1 with no non-initial key selected. */
    val resultCount: StateFlow<Int>?
    val filterState: StateFlow<FilterLayerUiState?>
    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and with no collector the value is dropped. The emits are therefore launched in
     * viewModelScope so the caller never suspends.
     */
    internal val timePickerRequests = MutableSharedFlow<LocalTimePickerStrategy>(replay = 0, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
    val timePickerEvents = timePickerRequests.asSharedFlow()
    /**
     * Carries the or-pay option's search key when its button is clicked. It is also handed out as
     * a mutable flow through getMessageFlow, so the option actions can emit into it.
     */
    private val stringEvents = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
    val stringEventsFlow = stringEvents.asSharedFlow()
    /**
     * Handed out as a mutable flow only through the companion's getSelectionDoneFlow; nothing in
     * this class emits into it.
     */
    private val boolEvents = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
    /** Emits true when a selection is done (the fragment then clicks its result view). */
    val resultClickEvents = boolEvents.asSharedFlow()

    init {
        app = getApplication<Application>()
        // These extras are read once at construction, so later writes to the handle under these
        // keys are not seen here.
        tmConfig = savedStateHandle["EXTRA_TM_CONFIG"]
        priceRanges = savedStateHandle["EXTRA_PRICE_LIST"]
        // A LiveData-backed flow, so setting EXTRA_OPTION_TYPE on the handle later re-runs
        // filterState with the new type.
        optionType = savedStateHandle.getLiveData<String?>("EXTRA_OPTION_TYPE").asFlow()
        filterModels = savedStateHandle["EXTRA_FILTER_MODEL"]
        hideOptions = savedStateHandle["EXTRA_HIDE_OPTIONS_MODEL"]

        // Result count for the selected search keys, or -1 when no non-initial key is selected
        resultCount = searchKeys?.mapLatest { keys ->
            if (keys.any { !it.isInitialKey && it.isSelect }) {
                // Once a non-initial key is selected, every selected key is counted, initial ones
                // included. For example, A (initial, selected), B (selected) and C (unselected)
                // send A and B.
                val selected = keys.filter { it.isSelect }
                @Suppress("UNCHECKED_CAST")
                val withRows = SearchKeyUtils.dispatch(
                    arrayOf(selected.toMutableList(), "rows", "20", false, "", 4, null),
                    57188814, -57188804, 4
                ) as List<SearchKeyInfo>
                // mapLatest cancels a count still in flight when the keys change, so only the
                // newest selection's count reaches the state, which starts at -1.
                repository.getCount(SearchKeyUtils.toSearchParams(withRows.map { it.searchKey }))
            } else {
                -1
            }
        }?.stateIn(viewModelScope, FlowSharing.getDefaultStarted(), -1)

        // The keys only trigger a rebuild here; the builders read searchKeys.value themselves.
        // With no searchKeys, the empty flow {} completes without emitting, so combine never emits
        // and the state keeps its initial null.
        filterState = optionType.combine(searchKeys ?: flow<List<SearchKeyInfo>> { }) { type, _ ->
            if (type == null) return@combine null
            // Twelve types share the plain button list, 86_86 builds the booking layer, and 89_89
            // and 102_102 build the price list only when priceRanges is set. Any other type yields
            // null.
            when (type) {
                "1_100", "2_100", "3_100", "87_87", "98_98", "101_101",
                "88_88", "108_108", "90_90", "104_104", "96_96", "106_106" ->
                    FilterLayerUiState(simpleFilterButtonListUiState = buildFilterButtonList())
                "86_86" -> {
                    // The or-pay button needs tmConfig enabled and a visible type-73 option; only
                    // the first such option is used.
                    val orPayButton = if (tmConfig?.isEnabled == true) {
                        filterModels
                            ?.firstOrNull { it.type == 73 && SearchKeyUtils.isOptionVisible(hideOptions, it) }
                            ?.let { option ->
                                OrPayFilterButtonUiState(
                                    option.searchKey,
                                    option.icon,
                                    isSearchKeySelected(option.searchKey)
                                ) {
                                    // The click only emits the option's search key on
                                    // stringEvents; it does not change the keys here.
                                    viewModelScope.launch { stringEvents.emit(option.searchKey) }
                                }
                            }
                    } else {
                        null
                    }
                    val cfg = tmConfig
                    // The booking buttons need the same enabled config plus filter models.
                    // Otherwise the layer carries only the or-pay button, or neither.
                    val tmButtons = if (cfg != null && cfg.isEnabled && filterModels != null) {
                        // Every visible option except type 73 becomes a booking-layer button, in
                        // filterModels order.
                        val buttons = filterModels
                            .filter { it.type != 73 && SearchKeyUtils.isOptionVisible(hideOptions, it) }
                            .map { option ->
                                // A booking option shows the chosen date, time and seats once any booking key is set
                                val name: CharSequence = if (option.type == 43 && searchKeys?.value?.any { info ->
                                        info.searchKey.equals(option.searchKey, ignoreCase = true) ||
                                            info.searchKey.startsWith("bookingDate=", ignoreCase = true) ||
                                            info.searchKey.startsWith("timeSlot=", ignoreCase = true) ||
                                            info.searchKey.startsWith("seat=", ignoreCase = true) ||
                                            info.searchKey.startsWith("period=", ignoreCase = true)
                                    } == true
                                ) {
                                    // The booking-key match ignores case and reads
                                    // searchKeys.value. For example, a type-43 option with a
                                    // timeSlot= key present gets the composed title instead of its
                                    // own name.
                                    buildSelectionTitle()
                                } else {
                                    option.name
                                }
                                // Selection state is read when the state is built, so it changes
                                // only when the combine runs again.
                                FilterButtonUiState(
                                    option.icon,
                                    name,
                                    option.searchKey,
                                    isSearchKeySelected(option.searchKey),
                                    // Type 43 opens the booking time picker until its key is set.
                                    onClick = CheckedFilterOptionAction(this@Sr1FilterLayerViewModel, option)
                                )
                            }
                        FilterButtonListUiState(buttons)
                    } else {
                        null
                    }
                    // Either part may be null; a disabled tmConfig gives a layer with neither.
                    FilterLayerUiState(orPayButton, tmButtons)
                }
                "89_89", "102_102" -> priceRanges?.let { FilterLayerUiState(filterPriceListUiState = FilterPriceListUiState(it)) }
                else -> null
            }
        }.stateIn(viewModelScope, FlowSharing.getDefaultStarted(), null)
    }

    /**
     * Builds one button per visible option in filterModels order, each wired to
     * FilterOptionAction. Returns null with no filter models, and an empty list when all options
     * are hidden.
     */
    private fun buildFilterButtonList(): FilterButtonListUiState? {
        val options = filterModels ?: return null
        val buttons = options
            .filter { SearchKeyUtils.isOptionVisible(hideOptions, it) }
            .map { option ->
                FilterButtonUiState(
                    option.icon,
                    option.name,
                    option.searchKey,
                    isSearchKeySelected(option.searchKey),
                    onClick = FilterOptionAction(this, option)
                )
            }
        return FilterButtonListUiState(buttons)
    }

    /**
     * Answers false when there is no key flow. Otherwise the answer comes from
     * SearchKeyUtils.dispatch over the current keys and the given key.
     */
    private fun isSearchKeySelected(searchKey: String?): Boolean {
        val keys = searchKeys?.value ?: return false
        return SearchKeyUtils.dispatch(arrayOf(keys, searchKey), 1305772743, -1305772741, System.currentTimeMillis().toInt()) as Boolean
    }

    /**
     * Returns null only when there is no key flow; otherwise the list comes from
     * SearchKeyUtils.dispatch over the current keys. getJSHierarchy filters this list.
     */
    fun getSearchKeyValues(): List<String>? {
        val v = searchKeys?.value ?: return null
        @Suppress("UNCHECKED_CAST")
        return SearchKeyUtils.dispatch(arrayOf(v), 28438306, -28438301, System.currentTimeMillis().toInt()) as List<String>?
    }

    /** The selected price range ids ("priceRangeId=2,3,4" gives 2, 3, 4), as applyTmPrice stores them. */
    fun getJSHierarchy(): List<String>? = getSearchKeyValues()
        ?.filter { it.startsWith("priceRangeId=", ignoreCase = true) }
        ?.map { it.substringAfter('=') }

    /**
     * Drops every priceRangeId key and reports the rest. With no key flow it reports an empty
     * list.
     */
    fun applyTmOnly() {
        val cur = searchKeys?.value
        val result = cur?.let { SearchKeyUtils.removeSearchKey(it.toMutableList(), "priceRangeId") } ?: emptyList()
        onResult(result)
    }

    /**
     * Writes price under the key named priceId into a copy of the current keys; toMutableList
     * copies, so the flow's list itself is not mutated.
     */
    fun applyTmPrice(priceId: String, price: String) {
        val cur = searchKeys?.value
        val result = cur?.let { SearchKeyUtils.updateSearchKey(it.toMutableList(), priceId, value = price) } ?: emptyList()
        onResult(result)
    }

    /**
     * Removes the keys of every option except the type-73 one, so a booking pick resets the other
     * layer options but keeps the or-pay choice. With no filter models, removeKeys is null and
     * SearchKeyUtils decides the outcome.
     */
    private fun clear() {
        val cur = searchKeys?.value
        val result = cur?.let {
            val list = it.toMutableList()
            val removeKeys = filterModels?.filter { fm -> fm.type != 73 }?.map { fm -> fm.searchKey }
            SearchKeyUtils.removeSearchKeys(list, removeKeys)
        } ?: emptyList()
        onResult(result)
    }

    /**
     * Applies the picked date, optional time, seat count and period code as booking keys on a copy
     * of the current keys.
     */
    private fun applyTm(date: String, time: String?, seats: Int, periodCode: Int) {
        val cur = searchKeys?.value
        val result = cur?.let {
            SearchKeyUtils.applyBookingSearchKeys(it.toMutableList(), date, time, seats, periodCode)
        } ?: emptyList()
        onResult(result)
    }

    /**
     * Counts options, not keys: each filter model whose key matches a selected key (ignoring case)
     * adds one. Two models with the same key therefore count twice, and a selected key with no
     * model counts zero.
     */
    private fun selectedFilterCount(): Int {
        var count = 0
        filterModels?.forEach { f ->
            if (searchKeys?.value?.any { k -> k.isSelect && f.searchKey.equals(k.searchKey, ignoreCase = true) } == true) {
                count++
            }
        }
        return count
    }

    // The members the option-click pieces (FilterOptionAction, CheckedFilterOptionAction,
    // LimitedFilterOptionAction, LocationFilterOptionAction, ResultListCallback) use.

    /** The search keys the layer edits. */
    fun getSearchResultsFlow(): StateFlow<List<SearchKeyInfo>>? = searchKeys

    /** The filter options the layer shows (those the hidden options leave visible). */
    fun getSelectedKeys(): List<FilterBarOptionModel> =
        filterModels?.filter { SearchKeyUtils.isOptionVisible(hideOptions, it) }.orEmpty()

    /** The layer's filter options as given. */
    fun getFilterTag(): List<FilterBarOptionModel>? = filterModels

    /** The messages the layer shows (e.g. the selection limit). */
    fun getMessageFlow(): MutableSharedFlow<String> = stringEvents

    /** Where the picked keys go. */
    fun getResultUpdater(): (List<SearchKeyInfo>) -> Unit = onResult

    /** How many of the layer's options are selected. */
    val selectedCount: Int
        get() = selectedFilterCount()

    /**
     * Public entry for the option actions; the name is carried through to onTimePicked.
     */
    fun openFilterOption(searchKey: String, name: String) = openTimePicker(searchKey, name)

    /**
     * Seeds the picker from the current booking keys so it reopens on the last choice, then emits
     * the request. Nothing is emitted when no date is found.
     */
    private fun openTimePicker(searchKey: String, name: String) {
        // The dispatcher's String? answer for bookingDate is the date. When there is no key flow
        // or it answers null, the date falls back to DateTextUtils.getCurrentDate with the string
        // decodeString writes into out[0].
        val date = searchKeys?.value?.let {
            SearchKeyUtils.dispatch(arrayOf(it, "bookingDate"), -1244337794, 1244337800, System.currentTimeMillis().toInt()) as String?
        } ?: run {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val offset = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1
            val key = TextUtils.getTrimmedLength("").toChar()
            val length = 10 - TextUtils.getCapsMode("", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, key, length, out)
            DateTextUtils.getCurrentDate((out[0] as String).intern())
        }
        // A null or blank date returns before any request, so the picker never opens without a
        // date.
        if (date.isNullOrBlank()) return

        // When a booking key is absent or unparsable, the defaults are 2 seats, period -1 and a
        // null time slot. A non-numeric seat answer gives 2, because toIntOrNull returns null.
        val seats = searchKeys?.value?.let {
            (SearchKeyUtils.dispatch(arrayOf(it, "seat"), -1244337794, 1244337800, System.currentTimeMillis().toInt()) as String?)?.toIntOrNull()
        } ?: 2
        val timeSlot = searchKeys?.value?.let {
            SearchKeyUtils.dispatch(arrayOf(it, "timeSlot"), -1244337794, 1244337800, System.currentTimeMillis().toInt()) as String?
        }
        val period = searchKeys?.value?.let {
            (SearchKeyUtils.dispatch(arrayOf(it, "period"), -1244337794, 1244337800, System.currentTimeMillis().toInt()) as String?)?.toIntOrNull()
        } ?: -1

        // Without tmConfig the picker allows exactly 2 seats and a 30-minute step. The current
        // keys are copied into a new ArrayList, so the picker gets its own list.
        val strategy = LocalTimePickerStrategy.Builder()
            .setMaxSeats(tmConfig?.maxSeat ?: 2)
            .setMinSeats(tmConfig?.minSeat ?: 2)
            .setSeats(seats)
            .setCurrentTime(timeSlot)
            .setPeriod(period)
            .setCurrentDate(date)
            .setMinInterval(tmConfig?.timePickerIntervalInMinute ?: 30)
            .setSearchKey(ArrayList(searchKeys?.value ?: emptyList()))
            .setCallback { intent -> onTimePicked(searchKey, name, intent) }
            .build()
        viewModelScope.launch { timePickerRequests.emit(strategy) }
    }

    /**
     * Handles the picker's result Intent in order: clear the other options, run the dispatcher
     * with the keys and onResult, then apply the booking keys. Each step reads searchKeys.value
     * afresh and reports through onResult.
     */
    private fun onTimePicked(searchKey: String, name: String, intent: Intent) {
        clear()
        // Missing extras fall back to fixed values; hour -1 marks that no time was picked.
        val year = intent.getIntExtra("year", 2016)
        val month = intent.getIntExtra("month", 8)
        val day = intent.getIntExtra("day", 1)
        val hour = intent.getIntExtra("hour", -1)
        val minute = intent.getIntExtra("minute", 0)
        val calendar = Calendar.getInstance()
        // With hour -1 the calendar gets hour 1 and no time string is built below, so applyTm
        // receives a null time.
        calendar.set(year, month, day, if (hour == -1) 1 else hour, minute)

        searchKeys?.value?.let { keys ->
            SearchKeyUtils.dispatch(
                arrayOf(
                    keys,
                    app,
                    searchKey,
                    name,
                    filterModels ?: emptyList<FilterBarOptionModel>(),
                    hideOptions,
                    null,
                    { result: List<SearchKeyInfo> -> onResult(result) }
                ),
                1484923472, -1484923472, System.currentTimeMillis().toInt()
            )
        }

        // The date text is formatted from the calendar with the string decodeString writes into
        // dateOut[0]; the decode arguments come from ViewConfiguration values.
        val dateOut = arrayOfNulls<Any>(1)
        decodeString(
            ViewConfiguration.getKeyRepeatTimeout() shr 16,
            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 10,
            dateOut
        )
        val date = DateTextUtils.formatDate(calendar.time, (dateOut[0] as String).intern())

        var time: String? = null
        // Only a picked hour yields a time string, formatted from the same calendar with the
        // string decodeString writes into timeOut[0].
        if (hour != -1) {
            val friction = ViewConfiguration.getScrollFriction()
            val timeOut = arrayOfNulls<Any>(1)
            decodeString(
                (if (friction > 0f) 1 else if (friction == 0f) 0 else -1) + 9,
                TextUtils.getCapsMode("", 0, 0).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 6,
                timeOut
            )
            time = DateTextUtils.formatDate(calendar.time, (timeOut[0] as String).intern())
        }
        // Seat and period come straight from the intent and default to 2 and -1, as in
        // openTimePicker.
        applyTm(date, time, intent.getIntExtra("seat", 2), intent.getIntExtra("period", -1))
    }

    /**
     * Wraps the yellow dot in 8dp of inset on each side. For example, a 12px-wide dot at density 2
     * gets a 16px inset and bounds 44px wide; with no drawable, the width counts as 0.
     */
    private fun createDotDrawable(context: Context): Drawable {
        val drawable = ContextCompat.getDrawable(context, R.drawable.yellow_dot)
        val width = drawable?.mutate()?.intrinsicWidth ?: 0
        val inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, context.resources.displayMetrics).toInt()
        val insetDrawable = InsetDrawable(drawable, inset, 0, inset, 0)
        insetDrawable.setBounds(0, 0, width + inset + inset, insetDrawable.intrinsicHeight)
        return insetDrawable
    }

    /**
     * Composes date, then time or period, then seats, with a dot image after each of the first
     * segments, e.g. date • time • seats. A time slot takes precedence over the period, and a
     * period of 0 or less is left out.
     */
    private fun buildSelectionTitle(): SpannableStringBuilder {
        val dateText = searchKeys?.value
            ?.let { SearchKeyUtils.getBookingDate(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { date ->
                val relative = DateTextFormatter.getRelativeDayText(app, date, null)
                // The relative text is used only when it equals the today or tomorrow string; any
                // other date goes through formatDateOrToday.
                if (relative == app.resources.getString(R.string.today) ||
                    relative == app.resources.getString(R.string.tomorrow)
                ) {
                    relative
                } else {
                    DateTextFormatter.formatDateOrToday(app, date)
                }
            }

        val seatText = searchKeys?.value?.let { keys ->
            val seats = SearchKeyUtils.getSeatCount(keys)
            // Any count of 1 or less, including 0 or a negative one, is shown with the singular
            // string and the number 1.
            if (seats > 1) {
                String.format(app.getString(R.string.tablemap_booking_seats_number), seats)
            } else {
                String.format(app.getString(R.string.tablemap_booking_seat_number), 1)
            }
        } ?: ""

        val period = searchKeys?.value?.let { SearchKeyUtils.getPeriod(it) } ?: -1
        val timeSlot = searchKeys?.value?.let { SearchKeyUtils.getTimeSlot(it) }

        val dot = createDotDrawable(app)
        // Each segment is followed by a space that carries the dot image.
        val sb = SpannableStringBuilder(dateText ?: "").append(' ')
        // The span covers only the trailing space, so the dot draws between segments. An empty or
        // missing date still leaves a leading dot.
        sb.setSpan(VerticalImageSpan(dot), sb.length - 1, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // When a time slot is set, this returns early, so the period is never shown alongside it.
        if (!timeSlot.isNullOrBlank()) {
            sb.append(timeSlot)
            sb.append(' ')
            sb.setSpan(VerticalImageSpan(dot), sb.length - 1, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return sb.append(seatText)
        }
        if (period > 0) {
            sb.append(app.getString(TMBookingPeriod.getName(period)))
            sb.append(' ')
            sb.setSpan(VerticalImageSpan(dot), sb.length - 1, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return sb.append(seatText)
    }

    companion object {
        const val MAX_FILTER_SELECTION = 8

        // The view model's own members as its option-click pieces (SeparatorStateAction,
        // AuthRequestAction, DefaultSeparatorAction and their listeners) reach them.

        /** The search keys the layer edits. */
        @JvmStatic
        fun getFilterOptionsFlow(model: Sr1FilterLayerViewModel): StateFlow<List<SearchKeyInfo>>? = model.getSearchResultsFlow()

        /**
         * Gives the option actions the application the model holds.
         */
        @JvmStatic
        fun getAppContext(model: Sr1FilterLayerViewModel): Application = model.app

        /** The layer's filter options as given (the dispatcher's original options). */
        @JvmStatic
        fun getSelectionConfig(model: Sr1FilterLayerViewModel): List<FilterBarOptionModel>? = model.getFilterTag()

        /** Where the picked keys go. */
        @JvmStatic
        fun getOnSearchKeysSelected(model: Sr1FilterLayerViewModel): (List<SearchKeyInfo>) -> Unit = model.getResultUpdater()

        /** The messages the layer shows (e.g. the selection limit). */
        @JvmStatic
        fun getMessageFlow(model: Sr1FilterLayerViewModel): MutableSharedFlow<String> = model.getMessageFlow()

        /** Emits true when a selection is done. */
        @JvmStatic
        fun getSelectionDoneFlow(model: Sr1FilterLayerViewModel): MutableSharedFlow<Boolean> = model.boolEvents

        /**
         * The pieces' calls into the model by selector (first + second): 4, the filter options the
         * layer shows (those the hidden options leave visible).
         */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, first: Int, second: Int, third: Int): Any? {
            val model = args[0] as Sr1FilterLayerViewModel
            // Only the sum of first and second matters: first 10 with second -6 selects the
            // visible options, and any other sum throws IllegalArgumentException. The third
            // argument is not read, and args[0] must be the model or the cast fails.
            return when (first + second) {
                4 -> model.getSelectedKeys()
                else -> throw IllegalArgumentException("selector ${first + second}")
            }
        }

        /**
         * Input for decodeString. A call reads length entries starting at offset, so offset +
         * length must not exceed these 15 entries.
         */
        private val ENCODED_CHARS = charArrayOf(
            '\uc97d', '\u3f27', '\u25c9', '\u2a73', '\u1041', '\u068b', '\u0f55', '\u755f',
            '\u7bb0', '\u604a', '\uc94c', '\u3f16', '\u258a', '\u2a67', '\u1001'
        )
        private const val DECODE_KEY = -4219673172173701282L

        // Decodes a string stored in ENCODED_CHARS into out[0]
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The first pass fills decoded with StringCipher.decodeChar for each position, passing
            // the position index, DECODE_KEY and key. The second pass narrows each long to a char.
            val cursor = IndexHolder()
            val decoded = LongArray(length)
            cursor.index = 0
            // Each loop ends only once IndexableBuilder.B has moved cursor.index up to length; a
            // length of 0 yields an empty string.
            while (cursor.index < length) {
                decoded[cursor.index] = StringCipher.decodeChar(
                    SiftingAppenderBase.D(ENCODED_CHARS[cursor.index + offset]),
                    cursor.index,
                    DECODE_KEY,
                    key
                )
                IndexableBuilder.B(cursor, cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                IndexableBuilder.B(cursor, cursor)
            }
            // The result goes out through out[0], which every caller here casts to String and
            // interns.
            out[0] = String(chars)
        }

        /**
         * The factory passes its own SavedStateHandle, seeded from defaultArgs or saved state. Any
         * EXTRA_ key missing there leaves the matching field null, and a missing EXTRA_OPTION_TYPE
         * keeps filterState at null.
         */
        fun provideFactory(
            application: Application,
            searchKeys: StateFlow<List<SearchKeyInfo>>?,
            repository: SearchCountRepository,
            onResult: (List<SearchKeyInfo>) -> Unit,
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle? = null
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                // The cast is unchecked, so this view model is returned whatever modelClass asks
                // for.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    Sr1FilterLayerViewModel(application, searchKeys, repository, onResult, handle) as T
            }
    }
}
