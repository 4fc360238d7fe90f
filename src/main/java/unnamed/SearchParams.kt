package unnamed

import android.util.ArrayMap
import unnamed.SiftingAppenderBase
import unnamed.IndexableBuilder
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/**
 * Parses search query strings into parameter maps, merges them into header maps and converts
 * parameter values into typed values.
 */
object SearchParams {

    private var dateDTO: Long = 0L
    private lateinit var cipherChars: CharArray

    /**
     * This call runs before searchKeys is assigned, because Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    init {
        setCustomHttpHeaders()
    }

    private val searchKeys = listOf(
        "districtId",
        "landmarkId",
        "cuisineId",
        "dishId",
        "amenityId",
        "themeId",
        "categoryGroupId",
        "priceRangeId",
        "couponId",
        "promotionId",
        "paymentId",
        "featurePromotionId",
        "conditionId",
        "condition",
        "conditionGroupId",
        "award",
        "bookmarkedCategroyId",
        "bookmarkCategoryId",
        "status",
        "excludedPoiId",
        "articleIds",
        "withinPoiIds",
        "couponRedeemMethodId",
        "premiumBookingMenuCategoryId",
        "premiumBookingMenuMealTypeId",
        "premiumBookingMenuPoiGroupId",
        "excludedIds",
    ).map { it.lowercase() }

    @JvmStatic
    fun getJSHierarchy(
        os: Array<Any?>,
        x: Int,
        y: Int,
        z: Int,
    ): Any? {
        val notX = x.inv()
        val notY = y.inv()
        val both = (notX or notY).inv()
        // The selector is computed from x, y and z. Results 1 to 13 pick a handler, and any other
        // result goes to the default branch.
        return when (
            x * -575 + y * -575 + ((notY or z).inv() or both) * 576 +
                ((x or (z.inv() or notY)).inv() or (y or notX).inv()) * 576 + both * 576
        ) {
            1 -> getJSHierarchy(os)
            2 -> setCustomHttpHeaders(os)
            3 -> parseValues(os)
            4 -> getAuthRequestContext(os)
            5 -> accessgetDefaultAlphaAndScaleSpringp(os)
            6 -> dstDuration(os)
            7 -> SeparatorsKtinsertEventSeparatorsseparatorState1(os)
            8 -> canKeepMediaPeriodHolder(os)
            9 -> resizeBeatTrackingNum(os)
            10 -> scheduleImpl(os)

            11 -> {
                val queryString = os[0] as String
                val shouldDuplicate = os[1] as Boolean
                val mask = (os[2] as Number).toInt()
                // bit 0 of the mask selects the default value of shouldDuplicate
                parseQuery(queryString, if ((mask and 1) != 0) true else shouldDuplicate)
            }

            12 -> invokeMergeHeaders(os)

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val headers = os[0] as MutableList<SearchKeyInfo>
                val k = os[1] as String
                val v = os[2] as String
                val tag = os[3] as String
                isCompatVectorFromResourcesEnabled(headers, "$k=$v", tag)
            }

            else -> isCompatVectorFromResourcesEnabled(os)
        }
    }

    // The router's handlers. This object, SearchKeyUtils, SearchKeyListEditor and SearchKeyFilters are one
    // obfuscated class split apart (SearchKeyUtils calls this router's selector 8 for the value of
    // "key=value"); each case runs the body that stands there under the same selector.

    /** Cipher table set up when the object loads; it holds no strings. */
    private fun setCustomHttpHeaders() {
        cipherChars = CharArray(0)
    }

    /** 1: the conditions of a key-to-values map. */
    private fun getJSHierarchy(os: Array<Any?>): Any? = SearchKeyFilters.dispatch(os, 1, 0, 0)

    /** 2: whether {list, searchKey} is selected. */
    private fun setCustomHttpHeaders(os: Array<Any?>): Any? = SearchKeyUtils.dispatch(os, 2, 0, 0)

    /** 4: the booking criteria {list, criteria} copied into the keys. */
    private fun getAuthRequestContext(os: Array<Any?>): Any? = SearchKeyListEditor.getAuthRequestContext(os)

    /** 5: the selected conditions of {list}. */
    private fun accessgetDefaultAlphaAndScaleSpringp(os: Array<Any?>): Any? = SearchKeyUtils.dispatch(os, 5, 0, 0)

