package unnamed

import android.content.Context
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

// The search-key operations under the further names the SR1 filter bar calls them by; each is one
// of SearchKeyUtils' (set, remove, apply an option).

/** Sets key to value (an initial key when isInit), replacing the key's earlier conditions. */
fun MutableList<SearchKeyInfo>.upsertKeyHierarchy(key: String, value: String, isInit: Boolean, name: String): MutableList<SearchKeyInfo> =
    SearchKeyUtils.putSearchKey(this, key, value, isInit, name)

/** Removes every condition of the key. */
fun MutableList<SearchKeyInfo>.clearKeyHierarchy(key: String): MutableList<SearchKeyInfo> =
    SearchKeyUtils.removeSearchKey(this, key)

fun MutableList<SearchKeyInfo>.removeKeyHierarchy(key: String): MutableList<SearchKeyInfo> =
    SearchKeyUtils.removeSearchKey(this, key)

/** Applies the option to these keys (see SearchKeyUtils.onFilter); the new keys go to listener. */
fun List<SearchKeyInfo>.showPromotionDishFilterDialog(
    context: Context,
    searchKey: String,
    name: String,
    options: List<FilterBarOptionModel>,
    originalOptions: List<FilterBarOptionModel>?,
    limitCheck: (() -> Boolean)?,
    listener: (List<SearchKeyInfo>) -> Unit,
) = SearchKeyUtils.onFilter(this, context, searchKey, name, options, limitCheck, listener, originalOptions)

/** The filter-option router of the SR1 filter layer: SearchFilterHelper's. */
object FilterOptionDispatcher {
    @JvmStatic
    fun dispatch(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? =
        SearchFilterHelper.invokeDispatch(os, first, second, third)
}

/** Whether a selected condition of the key is there. */
fun List<SearchKeyInfo>.isContains(key: String): Boolean = SearchKeyUtils.containsSearchKey(this, key)

/** The value of the key's first selected condition, or null. */
fun List<SearchKeyInfo>.valueOf(key: String): String? = SearchKeyUtils.getSearchKeyValue(this, key)

/** The level of a search key: 6 for a district or landmark, 5 for any other. */
object SearchKeyHierarchy {
    @JvmStatic
    fun getLevel(searchKey: String): Int = SearchKeyUtils.searchType(searchKey)
}

/** Whether the text is digits only (an empty text is not). */
fun String.isNumbers(): Boolean = isNotEmpty() && all { it.isDigit() }

/** Sets key to value (an initial key when isInit), replacing the key's earlier conditions. */
fun MutableList<SearchKeyInfo>.withParam(key: String, value: String, isInit: Boolean, name: String): MutableList<SearchKeyInfo> =
    SearchKeyUtils.putSearchKey(this, key, value, isInit, name)

fun MutableList<SearchKeyInfo>.setFilter(key: String, value: String, isInit: Boolean, name: String): MutableList<SearchKeyInfo> =
    SearchKeyUtils.putSearchKey(this, key, value, isInit, name)

fun MutableList<SearchKeyInfo>.removeFilter(key: String): MutableList<SearchKeyInfo> = SearchKeyUtils.removeSearchKey(this, key)

/** Whether key holds value among the selected conditions. */
fun List<SearchKeyInfo>.hasFilter(key: String, value: String): Boolean = SearchKeyUtils.isSelected(this, "$key=$value")

/** The selected conditions as request parameters. */
fun List<SearchKeyInfo>.toParamMap(): Map<String, String> =
    SearchKeyUtils.toSearchParams(filter { it.isSelect }.map { it.searchKey })

/** The conditions less those the hidden options stand for. */
fun List<SearchKeyInfo>.toSelectedSearchOptions(options: List<HideAndSelectedSearchOptionModel>?): List<SearchKeyInfo> =
    withoutSearchKeys(options)

/** Removes the conditions of the filter bar's options (and of their choices). */
fun MutableList<SearchKeyInfo>.clearFilterBarKeys(options: List<FilterBarOptionModel>): MutableList<SearchKeyInfo> {
    options.flatMap { listOf(it) + it.options.orEmpty() }.forEach { SearchKeyUtils.removeSearchKey(this, it.searchKey) }
    return this
}

/** Adds the conditions of the options marked selected. */
fun MutableList<SearchKeyInfo>.mergeSelectedOptions(options: List<HideAndSelectedSearchOptionModel>?): MutableList<SearchKeyInfo> {
    options.orEmpty().filter { it.selected && it.searchKey.isNotBlank() }
        .forEach { SearchKeyUtils.addSearchKey(this, it.searchKey, false, it.name.orEmpty()) }
    return this
}

/** Whether the filter option may be shown (not hidden, enabled, with a key). */
fun isOptionAvailable(options: List<HideAndSelectedSearchOptionModel>?, option: FilterBarOptionModel): Boolean =
    SearchFilterHelper.isOptionVisible(options, option)

fun isFilterOptionVisible(options: List<HideAndSelectedSearchOptionModel>?, option: FilterBarOptionModel): Boolean =
    SearchFilterHelper.isOptionVisible(options, option)

object SearchOptionMatcher {
    @JvmStatic
    fun isSelected(options: List<HideAndSelectedSearchOptionModel>?, option: FilterBarOptionModel): Boolean =
        SearchFilterHelper.isOptionVisible(options, option)
}

/** The search-key router under the names the SR1 list and quick search call it by. */
object SearchKeyFunctions {
    @JvmStatic
    fun dispatch(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? = SearchKeyUtils.dispatch(os, first, second, third)
}

object SearchKeyParams {
    @JvmStatic
    fun dispatch(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? = SearchKeyUtils.dispatch(os, first, second, third)
}

/** Whether the condition is among the selected ones. */
fun List<SearchKeyInfo>.isSelect(searchKey: String): Boolean = SearchKeyUtils.isSelected(this, searchKey)

/** The quick search filter layer's option tap (see SearchKeyUtils.onFilter). */
fun List<SearchKeyInfo>.filterClick(
    application: Context,
    searchKey: String,
    name: String,
    filterModels: List<FilterBarOptionModel>,
    hideOptions: List<HideAndSelectedSearchOptionModel>?,
    limitCheck: (() -> Boolean)?,
    updateSearchKeys: (List<SearchKeyInfo>) -> Unit,
) = SearchKeyUtils.onFilter(this, application, searchKey, name, filterModels, limitCheck, updateSearchKeys)

/** A reservation filter keeps the booking keys it holds (see SearchKeyUtils.adjustReservationList). */
fun MutableList<SearchKeyInfo>.applyReservationRule(): List<SearchKeyInfo> = SearchKeyUtils.adjustReservationList(this)

/** The conditions the filter layer lists: those the user can pick (all of them, or only the picked ones). */
fun List<SearchKeyInfo>.filterForDisplay(showAll: Boolean): List<SearchKeyInfo> =
    filter { !it.isInitialKey && (showAll || it.isSelect) }

/** The search-key calls by selector (SearchFilterHelper.invokeDispatch: 0 an option's click, others SearchKeyUtils.dispatch). */
fun dispatchCall(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? =
    SearchFilterHelper.invokeDispatch(os, first, second, third)

/** The search keys ("key=value") as request parameters. */
fun List<String>.toSearchParams(): Map<String, String> = SearchKeyUtils.toSearchParams(this)
