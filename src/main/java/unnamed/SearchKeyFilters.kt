/*
 * Builds and edits lists of SearchKeyInfo conditions written as "key=value". A raw "k=a&j=b"
 * string or a map becomes a list of selected conditions, which SearchKeyUtils flattens to one
 * entry per value. Filter bar options are then merged in, except for a fixed set of keys.
 * updateFilterSelection toggles, adds or removes conditions in place, and the two MutableStateFlow
 * extensions run it inside update so each change publishes a new list. In dispatch, a selector sum
 * of 1 goes to mapToSearchKeys and every other sum goes to SearchKeyUtils.dispatch.
 */
package unnamed

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.Locale

object SearchKeyFilters {

    @JvmStatic
    fun searchKeysFromString(
        searchKeyRaw: String,
        isSelected: Boolean
    ): List<SearchKeyInfo> {
        // The selector pair 1639599289 and -1639599288 sums to 1, so dispatch passes the parsed
        // map straight to mapToSearchKeys; the time-based third argument plays no part in that
        // route.
        return dispatch(
            arrayOf<Any?>(
                parseSearchKeyMap(
                    searchKeyRaw,
                    isSelected
                )
            ) as Array<Any?>, 1639599289, -1639599288, System.currentTimeMillis().toInt()
        ) as List<SearchKeyInfo>
    }

    @JvmStatic
    private fun mapToSearchKeys(map: Map<String, List<String>>): MutableList<SearchKeyInfo> {
        // Each key gives one entry with its values comma-joined, e.g. {k: [a, b]} gives "k=a,b",
        // before flattening; this step marks every entry selected whatever isSelected was during
        // parsing.
        return map.map { (key, values) ->
            SearchKeyInfo(
                searchKey = "$key=${values.joinToString(",")}",
                isSelect = true
            )
        }.flattenSearchKeys().toMutableList()
    }

    @JvmStatic
    fun searchKeysFromMap(map: Map<String, String>): MutableList<SearchKeyInfo> {
        // Same as mapToSearchKeys but with one value per key, so {sort: price} becomes
        // "sort=price" before flattening.
        return map.map { (key, value) ->
            SearchKeyInfo(
                searchKey = "$key=$value",
                isSelect = true
            )
        }.flattenSearchKeys().toMutableList()
    }

    @JvmStatic
    fun applyFilterOptions(
        searchKeys: MutableList<SearchKeyInfo>,
        filterOptions: List<FilterBarOptionModel>
    ): MutableList<SearchKeyInfo> {
        // Options are applied in list order to the same list, which is mutated and returned, not
        // copied.
        filterOptions.forEach { option ->
            val key = option.searchKey.extractKeyName()
            // Options whose key name is null or blank are skipped.
            if (!key.isNullOrBlank()) {
                when {
                    // These six key names are compared case-insensitively and are never applied
                    // from filter options; every other key goes to updateSearchKey.
                    key.equals("offerFilter", true) ||
                            key.equals("norviTixPay", true) ||
                            key.equals("bookmarkedOnly", true) ||
                            key.equals("sortBy", true) ||
                            key.equals("OfferSort", true) ||
                            key.equals("FilterType", true) -> Unit

                    else -> searchKeys.updateSearchKey(option.searchKey)
                }
            }
        }
        return searchKeys
    }

    @JvmStatic
    fun joinDistinctKeys(keys: List<String>): String {
        // distinct keeps first-occurrence order, e.g. [a, b, a] gives "[a,b]"; an empty list gives
        // "[]".
        return keys.distinct().joinToString(prefix = "[", postfix = "]", separator = ",")
    }

    @JvmStatic
    private fun MutableList<SearchKeyInfo>.hasAllSelectedKeys(searchKeyRaw: String): Boolean {
        val selectedKeys = flattenSearchKeys().filter { it.isSelect }.map { it.searchKey }
        return selectedKeys.containsAll(searchKeyRaw.splitSearchKeys())
    }