    /** 6: the value of {list, key}. */
    private fun dstDuration(os: Array<Any?>): Any? = SearchKeyUtils.dispatch(os, 6, 0, 0)

    /** A "geo" key keeps its value whole instead of splitting it on commas. */
    private fun dstDuration(key: String): Boolean = key.equals("geo", ignoreCase = true)

    /** 7: the request parameters of {list}. */
    private fun SeparatorsKtinsertEventSeparatorsseparatorState1(os: Array<Any?>): Any? = SearchKeyUtils.dispatch(os, 7, 0, 0)

    /** 8: the value of {searchKey}. */
    private fun canKeepMediaPeriodHolder(os: Array<Any?>): Any? = SearchKeyUtils.dispatch(os, 8, 0, 0)

    /** 9: the number of conditions the user picked in {list}. */
    private fun resizeBeatTrackingNum(os: Array<Any?>): Any? = SearchKeyUtils.dispatch(os, 9, 0, 0)

    /** 10: sets {list, key, value, isInit, name, mask}. */
    private fun scheduleImpl(os: Array<Any?>): Any? = SearchKeyListEditor.getJSHierarchy(os, 10, 0, 0)

    /** 13: selects the keys parsed from "key=value" under the given name. */
    private fun isCompatVectorFromResourcesEnabled(list: MutableList<SearchKeyInfo>, searchKey: String, from: String): Any? =
        SearchKeyListEditor.isCompatVectorFromResourcesEnabled(list, searchKey, from)

    /** 0 and the rest: applies a filter option. */
    private fun isCompatVectorFromResourcesEnabled(os: Array<Any?>): Any? = SearchKeyUtils.dispatch(os, 0, 0, 0)

