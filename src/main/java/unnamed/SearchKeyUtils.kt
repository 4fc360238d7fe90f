package unnamed

import android.content.Context
import android.util.ArrayMap
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import java.util.Locale

// Helpers that normalise search keys and header maps, split key=value strings,
// and pick out selected search keys.
object SearchKeyUtils {

    private var stepCounter = 1
    private var lastTick: Long = 0L
    private var stepCounterAlt = 0

    @JvmStatic
    fun getPercentDownloaded(
        map: MutableMap<String, MutableList<String>>,
        key: String,
        value: String
    ): MutableMap<String, MutableList<String>> {
        // Keys are lower-cased into a copy. If two keys differ only in case, the later one in
        // iteration order wins.
        val lowerCaseMapEntry = mutableMapOf<String, MutableList<String>>()
        for (entry in map) {
            lowerCaseMapEntry[entry.key.lowercase()] = entry.value
        }
        // An existing list is the same object held in the caller's map, so additions also show up
        // under the original-cased key.
        val checkList: MutableList<String> = lowerCaseMapEntry[key.lowercase()] ?: mutableListOf()
        if (!key.dstDuration()) {
            // A value of "A,b" adds "a" and "b". An empty value adds one empty string.
            checkList.addAll(value.lowercase().split(","))
            val sortedList = checkList.distinct().sorted()
            checkList.clear()
            checkList.addAll(sortedList)
        } else {
            checkList.add(value.lowercase())
        }
        // The caller's map is changed in place. An entry under a differently cased key is not
        // removed, so both can remain.
        map[key.lowercase() ] = checkList
        return map
    }

    @JvmStatic
    fun getAuthRequestContext(httpHeader: Map<String, List<String>>, key: String): List<String>? {
        val lowerCaseMapEntry = mutableMapOf<String, List<String>>()
        for (entry in httpHeader) {
            lowerCaseMapEntry[entry.key.lowercase()] = entry.value
        }
        // Returns null when the key is absent in any casing. Values come back lower-cased.
        return lowerCaseMapEntry[key.lowercase()]?.map { it.lowercase() }
    }

    @JvmStatic
    fun getPercentDownloaded(httpHeader: Map<String, List<String>>, key: String): String? {
        return getAuthRequestContext(httpHeader, key)?.joinToString(",")
    }

    // Returns the lower-cased part after the first '=' of a key=value string, if any.
    @JvmStatic
    private fun canKeepMediaPeriodHolder(os: Array<Any?>): Any? {
        val searchKey = os[0] as String
        // Splits on every '=', so "k=a=b" yields "a", not "a=b".
        return searchKey.split("=").getOrNull(1)?.lowercase()
    }

    @JvmStatic
    fun isCompatVectorFromResourcesEnabled(searchKey: String): String? {
        // With no '=', the whole string comes back lower-cased.
        return searchKey.split("=").firstOrNull()?.lowercase()
    }

    @JvmStatic
    fun isCompatVectorFromResourcesEnabled(searchKey: SearchKeyInfo): String? {
        return isCompatVectorFromResourcesEnabled(searchKey.searchKey)
    }

    @JvmStatic
    fun getPercentDownloaded(searchKey: SearchKeyInfo): String? {
        // Indirect call through the dispatching getJSHierarchy overload.
        return getJSHierarchy(
            arrayOf<Any?>(searchKey.searchKey), 163603822, -163603814,
            System.currentTimeMillis().toInt()
        ) as String?
    }

    @JvmStatic
    fun getAuthRequestContext(searchKey: String): List<String> {
        // A key whose name is "geo" is kept whole instead of being split on commas.
        if (isCompatVectorFromResourcesEnabled(searchKey).equals("geo", ignoreCase = true)) {
            return listOf(searchKey)
        }
        return searchKey.split(",")
    }

    @JvmStatic
    fun setCustomHttpHeaders(
        searchKeys: List<String>,
        isSelect: Boolean = true
    ): MutableMap<String, String> {
        val headMap = ArrayMap<String, List<String>>()
        for (key in searchKeys) {
            setCustomHttpHeaders(key, isSelect, headMap)
        }
        return setCustomHttpHeaders(headMap)
    }

    @JvmStatic
    fun setCustomHttpHeaders(headMap: Map<String, List<String>>): MutableMap<String, String> {
        return headMap.entries.associate { (key, values) ->
            key to values.joinToString(",")
        }.toMutableMap()
    }

    @JvmStatic
    fun String.getJSHierarchy(): Int {
        // The prefix check ignores case.
        if (startsWith("districtId=", true) || startsWith("landmarkId=", true)) {
            return 6
        }
        return 5
    }