    @JvmStatic
    fun MutableList<SearchKeyInfo>.countCommonKeys(keys: List<String>): Int {
        val selectedKeys = flattenSearchKeys()
            .filter { it.isSelect }
            .map { it.searchKey }
        // intersect yields a set, so duplicates count once; e.g. selected [k=a, k=b] and keys
        // ["k=a,c"] split to {k=a, k=c} give 1. The match is case-sensitive, unlike the lookup in
        // updateFilterSelection.
        return selectedKeys.intersect(
            keys.flatMap { it.splitSearchKeys() }.toSet()
        ).size
    }

    @JvmStatic
    fun MutableList<SearchKeyInfo>.updateFilterSelection(
        searchKeyRaw: String,
        keysToSelect: List<String>? = null,
        selected: Boolean = false,
        size: String,
        label: String = "-1_-1",
        onAdd: ((MutableList<SearchKeyInfo>, String) -> Unit)? = null
    ): MutableList<SearchKeyInfo> {
        // Rewrites the list in place as its flattened form, so the lookups below compare single
        // values.
        val keysCopy = flattenSearchKeys()
        clear()
        addAll(keysCopy)

        searchKeyRaw.splitSearchKeys().forEach { key ->
            val found = this.filter { it.searchKey.equals(key, true) }.takeIf { it.isNotEmpty() }
            if (found != null) {
                found.forEach { item ->
                    if (selected && item.isSelect) {
                        remove(item)
                    } else {
                        // indexOf is looked up for each item, so it reflects removals made earlier
                        // in this loop.
                        val target = indexOf(item)
                        // onAdd runs only when the entry goes from unselected to selected, and it
                        // runs before the replacement is stored.
                        if (!item.isSelect) {
                            onAdd?.invoke(this, key)
                        }
                        set(target, item.copy(isSelect = !item.isSelect))
                    }
                }
            } else {
                // A key that is not present is reported to onAdd first and then appended as a
                // selected entry, with size as name and label as type.
                onAdd?.invoke(this, key)
                add(SearchKeyInfo(searchKey = key, isSelect = true, name = size, type = label))
            }
        }

        // Selects the offer filter once every given key group is selected, otherwise drops it
        // unless the raw search key asks for it.
        keysToSelect?.let {
            // all over an empty keysToSelect is true, so an empty list always takes the first
            // branch.
            val shouldMarkOffer = it.all { searchKey ->
                val selectedKeys = filter { item -> item.isSelect }.map { item -> item.searchKey }
                selectedKeys.containsAll(searchKey.splitSearchKeys())
            }
            if (shouldMarkOffer) {
                // This selector pair sums to 10, so the call goes to SearchKeyUtils.dispatch with
                // this list and the offerFilter "true" arguments.
                dispatch(
                    arrayOf<Any?>(
                        this,
                        "offerFilter",
                        "true",
                        false,
                        "",
                        4,
                        null
                    ) as Array<Any?>, 57188814, -57188804, 4
                )
            } else {
                // Locale.ROOT gives "offerfilter", so the contains check below matches only the
                // lowercase "offerfilter=true".
                val offerKey = "offerFilter".lowercase(Locale.ROOT)
                val currentOfferKey = "$offerKey=true"
                if (!searchKeyRaw.splitSearchKeys().contains(currentOfferKey)) {
                    removeSearchKey("offerFilter")
                }
            }
        }

        // Returns the same list instance the method was called on.
        return this
    }

    // Leaves a null value in place; only a present list gets updated.
    @JvmStatic
    fun MutableStateFlow<List<SearchKeyInfo>?>.updateNullableSearchKeys(
        searchKeyRaw: String,
        keysToSelect: List<String>? = null,
        selected: Boolean = false,
        size: String,
        label: String = "-1_-1",
        onAdd: ((MutableList<SearchKeyInfo>, String) -> Unit)? = null
    ) {
        // update can rerun this lambda when another writer changes the value at the same time, so
        // onAdd may fire more than once per call.
        update { currentKeys ->
            currentKeys?.toMutableList()?.updateFilterSelection(
                searchKeyRaw,
                keysToSelect,
                selected,
                size,
                label,
                onAdd
            )
        }
    }