    /**
     * Converts raw search parameters into typed values.
     *
     * Keys listed in [searchKeys] hold comma-separated lists that become lists of Int, Float, Double or
     * Boolean when every item parses as that type; other keys become a single typed value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseValues(os: Array<Any?>): Any? {
        // os[0] holds a map that is not read here
        val headers = os[1] as Map<String, String>
        return ArrayMap<String, Any>().let { result ->

            val map = headers.filterKeys { k ->
                searchKeys.contains(k.lowercase())
            }

            map.forEach { t ->
                var isIntList = true
                var isDoubleList = true
                var isFloatList = true
                var isBooleanList = true
                // An empty value splits to [""], which parses as no type and ends up as a one-item
                // string list.
                val listValues = t.value.split(",")
                // Types are tried from narrowest to widest. "1,2" becomes List<Int>, while "1,2.5"
                // fails Int and becomes List<Float>.
                listValues.forEach { if (it.toIntOrNull() == null) isIntList = false }
                (if (isIntList) listValues.map { it.toIntOrNull() } else null)
                    ?.let {
                        result[t.key] = it
                        return@forEach
                    }
                listValues.forEach { if (it.toFloatOrNull() == null) isFloatList = false }
                (if (isFloatList) listValues.map { it.toFloatOrNull() } else null)
                    ?.let {
                        result[t.key] = it
                        return@forEach
                    }
                listValues.forEach { if (it.toDoubleOrNull() == null) isDoubleList = false }
                (if (isDoubleList) listValues.map { it.toDoubleOrNull() } else null)
                    ?.let {
                        result[t.key] = it
                        return@forEach
                    }
                // Matching ignores case, so "TRUE,false" becomes [true, false].
                listValues.forEach { if (!it.equals("true", true) && !it.equals("false", true)) isBooleanList = false }
                (if (isBooleanList) listValues.map { it.toBoolean() } else null)
                    ?.let {
                        result[t.key] = it
                        return@forEach
                    }
                result[t.key] = listValues
            }
            val filteredDictionary = headers.filterKeys {
                !searchKeys.contains(it.lowercase())
            }
            filteredDictionary.forEach { t ->
                if (t.value.toIntOrNull() != null) {
                    result[t.key] = t.value.toInt()
                } else if (t.value.toFloatOrNull() != null) {
                    result[t.key] = t.value.toFloat()
                } else if (t.value.toDoubleOrNull() != null) {
                    result[t.key] = t.value.toDouble()
                } else if (t.key.equals("whatwhere", true) || t.key.equals("keyword", true)) {
                    result[t.key] = t.value
                } else if (t.value.equals("true", true) || t.value.equals("false", true)) {
                    result[t.key] = t.value.toBoolean()
                } else {
                    result[t.key] = t.value
                }
            }
            result
        }
    }

    /**
     * Decodes [length] characters of the cipher table, starting at [offset], with [key] and stores
     * the resulting string in out[0].
     */
    private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
        val position = StyleBubbleViewOnBubbleShowListener()
        val codes = LongArray(length)
        position.getPercentDownloaded = 0
        while (position.getPercentDownloaded < length) {
            // cipherChars must be set and hold at least offset + length chars. Otherwise this
            // throws UninitializedPropertyAccessException or an index error.
            codes[position.getPercentDownloaded] = ObfuscatorCharMap.decodeChar(
                SiftingAppenderBase.D(cipherChars[position.getPercentDownloaded + offset]),
                position.getPercentDownloaded,
                dateDTO,
                key,
            )
            IndexableBuilder.B(position, position)
        }
        // A second pass narrows each decoded code to a Char.
        val substitute = CharArray(length)
        position.getPercentDownloaded = 0
        while (position.getPercentDownloaded < length) {
            substitute[position.getPercentDownloaded] = codes[position.getPercentDownloaded].toInt().toChar()
            IndexableBuilder.B(position, position)
        }
        out[0] = String(substitute)
    }

    @JvmStatic
    fun parseQuery(queryString: String, shouldDuplicate: Boolean = true) =
        (
            if (shouldDuplicate &&
                !queryString.lowercase().startsWith("whatwhere=") &&
                !queryString.lowercase().startsWith("keyword=")
            ) {
                // The whole query is lowercased, so keys and values in the result are lowercase.
                queryString.lowercase().split("&")
            } else {
                // A query starting with whatwhere= or keyword= is not split on '&' and stays one
                // entry.
                listOf(queryString.lowercase())
            }
            )
            .filter {
                // Pieces without '=' are dropped. "a=" is kept with an empty value.
                it.split("=").size >= 2
            }
            .let {
                val map = ArrayMap<String, MutableList<String>>()
                it.map {
                    Pair(it.split("=")[0], it.split("=")[1])
                }.forEach {
                    // A repeated key adds its values to the list from its first occurrence.
                    if (!map.containsKey(it.first)) {
                        map[it.first] =
                            if (!dstDuration(it.first)) {
                                it.second.split(",").toMutableList()
                            } else {
                                mutableListOf(it.second)
                            }
                    } else {
                        map[it.first]?.addAll(
                            if (!dstDuration(it.first)) {
                                it.second.split(",")
                            } else {
                                listOf(it.second)
                            },
                        )
                    }
                }
                map
            }.let {
                val newMap = mutableMapOf<String, List<String>>()
                it.forEach { (k, v) ->
                    val list =
                        if (dstDuration(k)) {
                            v.toMutableList()
                        } else {
                            // Sorting is by string, so values "10" and "2" stay in the order
                            // ["10", "2"].
                            v.distinct().sorted().toMutableList()
                        }
                    newMap.put(k, list)
                }
                newMap.toMutableMap()
            }

    @Suppress("UNCHECKED_CAST")
    private fun invokeMergeHeaders(os: Array<Any?>): Any? {
        val queryString = os[0] as String
        val shouldDuplicate = os[1] as Boolean
        val headers = os[2] as MutableMap<String, MutableList<String>>
        val mask = (os[3] as Number).toInt()
        // bit 0 of the mask selects the default value of shouldDuplicate
        return mergeHeaders(queryString, if ((mask and 1) != 0) true else shouldDuplicate, headers)
    }

    @JvmStatic
    fun mergeHeaders(
        queryString: String,
        shouldDuplicate: Boolean = true,
        headers: MutableMap<String, MutableList<String>>,
    ) =
        headers.also {
            parseQuery(queryString, shouldDuplicate).forEach { (k, v) ->
                val tempList = headers.toMap().mapKeys { t -> t.key.lowercase() }
                // toMap copies the map but not the lists, so addAll on an existing header list
                // changes that list in place.
                var tempHeaders = tempList[k.lowercase()] ?: mutableListOf()
                tempHeaders.addAll(v.map { s -> s.lowercase() })
                if (!dstDuration(k)) {
                    tempHeaders = tempHeaders.distinct().sorted().toMutableList()
                }
                // The merged list is stored under the lowercased key. A header found under a
                // mixed-case key is left in place alongside it.
                it[k.lowercase()] = tempHeaders
            }
        }
}