    @JvmStatic
    fun List<SearchKeyInfo>.getPercentDownloaded(
        key: String,
        value: String
    ): Boolean {
        return dstDuration(key)?.equals(value, true) == true
    }

    @JvmStatic
    fun List<SearchKeyInfo>.isCompatVectorFromResourcesEnabled(
        key: String
    ): Boolean {
        // A blank value such as "k=" counts as not present.
        return !dstDuration(key).isNullOrBlank()
    }

    @JvmStatic
    fun List<SearchKeyInfo>.dstDuration(key: String): String? {
        // Entries are expanded before matching, so the first selected single value in list order
        // is used.
        return getJSHierarchy().find {
            // The trailing '=' stops "district" from matching "districtId=…".
            it.isSelect && it.searchKey.startsWith("$key=", ignoreCase = true)
        }?.searchKey?.let {
            // Indirect call through the dispatching getJSHierarchy overload.
            getJSHierarchy(arrayOf<Any?>(it), 163603822, -163603814, System.currentTimeMillis().toInt()) as String?
        }
    }

    // Same lookup as the List extension above, without requiring the key to be selected.
    @JvmStatic
    private fun dstDuration(os: Array<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val list = os[0] as List<SearchKeyInfo>
        val key = os[1] as String
        return list.getJSHierarchy().find {
            it.searchKey.startsWith("$key=", ignoreCase = true)
        }?.searchKey?.let {
            getJSHierarchy(arrayOf<Any?>(it), 163603822, -163603814, System.currentTimeMillis().toInt()) as String?
        }
    }

    @JvmStatic
    fun String.setCustomHttpHeaders(): List<String> {
        val map = setCustomHttpHeaders(this.lowercase(), true)
        // A key with values a and b becomes "key=a" and "key=b".
        val listMap = map.mapValues { (key, values) ->
            values.map { value -> "$key=$value" }
        }
        return listMap.values.flatten()
    }

    @JvmStatic
    fun List<SearchKeyInfo>.getJSHierarchy(): List<SearchKeyInfo> {
        // Each expanded copy keeps its source's flags, name and type. Duplicates are dropped using
        // SearchKeyInfo equality.
        return flatMap { s ->
            s.searchKey.setCustomHttpHeaders().map { key ->
                SearchKeyInfo(
                    key, s.isSelect, s.isInitialKey,
                    isSuggestKey = s.isSuggestKey, name = s.name, type = s.type
                )
            }
        }.distinct()
    }


    // The same helpers under the names the screens call them by, and the obfuscator's router. A
    // condition reads "key=value"; keys compare without case.

    /** True for a key whose value is kept whole rather than split on commas. */
    @JvmStatic
    private fun String.dstDuration(): Boolean = equals("geo", ignoreCase = true)

    /** The values of "key=v1,v2" added to headMap under the lower-cased key. */
    @JvmStatic
    fun setCustomHttpHeaders(
        searchKey: String,
        isSelect: Boolean,
        headMap: MutableMap<String, List<String>>
    ): MutableMap<String, List<String>> {
        val name = isCompatVectorFromResourcesEnabled(searchKey) ?: return headMap
        val value = searchKey.substringAfter('=', "")
        val values = headMap[name].orEmpty().toMutableList()
        if (name.dstDuration()) values.add(value) else values.addAll(value.split(","))
        headMap[name] = values.distinct()
        return headMap
    }

    @JvmStatic
    fun setCustomHttpHeaders(searchKey: String, isSelect: Boolean): MutableMap<String, List<String>> =
        setCustomHttpHeaders(searchKey, isSelect, ArrayMap())

    /** Sets key to value (an initial key when isInit), replacing the key's earlier conditions. */
    @JvmStatic
    fun putSearchKey(
        list: MutableList<SearchKeyInfo>,
        key: String,
        value: String,
        isInit: Boolean,
        name: String
    ): MutableList<SearchKeyInfo> = SearchKeyListEditor.getJSHierarchy(list, key, value, isInit, name)

    /** Sets key to value (not an initial key), replacing the key's earlier conditions. */
    @JvmStatic
    fun updateSearchKey(list: MutableList<SearchKeyInfo>, key: String, value: String, name: String = ""): MutableList<SearchKeyInfo> =
        putSearchKey(list, key, value, false, name)

