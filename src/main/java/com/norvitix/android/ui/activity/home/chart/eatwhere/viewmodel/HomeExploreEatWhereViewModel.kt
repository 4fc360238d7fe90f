/*
 * Backs a point-of-interest list screen that pairs a paged result list with a filter bar. Search
 * keys live in mutableSearchKeys; after a 200 ms pause each change becomes a fresh repository
 * paging flow, and each row is mapped to an item with styled labels. A second list, selectedKeys,
 * holds the confirmed selection. It is mirrored into mutableConfirmedKeys, which feeds the
 * filter-bar items together with the repository's filter options and the current geo filter value.
 * The geo and bookmark setters edit both key lists in one step. Loading, refresh and error events
 * reach the UI through state and shared flows.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

import android.app.Application
import android.util.ArrayMap
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.di.ActivityModule
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiLightModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.FormatUtils
import unnamed.NetworkStatus
import unnamed.EatWherePoiItem
import unnamed.ExploreLabelItem
import unnamed.FilterBar.FilterBarItem
import unnamed.FlowSharing
import unnamed.ImageSpanUtils
import javax.inject.Inject
import unnamed.HomeExploreRepositoryContract
import unnamed.SearchKeyUtils
import unnamed.DrawableUtil

/**
 * baseUrl and pageName are injected through the marker qualifiers as they stand. The remaining
 * screen arguments are read from savedStateHandle during construction.
 */