    @JvmStatic
    fun MutableStateFlow<List<SearchKeyInfo>>.updateSearchKeys(
        searchKeyRaw: String,
        keysToSelect: List<String>? = null,
        selected: Boolean = false,
        size: String,
        label: String = "-1_-1",
        onAdd: ((MutableList<SearchKeyInfo>, String) -> Unit)? = null
    ) {
        // The current list is copied before editing, so the flow gets a new list and the old one
        // is left unchanged; as above, the lambda may rerun on contention.
        update { currentKeys ->
            currentKeys.toMutableList().updateFilterSelection(
                searchKeyRaw,
                keysToSelect,
                selected,
                size,
                label,
                onAdd
            )
        }
    }

    /** Applies a filter option to the keys (see SearchKeyUtils.onFilter). */
    @JvmStatic
    fun applyFilter(
        searchKeys: List<SearchKeyInfo>,
        context: android.content.Context,
        searchKey: String,
        name: String,
        options: List<FilterBarOptionModel>,
        originalOptions: List<FilterBarOptionModel>?,
        limitCheck: (() -> Boolean)?,
        listener: (List<SearchKeyInfo>) -> Unit,
    ) = SearchKeyUtils.onFilter(searchKeys, context, searchKey, name, options, limitCheck, listener, originalOptions)

    /**
     * Delegates directly to SearchKeyUtils.containsSearchKey.
     */
    @JvmStatic
    fun containsSearchKey(searchKeys: List<SearchKeyInfo>, searchKey: String): Boolean =
        SearchKeyUtils.containsSearchKey(searchKeys, searchKey)

    // The search-key steps this object calls by short names, and the obfuscator's router.

    /** Selector (first + second) 1 turns a key-to-values map into conditions. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? =
        if (first + second == 1) mapToSearchKeys(os[0] as Map<String, List<String>>) else SearchKeyUtils.dispatch(os, first, second, third)

    /** "k=a,b&j=c" as {k: [a, b], j: [c]}. */
    @JvmStatic
    private fun parseSearchKeyMap(searchKeyRaw: String, isSelected: Boolean): Map<String, List<String>> {
        // Iteration order of an ArrayMap is not insertion order, so the conditions that
        // mapToSearchKeys builds may come out in a different order from the raw string.
        val map = android.util.ArrayMap<String, List<String>>()
        // Blank segments, as from "a=1&&b=2" or a trailing "&", are dropped; each remaining
        // segment is handed to SearchKeyUtils.setCustomHttpHeaders with the map to fill.
        searchKeyRaw.split("&").filter { it.isNotBlank() }.forEach { SearchKeyUtils.setCustomHttpHeaders(it, isSelected, map) }
        return map
    }

    /**
     * Runs SearchKeyUtils.getJSHierarchy on this list within that object's scope.
     */
    @JvmStatic
    private fun List<SearchKeyInfo>.flattenSearchKeys(): List<SearchKeyInfo> = with(SearchKeyUtils) { getJSHierarchy() }

    /** "k=a,b" as "k=a" and "k=b". */
    @JvmStatic
    private fun String.splitSearchKeys(): List<String> = with(SearchKeyUtils) { setCustomHttpHeaders() }

    /**
     * A null or blank result here makes applyFilterOptions skip the option.
     */
    @JvmStatic
    private fun String.extractKeyName(): String? = SearchKeyUtils.isCompatVectorFromResourcesEnabled(this)

    /** Selects the condition (a single-choice key replaces its old value). */
    @JvmStatic
    private fun MutableList<SearchKeyInfo>.updateSearchKey(searchKey: String): MutableList<SearchKeyInfo> =
        SearchKeyListEditor.isCompatVectorFromResourcesEnabled(this, searchKey, "")
}
