package unnamed

import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

// The search-key functions of the Kotlin screens, over lists of SearchKeyInfo whose searchKey reads
// "key=value" (a value may hold several, comma-separated). Keys compare without case. An argument
// with '=' names one condition whole, one without names every condition of that key. The lists the
// screens keep are ArrayLists: the changing functions change them in place and return them.

private fun keyPart(searchKey: String): String = searchKey.substringBefore('=')

private fun valuePart(searchKey: String): String = if ('=' in searchKey) searchKey.substringAfter('=') else ""

private fun SearchKeyInfo.matches(keyOrSearchKey: String): Boolean =
    if ('=' in keyOrSearchKey) {
        searchKey.equals(keyOrSearchKey, ignoreCase = true) ||
            (keyPart(searchKey).equals(keyPart(keyOrSearchKey), ignoreCase = true) &&
                valuePart(searchKey).split(',').any { it.equals(valuePart(keyOrSearchKey), ignoreCase = true) })
    } else {
        keyPart(searchKey).equals(keyOrSearchKey, ignoreCase = true)
    }

@Suppress("UNCHECKED_CAST")
private fun List<SearchKeyInfo>.mutable(): MutableList<SearchKeyInfo> = this as MutableList<SearchKeyInfo>

/** The key of "key=value". */
fun String.searchKeyName(): String = keyPart(this)

/** 6 for a district or landmark condition, 5 for any other. */
fun String.getSearchKeyType(): Int =
    if (startsWith("districtId=", true) || startsWith("landmarkId=", true)) 6 else 5

/** Sets key to value: the key's earlier conditions are removed first. */
fun List<SearchKeyInfo>.putSearchKey(
    key: String,
    value: String,
    isSelect: Boolean = true,
    displayName: String = "",
): MutableList<SearchKeyInfo> {
    val list = mutable()
    list.removeAll { keyPart(it.searchKey).equals(key, ignoreCase = true) }
    list.add(SearchKeyInfo("$key=$value", isSelect, name = displayName))
    return list
}

/** Removes the condition named whole ("key=value") or every condition of the key. */
fun List<SearchKeyInfo>.removeSearchKey(keyOrSearchKey: String): MutableList<SearchKeyInfo> {
    val list = mutable()
    list.removeAll { it.matches(keyOrSearchKey) }
    return list
}

/** Adds the condition "key=value" beside the key's others. */
fun List<SearchKeyInfo>.addSearchKey(key: String, value: String, name: String): MutableList<SearchKeyInfo> =
    addSearchKey("$key=$value", name)

/** Adds the condition given whole; one already there is selected again instead. */
fun List<SearchKeyInfo>.addSearchKey(searchKey: String, name: String): MutableList<SearchKeyInfo> {
    val list = mutable()
    val index = list.indexOfFirst { it.searchKey.equals(searchKey, ignoreCase = true) }
    if (index >= 0) {
        list[index] = list[index].copy(isSelect = true)
    } else {
        list.add(SearchKeyInfo(searchKey, true, name = name))
    }
    return list
}

/** For an option that allows several values: the value is added beside the key's other values. */
fun List<SearchKeyInfo>.addMultiSearchKey(searchKey: String, name: String = ""): MutableList<SearchKeyInfo> =
    addSearchKey(searchKey, name)

/** Removes the condition when it is there, adds it (selected) when it is not. */
fun List<SearchKeyInfo>.toggleSearchKey(searchKey: String, displayName: String = ""): MutableList<SearchKeyInfo> =
    if (any { it.matches(searchKey) }) removeSearchKey(searchKey) else addSearchKey(searchKey, displayName)

fun List<SearchKeyInfo>.selectSearchKey(searchKey: String, name: String): MutableList<SearchKeyInfo> {
    removeSearchKey(searchKey)
    return addSearchKey(searchKey, name)
}

fun List<SearchKeyInfo>.unselectSearchKey(searchKey: String): MutableList<SearchKeyInfo> = removeSearchKey(searchKey)