    /**
     * The booking keys of a picked table time: bookingDate and seat always, timeSlot when a time
     * was picked and period when one is given (above 0); a key without a value is removed.
     */
    @JvmStatic
    fun applyBookingSearchKeys(
        list: MutableList<SearchKeyInfo>,
        date: String,
        time: String?,
        seats: Int,
        periodCode: Int
    ): MutableList<SearchKeyInfo> {
        putSearchKey(list, "bookingDate", date, false, "")
        putSearchKey(list, "seat", seats.toString(), false, "")
        if (time.isNullOrEmpty()) removeSearchKey(list, "timeSlot") else putSearchKey(list, "timeSlot", time, false, "")
        if (periodCode > 0) putSearchKey(list, "period", periodCode.toString(), false, "") else removeSearchKey(list, "period")
        return list
    }

    /** The selected booking date, or null. */
    @JvmStatic
    fun getBookingDate(list: List<SearchKeyInfo>): String? = getSearchKeyValue(list, "bookingDate")

    /** The selected seat count; 2 when none or not a number. */
    @JvmStatic
    fun getSeatCount(list: List<SearchKeyInfo>): Int = getSearchKeyValue(list, "seat")?.toIntOrNull() ?: 2

    /** The selected booking period; -1 when none or not a number. */
    @JvmStatic
    fun getPeriod(list: List<SearchKeyInfo>): Int = getSearchKeyValue(list, "period")?.toIntOrNull() ?: -1

    /** The selected time slot, or null. */
    @JvmStatic
    fun getTimeSlot(list: List<SearchKeyInfo>): String? = getSearchKeyValue(list, "timeSlot")

    @JvmStatic
    fun addSearchKey(list: MutableList<SearchKeyInfo>, searchKey: String, isInit: Boolean, name: String): MutableList<SearchKeyInfo> {
        if (list.none { it.searchKey.equals(searchKey, true) }) {
            list.add(SearchKeyInfo(searchKey, true, isInit, name = name))
        } else {
            list.replaceAll { if (it.searchKey.equals(searchKey, true)) it.copy(isSelect = true) else it }
        }
        return list
    }

    /** Removes the condition given whole ("key=value") or, without '=', every condition of the key. */
    @JvmStatic
    fun removeSearchKey(list: MutableList<SearchKeyInfo>, key: String): MutableList<SearchKeyInfo> {
        if ('=' in key) list.removeAll { it.searchKey.equals(key, true) }
        else SearchKeyListEditor.removeSearchKeysByName(list, key)
        return list
    }

    @JvmStatic
    fun removeSearchKeys(list: MutableList<SearchKeyInfo>, keys: List<String>?): MutableList<SearchKeyInfo> {
        keys?.forEach { removeSearchKey(list, it) }
        return list
    }

    /** The value of the key's first selected condition, or null. */
    @JvmStatic
    fun getSearchKeyValue(list: List<SearchKeyInfo>, key: String): String? = list.dstDuration(key)

    @JvmStatic
    fun containsSearchKey(list: List<SearchKeyInfo>, key: String): Boolean =
        if ('=' in key) isSelected(list, key) else list.isCompatVectorFromResourcesEnabled(key)

    @JvmStatic
    fun contains(list: List<SearchKeyInfo>?, key: String): Boolean = list != null && containsSearchKey(list, key)

    /** Whether an option with this search key may be shown (the hide list's name for hasHideOption). */
    @JvmStatic
    @JvmName("containsOption")
    fun contains(options: List<HideAndSelectedSearchOptionModel>?, searchKey: String): Boolean = hasHideOption(options, searchKey)

    /** With a name, sets key to value under it; without, removes that value of the key. */
    @JvmStatic
    fun withKeyword(list: MutableList<SearchKeyInfo>, key: String, value: String, name: String? = null): MutableList<SearchKeyInfo> =
        if (name == null) removeSearchKey(list, "$key=$value") else putSearchKey(list, key, value, false, name)

    /** A reservation filter keeps the booking keys it holds, written back in their current form. */
    @JvmStatic
    fun adjustReservationList(list: MutableList<SearchKeyInfo>): List<SearchKeyInfo> = SearchKeyInfoUtils.refreshReservationKeys(list)

    /** Whether the condition "key=value" is among the selected ones. */
    @JvmStatic
    fun isSelected(list: List<SearchKeyInfo>?, searchKey: String?): Boolean =
        list != null && searchKey != null &&
            list.getJSHierarchy().any { it.isSelect && it.searchKey.equals(searchKey, true) }

    @JvmStatic
    fun isSelectedSearchKey(list: List<SearchKeyInfo>?, searchKey: String?): Boolean = isSelected(list, searchKey)

