package unnamed

import android.util.ArrayMap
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
            checkList.distinct().sorted()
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

}