/** Whether the condition (or, without '=', any condition of the key) is there and selected. */
fun List<SearchKeyInfo>.isSearchKeySelected(searchKey: String?): Boolean =
    searchKey != null && any { it.isSelect && it.matches(searchKey) }

@JvmName("isSearchKeySelectedIn")
fun isSearchKeySelected(list: List<SearchKeyInfo>?, searchKey: String?): Boolean =
    list?.isSearchKeySelected(searchKey) == true

/** Same as isSearchKeySelected, for a list that may be missing. */
fun List<SearchKeyInfo>?.searchKeyMatcher(searchKey: String): Boolean = isSearchKeySelected(this, searchKey)

fun List<SearchKeyInfo>.containsSearchKey(keyOrSearchKey: String?): Boolean =
    keyOrSearchKey != null && any { it.matches(keyOrSearchKey) }

fun List<SearchKeyInfo>.hasSearchKey(key: String): Boolean = containsSearchKey(key)

fun List<SearchKeyInfo>.hasSearchKeyValue(key: String, value: String): Boolean =
    any { keyPart(it.searchKey).equals(key, true) && valuePart(it.searchKey).split(',').any { v -> v.equals(value, true) } }

/** The value of the key's first condition, or null. */
fun List<SearchKeyInfo>.getSearchKeyValue(key: String): String? =
    firstOrNull { keyPart(it.searchKey).equals(key, ignoreCase = true) }?.let { valuePart(it.searchKey) }

/** Each key with its values in first-seen order ("1,2" counts as two), selected conditions only. */
fun List<SearchKeyInfo>.groupSearchKeys(): Map<String, List<String>> {
    val map = LinkedHashMap<String, MutableList<String>>()
    for (info in this) {
        if (!info.isSelect) continue
        val values = map.getOrPut(keyPart(info.searchKey)) { mutableListOf() }
        valuePart(info.searchKey).split(',').filter { it.isNotEmpty() && it !in values }.forEach { values.add(it) }
    }
    return map
}

/** The selected conditions as request parameters: each key with its values joined by commas. */
fun List<SearchKeyInfo>.toSearchKeyMap(): Map<String, String> =
    groupSearchKeys().mapValues { (_, values) -> values.joinToString(",") }

fun toSearchKeyParams(list: List<SearchKeyInfo>?): Map<String, String>? = list?.toSearchKeyMap()

/** Parameters ready for a query: those with no value are left out. */
fun Map<String, String>.toQueryParams(): Map<String, String> = filterValues { it.isNotEmpty() }

/** How many selected conditions are among the given (lower-cased) search keys. */
fun countSelectedSearchKey(list: List<SearchKeyInfo>?, searchKeys: List<String>): Int =
    list.orEmpty().count { it.isSelect && it.searchKey.lowercase() in searchKeys }

/** The conditions less those the hidden options stand for. */
fun List<SearchKeyInfo>.withoutSearchKeys(options: List<HideAndSelectedSearchOptionModel>?): List<SearchKeyInfo> {
    val hidden = options.orEmpty().filter { it.hide }.map { it.searchKey }
    return filterNot { info -> hidden.any { info.matches(it) } }
}

/**
 * Flips one option of a filter list: a selected option is removed (with the conditions of its
 * group's children when removeChildren), an unselected one is added under groupName and type.
 */
fun MutableList<SearchKeyInfo>.updateSearchKeyList(
    searchKey: String,
    childSearchKeys: List<String>?,
    removeChildren: Boolean,
    groupName: String,
    type: String,
): MutableList<SearchKeyInfo> {
    if (isSearchKeySelected(searchKey)) {
        removeSearchKey(searchKey)
        if (removeChildren) childSearchKeys?.forEach { removeSearchKey(it) }
    } else {
        childSearchKeys?.forEach { removeSearchKey(it) }
        add(SearchKeyInfo(searchKey, true, name = groupName, type = type))
    }
    return this
}