    /** Whether an option with this search key may be shown (no hidden option stands for it). */
    @JvmStatic
    @JvmName("hasHideOption")
    fun hasHideOption(options: List<HideAndSelectedSearchOptionModel>?, searchKey: String): Boolean =
        SearchFilterHelper.isKeyNotHidden(options, searchKey)

    @JvmStatic
    fun isOptionVisible(options: List<HideAndSelectedSearchOptionModel>?, option: FilterBarOptionModel): Boolean =
        SearchFilterHelper.isOptionVisible(options, option)

    /** The key of "key=value", lower-cased. */
    @JvmStatic
    fun getKeyName(searchKey: String): String? = isCompatVectorFromResourcesEnabled(searchKey)

    @JvmStatic
    fun keyOf(searchKey: String): String? = isCompatVectorFromResourcesEnabled(searchKey)

    @JvmStatic
    fun typeOf(searchKey: String): String? = isCompatVectorFromResourcesEnabled(searchKey)

    /** 6 for a district or landmark condition, 5 for any other. */
    @JvmStatic
    fun searchType(searchKey: String): Int = searchKey.getJSHierarchy()

    /** Request parameters of the given search keys: each key with its values joined by commas. */
    @JvmStatic
    fun toSearchParams(searchKeys: List<String>, isSelect: Boolean = true, mask: Int = 0, marker: Any? = null): Map<String, String> =
        setCustomHttpHeaders(searchKeys, if ((mask and 1) != 0) true else isSelect)

    @JvmStatic
    fun buildSearchParams(searchKeys: List<String>): Map<String, String> = setCustomHttpHeaders(searchKeys)

    @JvmStatic
    fun toRequestMap(searchKeyList: List<String>): Map<String, String> = setCustomHttpHeaders(searchKeyList)

    /**
     * The obfuscator's router: the selector is first + second. 0 applies a filter option, 2 asks
     * whether {list, searchKey} is selected, 5 gives the selected conditions of {list}, 6 the value
     * of {list, key}, 7 the request parameters of {list}, 8 the value of {searchKey}, 9 the number
     * of conditions the user picked in {list, flag}, 10 sets {list, key, value, isInit, name, mask}.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dispatch(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? = when (first + second) {
        0 -> SearchFilterHelper.invokeDispatch(os, first, second, third)
        2 -> isSelected(os[0] as List<SearchKeyInfo>?, os[1] as String?)
        5 -> (os[0] as List<SearchKeyInfo>).getJSHierarchy().filter { it.isSelect }.map { it.searchKey }
        6 -> dstDuration(os as Array<Any?>)
        7 -> toSearchParams((os[0] as List<SearchKeyInfo>).filter { it.isSelect }.map { it.searchKey })
        9 -> (os[0] as List<SearchKeyInfo>).count { it.isSelect && !it.isInitialKey }
        8 -> canKeepMediaPeriodHolder(os as Array<Any?>)
        10 -> SearchKeyListEditor.getJSHierarchy(
            os[0] as MutableList<SearchKeyInfo>, os[1] as String, os[2] as String,
            if (((os[5] as Number).toInt() and 4) != 0) false else os[3] as Boolean, os[4] as String
        )
        else -> throw IllegalArgumentException("selector " + (first + second))
    }

    /**
     * Applies a filter option to the keys (SearchFilterHelper's option logic: sorts, distance,
     * login- and location-bound options, the limit check); the new keys go to onSearch.
     */
    @JvmStatic
    fun onFilter(
        searchKeyList: List<SearchKeyInfo>,
        context: Context,
        selectedSearchKey: String,
        selectedOptionName: String,
        customFilterList: List<FilterBarOptionModel>,
        isMax: (() -> Boolean)?,
        onSearch: (List<SearchKeyInfo>) -> Unit,
        originalFilterList: List<FilterBarOptionModel>? = null,
    ) {
        dispatch(
            arrayOf(searchKeyList, context, selectedSearchKey, selectedOptionName, customFilterList, originalFilterList, isMax, onSearch),
            1484923472, -1484923472, 0
        )
    }

    @JvmStatic
    fun countMatches(list: List<SearchKeyInfo>, searchKeys: List<String>): Int = SearchKeyMatcher.countMatches(list, searchKeys)

    /** Whether the condition "key=value" is among the selected ones. */
    @JvmStatic
    fun hasSearchKeyValue(list: List<SearchKeyInfo>, key: String, value: String): Boolean = isSelected(list, "$key=$value")

    @JvmStatic
    fun getJSHierarchy(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? = dispatch(os, first, second, third)

    @JvmStatic
    fun addSearchKey(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? = dispatch(os, first, second, third)
}