class HomeExploreEatWhereViewModel @Inject constructor(
    application: Application,
    private val repository: HomeExploreRepositoryContract,
    private val connectivity: NetworkStatus,
    @ActivityModule.RegionStringMarker private val baseUrl: String,
    @ActivityModule.CountryCodeMarker private val pageName: String,
    val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * STATE_NONE to STATE_FOUR are the states given to filter-bar items in filterBarItems.
     * STATE_FIFTEEN is used as the page size in fetchPois.
     */
    companion object {
        const val STATE_NONE: Int = 0
        const val STATE_ONE: Int = 1
        const val STATE_SECOND: Int = 2
        const val STATE_THREE: Int = 3
        const val STATE_FOUR: Int = 4
        private const val STATE_FIVE: Int = 5
        private const val STATE_SIX: Int = 6
        private const val STATE_PRIVATE_ONE: Int = 1
        private const val STATE_PRIVATE_THREE: Int = 3
        const val STATE_FIFTEEN: Int = 15

        /**
         * Both annotations have SOURCE retention, so they mark parameters and functions for tools
         * only and leave nothing in the compiled class.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        private annotation class LabelType

        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        annotation class FilterState
    }

    private val geo: String? = savedStateHandle.get<String>("geo")
    private val app: Application = getApplication()
    /**
     * Defaults to 0 when the argument is absent, and is then sent as the regionId key "0".
     */
    private val regionId: Int = savedStateHandle.get<Int>("regionId") ?: 0
    private val isSr1: Boolean = savedStateHandle.get<Boolean>("EXTRA_IS_SR1") ?: false
    private val isHome: Boolean = savedStateHandle.get<Boolean>("EXTRA_IS_HOME") ?: false
    private val isOtherRegion: Boolean = savedStateHandle.get<Boolean>("EXTRA_IS_OTHER_REGION") ?: false
    private val mutableSearchKeys: MutableStateFlow<List<SearchKeyInfo>>

    init {
        val keyInfo = mutableListOf<SearchKeyInfo>()
        savedStateHandle.get<List<SearchKeyInfo>>("searchKey")
            ?.firstOrNull { it.searchKey.startsWith("sortBy", ignoreCase = true) }
            ?.let { keyInfo.add(it) }
        if (!SearchKeyUtils.containsSearchKey(keyInfo, "regionId")) {
            SearchKeyUtils.putSearchKey(keyInfo, "regionId", regionId.toString(), true, "")
        }
        SearchKeyUtils.putSearchKey(keyInfo, "IS_FROM_SR1", isSr1.toString(), true, "")
        mutableSearchKeys = MutableStateFlow<List<SearchKeyInfo>>(keyInfo)
    }

    /**
     * A var because setGaSource may change it later. fetchPois hands the repository the lambda {
     * gaSource }, so later page loads read the current value.
     */
    private var gaSource: String = savedStateHandle.get<String>("GASource") ?: ""
    private val isRecommendation: Boolean = savedStateHandle.get<Boolean>("EXTRA_IS_RECOMMENDATION") ?: false

    private val _resultFlow: MutableSharedFlow<Triple<PoiModel, Int, Int>> = MutableSharedFlow()

    val resultFlow: SharedFlow<Triple<PoiModel, Int, Int>> = _resultFlow.asSharedFlow()

    private val _resultFlowSecond: MutableSharedFlow<Triple<Int, List<PhotoModel>, List<PoiModel>>> = MutableSharedFlow()

    val resultFlowSecond: SharedFlow<Triple<Int, List<PhotoModel>, List<PoiModel>>> =
        _resultFlowSecond.asSharedFlow()

    /**
     * Has no replay buffer, so a refresh signal emitted while nothing collects is dropped.
     */
    private val mutableRefreshFlow: MutableSharedFlow<String> = MutableSharedFlow<String>()

    val refreshFlow: SharedFlow<String> = mutableRefreshFlow.asSharedFlow()

    /**
     * Shared directly from the repository. It stays null until the repository has options, and
     * filterBarItems treats null as having no popular-filter matches.
     */
    internal val filterBarOptions: StateFlow<List<FilterBarOptionModel>?> = repository.filterOptions
    private val searchOptions: StateFlow<List<HideAndSelectedSearchOptionModel>?> = repository.searchOptions
    /**
     * Starts true so the loading view shows before the first fetch. fetchPois resets it on each
     * new key list.
     */
    private val mutableLoadingFlow: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(true)

    val loadingFlow: StateFlow<Boolean> = mutableLoadingFlow.asStateFlow()

    private val keepLoading = MutableStateFlow(false)

    /** Whether the loading view stays once a refresh ends (HandleLoadStates). */
    fun keepLoadingView(): StateFlow<Boolean> = keepLoading

    /** A refresh starts (HandleLoadStates): one begun offline brings no fresh rows, so its loading view stays. */
    fun onRefreshLoading() {
        keepLoading.value = !connectivity.isConnected
    }

    /**
     * Cleared in clearCategoryIds and on each non-empty fetch.
     */
    private val categoryIds: MutableList<Int> = mutableListOf<Int>()
    /**
     * Null means no geo filter. Otherwise the value is compared with each filter item's id, such
     * as "109_109", to pick STATE_ONE.
     */
    private val mutableGeoFilter: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    /**
     * The confirmed selection. initSearchKeys replaces its contents, and the geo and bookmark
     * setters pass it to SearchKeyUtils helpers before copying it into mutableConfirmedKeys.
     */
    private val selectedKeys: MutableList<SearchKeyInfo> = mutableSearchKeys.value.toMutableList()
    private val mutableConfirmedKeys: MutableStateFlow<List<SearchKeyInfo>> =
        MutableStateFlow<List<SearchKeyInfo>>(selectedKeys.toList())

    /**
     * Passed to the repository in fetchPois so paging failures reach errorFlow.
     */
    private val _errorFlow: MutableSharedFlow<Throwable> = MutableSharedFlow()

    val errorFlow: SharedFlow<Throwable> = _errorFlow.asSharedFlow()

    private val filterBarItems: StateFlow<List<FilterBarItem>?>

    private val filterBarState: StateFlow<Pair<List<FilterBarOptionModel>?, List<HideAndSelectedSearchOptionModel>>?>

    private val pagingState: StateFlow<PagingData<EatWherePoiItem>?>

    private val filterOptionItems: StateFlow<List<FilterBarItem>?>

    private var filterCallback: ((List<SearchKeyInfo>) -> Unit)? = null

    private var selectedKeysProvider: (() -> List<SearchKeyInfo>)? = null

    private var onDismissCallback: (() -> Unit)? = null

    init {
        // Recomputed whenever the options, the confirmed keys or the geo value change. It always
        // emits five items in a fixed order: sort "0_0", "109_109", "85_85", "110_110" and
        // bookmark "25_25". The state holds null until the first computation.
        filterBarItems = combine(
            filterBarOptions,
            mutableConfirmedKeys,
            mutableGeoFilter
        ) { filterOptions, confirmedKeys, geo ->
            val items = mutableListOf<FilterBarItem>()

            // True when the confirmed keys carry sortBy with the Distance value.
            val isDistanceSort = SearchKeyUtils.hasSearchKeyValue(
                confirmedKeys,
                "sortBy",
                SearchSortModeEnum.Distance.toString()
            )
            // The sort item has no STATE_ONE case. For example, distance sort with geo "85_85"
            // gives STATE_FOUR, distance sort without geo gives STATE_THREE, and no sort and no
            // geo gives STATE_NONE.
            val sortState = when {
                isDistanceSort && geo != null -> STATE_FOUR
                !isDistanceSort && geo != null -> STATE_SECOND
                isDistanceSort -> STATE_THREE
                else -> STATE_NONE
            }
            // The sort item carries an empty name and key and a click handler that does nothing.
            items.add(FilterBarItem("", "", isDistanceSort, "0_0", sortState) {})

            // Reversed so the last matching key names first and supplies the item's search key.
            // For example, selected keys [A, B] of this type give the name "B,A" and B's
            // searchKey.
            val districtKeys = confirmedKeys.filter { it.isSelect && it.type == "109_109" }.reversed()
            val hasDistrict = districtKeys.isNotEmpty()
            // A geo value equal to this item's id wins over any selection. For example, geo
            // "109_109" gives STATE_ONE even when district keys are selected.
            val districtState = when {
                geo == "109_109" -> STATE_ONE
                hasDistrict && geo != null -> STATE_FOUR
                !hasDistrict && geo != null -> STATE_SECOND
                hasDistrict -> STATE_THREE
                else -> STATE_NONE
            }
            // With no selected keys the item falls back to the string resource as its label.
            val districtName = if (districtKeys.isNotEmpty()) {
                districtKeys.joinToString(",") { it.name }
            } else {
                app.getString(R.string.filter_district)
            }
            items.add(
                FilterBarItem(
                    districtName,
                    districtKeys.firstOrNull()?.searchKey ?: "",
                    hasDistrict,
                    "109_109",
                    districtState
                ) {}
            )

            // Same rules as the "109_109" item, applied to keys of type "85_85".
            val cuisineKeys = confirmedKeys.filter { it.isSelect && it.type == "85_85" }.reversed()
            val hasCuisine = cuisineKeys.isNotEmpty()
            val cuisineState = when {
                geo == "85_85" -> STATE_ONE
                hasCuisine && geo != null -> STATE_FOUR
                !hasCuisine && geo != null -> STATE_SECOND
                hasCuisine -> STATE_THREE
                else -> STATE_NONE
            }
            val cuisineName = if (cuisineKeys.isNotEmpty()) {
                cuisineKeys.joinToString(",") { it.name }
            } else {
                app.getString(R.string.filter_cuisine)
            }
            items.add(
                FilterBarItem(
                    cuisineName,
                    cuisineKeys.firstOrNull()?.searchKey ?: "",
                    hasCuisine,
                    "85_85",
                    cuisineState
                ) {}
            )

            // Selected keys that match one of the nested options of the popular filter
            val popularKeys = confirmedKeys.filter { info ->
                info.isSelect && filterOptions?.asSequence()
                    ?.filter { option -> option.filterId == "110_110" }
                    ?.mapNotNull { option -> option.options }
                    ?.flatten()
                    ?.mapNotNull { group -> group.options }
                    ?.flatten()
                    ?.any { option -> option.searchKey.contains(info.searchKey, ignoreCase = true) } == true
            }.reversed()
            // popularKeys is empty while filterOptions is null, because the chain yields null and
            // "== true" is then false. A key matches when a nested option's searchKey contains it,
            // ignoring case.
            val hasPopular = popularKeys.isNotEmpty()
            // Same precedence as the other items: STATE_ONE for geo "110_110", then the selection
            // and geo combinations.
            val popularState = when {
                geo == "110_110" -> STATE_ONE
                hasPopular && geo != null -> STATE_FOUR
                !hasPopular && geo != null -> STATE_SECOND
                hasPopular -> STATE_THREE
                else -> STATE_NONE
            }
            val popularName = if (popularKeys.isNotEmpty()) {
                popularKeys.joinToString(",") { it.name }
            } else {
                app.getString(R.string.quick_search_where_tips_popular)
            }
            items.add(
                FilterBarItem(
                    popularName,
                    popularKeys.firstOrNull()?.searchKey ?: "",
                    hasPopular,
                    "110_110",
                    popularState
                ) {}
            )

            // Needs a selected key whose key part is bookmarkedOnly and whose dispatch result
            // equals "true", ignoring case. A null result counts as not bookmarked, since equals
            // on a null String? returns false against "true".
            val isBookmarked = confirmedKeys.any { info ->
                info.isSelect &&
                    SearchKeyUtils.keyOf(info.searchKey).equals("bookmarkedOnly", ignoreCase = true) &&
                    (SearchKeyUtils.dispatch(
                        arrayOf<Any?>(info.searchKey),
                        163603822,
                        -163603814,
                        System.currentTimeMillis().toInt()
                    ) as String?).equals("true", ignoreCase = true)
            }
            val bookmarkState = when {
                isBookmarked && geo != null -> STATE_FOUR
                !isBookmarked && geo != null -> STATE_SECOND
                isBookmarked -> STATE_THREE
                else -> STATE_NONE
            }
            // Like the sort item, the bookmark item has an empty name and key.
            items.add(FilterBarItem("", "", isBookmarked, "25_25", bookmarkState) {})

            items.toList()
        }.stateIn(viewModelScope, FlowSharing.defaultStarted(), null)
        // Pairs the filter options with the search options, replacing null search options with an
        // empty list. The state itself is null until the first pair.
        filterBarState = filterBarOptions.combine(searchOptions) { options, search ->
            options to search.orEmpty()
        }.stateIn(viewModelScope, FlowSharing.defaultStarted(), null)
        // debounce collapses key changes less than 200 ms apart into one fetch, and
        // transformLatest cancels the previous paging flow when new keys arrive. For example, two
        // setSearchKeys calls 50 ms apart fetch only the second list. An empty key list emits
        // nothing, so the last PagingData stays.
        pagingState = mutableSearchKeys
            .debounce(200)
            .transformLatest { emitAll(fetchPois(it)) }
            .stateIn(viewModelScope, FlowSharing.defaultStarted(), null)
        // Recomputed on option or search-key changes only. searchOptions is read as its current
        // value, so a change to it alone does not rebuild the list. Each visible option gets a
        // selected flag computed against mutableSearchKeys.value.
        filterOptionItems = filterBarOptions.combine(mutableSearchKeys) { options, _ ->
            options?.filter { option ->
                SearchKeyUtils.isOptionVisible(searchOptions.value, option)
            }?.map { option ->
                val isSelected = SearchKeyUtils.dispatch(
                    arrayOf<Any?>(mutableSearchKeys.value, option.searchKey),
                    1305772743,
                    -1305772741,
                    System.currentTimeMillis().toInt()
                ) as Boolean
                FilterBarItem(option.name, option.searchKey, isSelected) {}
            }
        }.stateIn(viewModelScope, FlowSharing.defaultStarted(), null)
    }

    fun setOnDismiss(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    fun getOnDismiss(): (() -> Unit)? = onDismissCallback

    /**
     * Replaces the filter-bar input without touching selectedKeys or the fetch keys.
     */
    fun setConfirmedKeys(keys: List<SearchKeyInfo>) {
        mutableConfirmedKeys.value = keys
    }

    /**
     * Deduplicates by searchKey, keeping the first occurrence, so [a(x), b(x), c(y)] becomes [a,
     * c]. No flow changes here; the new selection takes effect through resetSearchKeys or the geo
     * and bookmark setters.
     */
    fun initSearchKeys(saved: List<SearchKeyInfo>) {
        val distinctKeys = saved.distinctBy { it.searchKey }
        selectedKeys.clear()
        selectedKeys.addAll(distinctKeys)
    }

    fun getSelectedKeys(): List<SearchKeyInfo> = selectedKeys.toList()

    /**
     * Emitting a new value rebuilds filterBarItems, which moves the matching item to STATE_ONE.
     */
    fun setGeo(geoId: String?) {
        mutableGeoFilter.value = geoId
    }

    fun isGeoSelected(geoId: String): Boolean = geoId == mutableGeoFilter.value

    fun hasGeo(): Boolean = mutableGeoFilter.value != null

    fun getSearchOptions(): List<HideAndSelectedSearchOptionModel> = searchOptions.value.orEmpty()

    fun getFilterBarOptions(): List<FilterBarOptionModel>? = filterBarOptions.value

    fun clearCategoryIds() {
        categoryIds.clear()
    }

    fun setGaSource(source: String) {
        gaSource = source
    }

    /**
     * Unlike the init block, this uses the whole saved key list when it is not empty. Only a null
     * or empty list is replaced by defaults built from regionId, plus geo when geo is not blank.
     */
    fun initDefaultSearchKeys() {
        val saved: List<SearchKeyInfo>? = savedStateHandle.get<List<SearchKeyInfo>>("searchKey")
        var result: List<SearchKeyInfo> = saved ?: emptyList()
        if (saved.isNullOrEmpty()) {
            var defaults = SearchKeyUtils.putSearchKey(
                mutableListOf<SearchKeyInfo>(),
                "regionId",
                regionId.toString(),
                true,
                ""
            )
            if (!geo.isNullOrBlank()) {
                defaults = if (!isHome && !isRecommendation) {
                    SearchKeyUtils.putSearchKey(defaults, "geo", geo, true, "")
                } else {
                    SearchKeyUtils.putSearchKey(defaults, "geo", geo, true, "")
                }
            }
            result = defaults
        }

        // Writing mutableSearchKeys starts a fetch after the debounce. For example, with nothing
        // saved, regionId 3 and isRecommendation set, the keys become regionId=3 and
        // isRecommendation=true.
        setSearchKeys(
            if (isRecommendation) {
                SearchKeyUtils.putSearchKey(result.toMutableList(), "isRecommendation", "true", true, "").toList()
            } else {
                result
            }
        )
    }

    fun getFilterBarItems(): StateFlow<List<FilterBarItem>?> = filterBarItems

    fun getFilterBarState(): StateFlow<Pair<List<FilterBarOptionModel>?, List<HideAndSelectedSearchOptionModel>>?> =
        filterBarState

    /**
     * Labels with a null or blank desc are skipped, and a null exploreLabels gives an empty list.
     * Every kept label passes through applyBadgeIcons and gets colours chosen by typeId.
     */
    private fun buildLabels(poi: PoiLightModel): List<ExploreLabelItem> {
        return poi.exploreLabels
            ?.filter { !it.desc.isNullOrBlank() }
            ?.map { label ->
                val descText: CharSequence = label.desc.orEmpty()
                // Type 5 labels get a leading "@" that is later covered by an image span, so the
                // badge shows in front of the text.
                val spannable = if (label.typeId == 5) {
                    val builder = SpannableStringBuilder("@$descText")
                    // Sizes are given in dp and converted to pixels, then truncated by toInt. At
                    // density 3, 14, 11 and 2 dp become 42, 33 and 6 px.
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 14f, app.resources.displayMetrics
                    ).toInt()

                    val height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 11f, app.resources.displayMetrics
                    ).toInt()

                    val padding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 2f, app.resources.displayMetrics
                    ).toInt()
                    var drawable = ContextCompat.getDrawable(
                        app,
                        R.drawable.home_explore_eat_where_orpay_badge
                    )
                        ?.toBitmap()

                    // Scales the badge to size by height with filtering on, regardless of its
                    // packaged size.
                    drawable = Bitmap.createScaledBitmap(
                        drawable!!,
                        size,
                        height,
                        true
                    )
                    var badge =
                        BitmapDrawable(
                            app.resources,
                            drawable
                        ) as Drawable
                    // Pads the badge by padding on two of its sides through
                    // DrawableUtil.insetDrawable.
                    badge = DrawableUtil.insetDrawable(
                        badge,
                        0,
                        padding,
                        padding,
                        0
                    )
                    val span = BetterImageSpan(badge, BetterImageSpan.ALIGN_CENTER)
                    // The span covers only index 0 to 1, the "@", and its INCLUSIVE_EXCLUSIVE flag
                    // lets text inserted at the start join the span.
                    builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder
                } else {
                    SpannableStringBuilder(descText)
                }

                val withIcons = applyBadgeIcons(spannable)

                ExploreLabelItem(
                    label = withIcons,
                    backgroundColor = badgeBackgroundColor(label.typeId),
                    textColor = badgeTextColor(label.typeId)
                )
            } ?: emptyList()
    }

    /**
     * The token list is filtered once against the source text, ignoring case, before any
     * replacement. Each found token is then swapped for a 12 by 12 image span. A cached bitmap is
     * used when present; otherwise a packaged drawable is decoded. A token with neither is left as
     * text.
     */
    private fun applyBadgeIcons(source: SpannableStringBuilder): SpannableStringBuilder {
        var result = source
        val tokens = listOf(
            FormatUtils.ASIA_MILES_PLACEHOLDER,
            FormatUtils.MILE_PLACEHOLDER,
            FormatUtils.POINT_PLACEHOLDER,
            FormatUtils.CASH_DOLLAR_PLACEHOLDER,
            FormatUtils.RICE_DOLLAR_PLACEHOLDER,
            FormatUtils.LEE_GARDEN_PLACEHOLDER,
            FormatUtils.LUBUDS_PLACEHOLDER,
            FormatUtils.AIA_PLACEHOLDER,
            FormatUtils.AIA_VITALITY_PLACEHOLDER
        ).filter { result.contains(it, true) }

        tokens.forEach { token ->
            val image = FormatUtils.getCachedBitmap(token)
                ?.let { BitmapDrawable(app.resources, it) }
                ?: when (token) {
                    // Two token pairs share a drawable: both mile tokens, and both AIA tokens.
                    FormatUtils.ASIA_MILES_PLACEHOLDER -> R.drawable.icon_aml_fullcolor
                    FormatUtils.MILE_PLACEHOLDER -> R.drawable.icon_aml_fullcolor
                    FormatUtils.POINT_PLACEHOLDER -> R.drawable.currency_or_s
                    FormatUtils.CASH_DOLLAR_PLACEHOLDER -> R.drawable.hscd_point
                    FormatUtils.RICE_DOLLAR_PLACEHOLDER -> R.drawable.common_springloading_bowlwshadow1
                    FormatUtils.LEE_GARDEN_PLACEHOLDER -> R.drawable.lgp
                    FormatUtils.LUBUDS_PLACEHOLDER -> R.drawable.icon_lubuds
                    FormatUtils.AIA_PLACEHOLDER -> R.drawable.icon_icon_mypoint_currency_aia
                    FormatUtils.AIA_VITALITY_PLACEHOLDER -> R.drawable.icon_icon_mypoint_currency_aia
                    else -> null
                }?.let { resource -> BitmapDrawable(app.resources, BitmapFactory.decodeResource(app.resources, resource)) }

            // result is reassigned each time, so every replacement works on the output of the one
            // before.
            image?.let { drawable ->
                result = ImageSpanUtils.replaceWithImageSpan(drawable, token, result, 12, 12)
            }
        }
        return result
    }

    /**
     * parseColor reads eight-digit strings as alpha first, so "#19009342" has alpha 0x19, about
     * 10% opacity. Unlisted type ids get the default tint.
     */
    private fun badgeBackgroundColor(typeId: Int): Int = when (typeId) {
        1 -> Color.parseColor("#19009342")
        3 -> Color.parseColor("#19ff8200")
        5 -> Color.parseColor("#26ffcb05")
        6 -> Color.parseColor("#ff132737")
        else -> Color.parseColor("#191cc333")
    }

    /**
     * Type 1 and any unlisted type share the same text colour.
     */
    private fun badgeTextColor(typeId: Int): Int = when (typeId) {
        1 -> ContextCompat.getColor(app, R.color.dr)
        3 -> ContextCompat.getColor(app, R.color.or)
        5 -> ContextCompat.getColor(app, R.color.y)
        6 -> ContextCompat.getColor(app, R.color.premium_gold_text)
        else -> ContextCompat.getColor(app, R.color.dr)
    }

    /**
     * The connectivity check is read once per key list. It sets the loading flag to true online
     * and false offline, and is also stamped into every row of this fetch.
     */
    private fun fetchPois(searchKey: List<SearchKeyInfo>?): Flow<PagingData<EatWherePoiItem>> =
        let {
            val isConnected = connectivity.isConnected
            if (isConnected) {
                mutableLoadingFlow.update { true }
            } else {
                mutableLoadingFlow.update { false }
            }
            if (!searchKey.isNullOrEmpty()) {
                categoryIds.clear()
                val selected = searchKey.filter { it.isSelect }
                // Only selected keys count. Each one is folded into a header map through
                // setCustomHttpHeaders, and then every key equal to "status", ignoring case, is
                // removed.
                val queryParams = selected
                    .fold(ArrayMap<String, List<String>>() as MutableMap<String, List<String>>) { map, key ->
                        SearchKeyUtils.setCustomHttpHeaders(key.searchKey, true, map)
                    }
                    .filterKeys { key -> !key.equals("status", ignoreCase = true) }

                val requestParams = SearchKeyUtils.setCustomHttpHeaders(queryParams)
                val pagingParams = if (isRecommendation) 45 else 0
                val pageSize = STATE_FIFTEEN
                // The trailing callback launches on viewModelScope to emit an empty string on
                // refreshFlow. The error flow lets the repository report failures without
                // returning them.
                val pager = repository.getPagingPois(
                    requestParams,
                    pagingParams,
                    pageSize,
                    isSr1,
                    isHome,
                    { gaSource },
                    regionId,
                    isConnected,
                    _errorFlow
                ) {
                    viewModelScope.launch { mutableRefreshFlow.emit("") }
                }
                // Each POI becomes an item with its built labels and the connectivity flag
                // captured above. cachedIn keeps the paged data in viewModelScope so a
                // re-collection does not reload it.
                pager.map { pagingData ->
                    pagingData.map { poi -> EatWherePoiItem(poi, buildLabels(poi), isConnected) }
                }.cachedIn(viewModelScope)
            } else {
                // A flow that completes without emitting, used for a null or empty key list.
                flow<PagingData<EatWherePoiItem>> {
                    // no-op
                }
            }
        }

    fun getPagingState(): StateFlow<PagingData<EatWherePoiItem>?> = pagingState

    fun getFilterBarItemsState(): StateFlow<List<FilterBarItem>?> = filterOptionItems

    /**
     * Stores a copy, so later changes to the caller's list do not reach the fetch keys.
     */
    fun setSearchKeys(keys: List<SearchKeyInfo>) {
        mutableSearchKeys.value = keys.toMutableList()
    }

    /**
     * Calls the dismiss callback first, then restores the fetch keys to the confirmed selection,
     * discarding changes made only to mutableSearchKeys.
     */
    fun resetSearchKeys() {
        onDismissCallback?.invoke()
        mutableSearchKeys.value = selectedKeys.toList()
    }

    fun getSearchKeys(): List<SearchKeyInfo> = mutableSearchKeys.value.toList()

    /**
     * With a geo id, both lists lose their "109_109" keys and gain geo and sortBy=Distance. With
     * null, both lose geo and sortBy. In both cases the confirmed keys become a copy of
     * selectedKeys and onFilterChanged receives that copy before the fetch keys update.
     */
    fun setSearchKeysGeo(geoId: String?) {
        mutableSearchKeys.update { current ->
            val updatedKeys = if (geoId != null) {
                selectedKeys.removeAll { info -> info.type == "109_109" }
                val withGeo = SearchKeyUtils.putSearchKey(selectedKeys, "geo", geoId, false, "")
                SearchKeyUtils.putSearchKey(withGeo, "sortBy", SearchSortModeEnum.Distance.toString(), false, "")
                val currentWithGeo = SearchKeyUtils.putSearchKey(current.toMutableList(), "geo", geoId, false, "")
                val withSort = SearchKeyUtils.putSearchKey(
                    currentWithGeo,
                    "sortBy",
                    SearchSortModeEnum.Distance.toString(),
                    false,
                    ""
                )
                withSort.filter { info -> info.type != "109_109" }
            } else {
                SearchKeyUtils.removeSearchKey(SearchKeyUtils.removeSearchKey(selectedKeys, "geo"), "sortBy")
                SearchKeyUtils.removeSearchKey(
                    SearchKeyUtils.removeSearchKey(current.toMutableList(), "geo"),
                    "sortBy"
                )
            }

            val newList = selectedKeys.toMutableList()
            mutableConfirmedKeys.value = newList
            filterCallback?.invoke(newList)
            updatedKeys
        }
    }

    /**
     * Adds or removes bookmarkedOnly in both selectedKeys and the fetch keys, labelled with the
     * button string. It then pushes a copy of selectedKeys to the filter bar and to
     * onFilterChanged.
     */
    fun setBookmarkedOnly(enable: Boolean) {
        mutableSearchKeys.update { current ->
            val searchKeys = if (enable) {
                SearchKeyUtils.putSearchKey(
                    selectedKeys,
                    "bookmarkedOnly",
                    "true",
                    false,
                    app.getString(R.string.button_bookmarked)
                )
                val bookmarked = SearchKeyUtils.putSearchKey(
                    current.toMutableList(),
                    "bookmarkedOnly",
                    "true",
                    false,
                    app.getString(R.string.button_bookmarked)
                )
                bookmarked
            } else {
                SearchKeyUtils.removeSearchKey(selectedKeys, "bookmarkedOnly")
                SearchKeyUtils.removeSearchKey(current.toMutableList(), "bookmarkedOnly")
            }

            val confirmed = selectedKeys.toMutableList()
            mutableConfirmedKeys.value = confirmed
            filterCallback?.invoke(confirmed)
            searchKeys
        }
    }

    /**
     * Exposes filterCallback, which the geo and bookmark setters call with the confirmed keys
     * after each change.
     */
    var onFilterChanged: ((List<SearchKeyInfo>) -> Unit)?
        get() = filterCallback
        set(value) {
            filterCallback = value
        }

    /**
     * Only stores the provider; the getter returns it, and nothing else here calls it.
     */
    var getSelectedKeysProvider: (() -> List<SearchKeyInfo>)?
        get() = selectedKeysProvider
        set(value) {
            selectedKeysProvider = value
        }
}
