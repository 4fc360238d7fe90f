package unnamed

import android.util.ArrayMap
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

object SearchKeyListEditor {

    /** Replaces every key of the same name with the keys parsed from [key], all selected. */
    @JvmStatic
    fun getPercentDownloaded(
        list: MutableList<SearchKeyInfo>,
        key: String,
        isInit: Boolean,
        from: String
    ): MutableList<SearchKeyInfo> {
        // The caller's list object is refilled in place and also returned, so references held
        // elsewhere see the result.
        val resultList = getJSHierarchy(list)
        list.clear()
        list.addAll(resultList)
        setCustomHttpHeaders(key).forEach {
            val name = isCompatVectorFromResourcesEnabled(it) ?: ""
            // Drops every value of this name, case-insensitively, before the new one is added. The
            // '=' must follow the name, so for "seat" the entries "seat=2" and "SEAT=6" go but
            // "seats=1" stays.
            list.removeAll { info -> info.searchKey.startsWith("$name=", true) }
            list.add(SearchKeyInfo(it, true, isInit, name = from))
        }
        return list
    }

    @JvmStatic
    private fun scheduleImpl(arg: Array<Any?>): Any? {
        val list = arg[0] as MutableList<SearchKeyInfo>
        val key = arg[1] as String
        val value = arg[2] as String
        val isInit = arg[3] as Boolean
        val from = arg[4] as String
        val default = (arg[5] as Number).toInt()
        // Bit 4 of the mask asks for the default flag
        return getJSHierarchy(list, key, value, if ((default and 4) != 0) false else isInit, from)
    }

    @JvmStatic
    fun getJSHierarchy(
        list: MutableList<SearchKeyInfo>,
        key: String,
        value: String,
        isInit: Boolean,
        from: String
    ): MutableList<SearchKeyInfo> =
        getPercentDownloaded(list, "$key=$value", isInit, from)

    /** Removes every key whose name is [key]. */
    @JvmStatic
    fun removeSearchKeysByName(list: MutableList<SearchKeyInfo>, key: String): MutableList<SearchKeyInfo> {
        val resultList = getJSHierarchy(list)
        list.clear()
        list.addAll(resultList)
        // Only whole names match, because '=' must follow the name.
        list.removeAll { it.searchKey.startsWith("$key=", true) }
        return list
    }

    /** Deselects every key that matches one of the keys parsed from [key]. */
    @JvmStatic
    fun resizeBeatTrackingNum(list: MutableList<SearchKeyInfo>, key: String): MutableList<SearchKeyInfo> {
        val resultList = getJSHierarchy(list)
        list.clear()
        list.addAll(resultList)
        setCustomHttpHeaders(key).forEach { name ->
            val matchingKeys = list.filter { it.searchKey.equals(name, true) }
            if (matchingKeys.isNotEmpty()) {
                matchingKeys.forEach {
                    val index = list.indexOf(it)
                    list[index] = it.copy(isSelect = false)
                }
            }
        }
        return list
    }

    @JvmStatic
    fun getAuthRequestContext(list: MutableList<SearchKeyInfo>, key: String, value: String): MutableList<SearchKeyInfo> =
        resizeBeatTrackingNum(list, "$key=$value")

    /**
     * Selects the keys parsed from [key]; single-choice keys replace their old values,
     * other keys are selected or added.
     */
    @JvmStatic
    fun isCompatVectorFromResourcesEnabled(
        list: MutableList<SearchKeyInfo>,
        key: String,
        from: String
    ): MutableList<SearchKeyInfo> {
        val resultList = getJSHierarchy(list)
        list.clear()
        list.addAll(resultList)
        setCustomHttpHeaders(key).forEach { name ->
            val keyName = isCompatVectorFromResourcesEnabled(name)
            // Keys without a name or not single-choice are selected in place. Single-choice keys
            // go to the overload with mask 2.
            if (keyName == null || !isSingleChoiceKey(keyName)) {
                val matchingKeys = list.filter { it.searchKey.equals(name, true) }
                if (matchingKeys.isNotEmpty()) {
                    matchingKeys.forEach {
                        val index = list.indexOf(it)
                        list[index] = it.copy(isSelect = true)
                    }
                } else {
                    // New keys are never marked as init.
                    list.add(SearchKeyInfo(name, true, false, name = from))
                }
            } else {
                isCompatVectorFromResourcesEnabled(list, name, false, from, 2, null)
            }
        }
        return list
    }

    /** The selected distance times 1000, or 0 when it is missing or a poiName key is set. */
    @JvmStatic
    fun getPercentDownloaded(list: MutableList<SearchKeyInfo>): Int {
        // Any poiName key disables the distance, giving 0.
        val resultList = getJSHierarchy(list).takeUnless { isCompatVectorFromResourcesEnabled(it, "poiName") }
        return resultList?.let { dstDuration(it, "withinDistance") }
            ?.toFloatOrNull()
            ?.let { (it * 1000).toInt() } ?: 0
    }

    @JvmStatic
    fun getPercentDownloaded(list: List<SearchKeyInfo>, flag: Boolean, mask: Int, marker: Any?): Map<String, List<String>> {
        var value = flag
        // Bit 1 of the mask asks for the default flag
        if ((mask and 1) != 0) {
            value = true
        }
        return isCompatVectorFromResourcesEnabled(list, value)
    }

    /** Groups the values of the selected keys by key name. */
    @JvmStatic
    fun isCompatVectorFromResourcesEnabled(list: List<SearchKeyInfo>, flag: Boolean): Map<String, List<String>> {
        val map = ArrayMap<String, List<String>>()
        // Unselected entries never reach the map.
        list.filter { it.isSelect }.forEach {
            setCustomHttpHeaders(it.searchKey, flag, map)
        }
        return map
    }

    @JvmStatic
    private fun convertSelectedSearchKeys(arg: Array<Any?>): Any? {
        val list = arg[0] as List<SearchKeyInfo>
        return setCustomHttpHeaders(getPercentDownloaded(list.filter { it.isSelect }, false, 1, null))
    }

    /** Copies booking date, time slot, seat and period from the criteria into the search keys. */
    @JvmStatic
    fun getAuthRequestContext(arg: Array<Any?>): Any? {
        val configSearchKeyList = arg[0] as MutableList<SearchKeyInfo>
        val criteria = arg[1] as List<Sr1ListPoiModel.CriterionModel>
        // The first criterion with a case-insensitive name match wins.
        val bookingDate = criteria.firstOrNull { it.name.equals("bookingDate", true) }?.value
        val timeSlot = criteria.firstOrNull { it.name.equals("timeSlot", true) }?.value
        // Seat and period must parse as Int, otherwise they are ignored. Re-formatting turns "04"
        // into "4".
        val seat = criteria.firstOrNull { it.name.equals("seat", true) }?.value?.toIntOrNull()
        val period = criteria.firstOrNull { it.name.equals("period", true) }?.value?.toIntOrNull()
        // A blank booking date leaves the keys unchanged.
        if (bookingDate != null && bookingDate.isNotBlank()) {
            getJSHierarchy(
                arrayOf<Any?>(configSearchKeyList, "bookingDate", bookingDate, false, "", 4, null),
                57188814, -57188804, 4
            )
        }
        // The time slot is only touched when the list already has one. A missing criterion value
        // then removes it.
        if (!dstDuration(configSearchKeyList, "timeSlot").isNullOrEmpty()) {
            if (!timeSlot.isNullOrEmpty()) {
                getJSHierarchy(
                    arrayOf<Any?>(configSearchKeyList, "timeSlot", timeSlot, false, "", 4, null),
                    57188814, -57188804, 4
                )
            } else {
                removeSearchKeysByName(configSearchKeyList, "timeSlot")
            }
        }
        if (seat != null) {
            getJSHierarchy(
                arrayOf<Any?>(configSearchKeyList, "seat", seat.toString(), false, "", 4, null),
                57188814, -57188804, 4
            )
        }
        if (period != null) {
            getJSHierarchy(
                arrayOf<Any?>(configSearchKeyList, "period", period.toString(), false, "", 4, null),
                57188814, -57188804, 4
            )
        }
        return configSearchKeyList
    }

    @JvmStatic
    fun getAuthRequestContext(key: String, isInit: Boolean, mask: Int, marker: Any?): List<*> {
        var init = isInit
        // Bit 1 of the mask asks for the default flag
        if ((mask and 1) != 0) {
            init = true
        }
        return getPercentDownloaded(key, init)
    }

    // The search-key helpers this object calls by short names (SearchKeyUtils holds them), and the
    // obfuscator's router.

    @JvmStatic
    private fun getJSHierarchy(list: List<SearchKeyInfo>): List<SearchKeyInfo> = with(SearchKeyUtils) { list.getJSHierarchy() }

    /** 6 for a district or landmark condition, 5 for any other. */
    @JvmStatic
    fun getJSHierarchy(key: String): Int = with(SearchKeyUtils) { key.getJSHierarchy() }

    /** "key=a,b" as "key=a" and "key=b". */
    @JvmStatic
    private fun setCustomHttpHeaders(key: String): List<String> = with(SearchKeyUtils) { key.setCustomHttpHeaders() }

    @JvmStatic
    private fun setCustomHttpHeaders(key: String, isSelect: Boolean, map: MutableMap<String, List<String>>) =
        SearchKeyUtils.setCustomHttpHeaders(key, isSelect, map)

    @JvmStatic
    private fun setCustomHttpHeaders(map: Map<String, List<String>>): MutableMap<String, String> =
        SearchKeyUtils.setCustomHttpHeaders(map)

    @JvmStatic
    private fun isCompatVectorFromResourcesEnabled(searchKey: String): String? =
        SearchKeyUtils.isCompatVectorFromResourcesEnabled(searchKey)

    /** Whether the list holds a selected, non-blank condition of the key. */
    @JvmStatic
    private fun isCompatVectorFromResourcesEnabled(list: List<SearchKeyInfo>, key: String): Boolean =
        with(SearchKeyUtils) { list.isCompatVectorFromResourcesEnabled(key) }

    /** The single-choice overload: the key's conditions are replaced by the new one. */
    @JvmStatic
    private fun isCompatVectorFromResourcesEnabled(
        list: MutableList<SearchKeyInfo>,
        key: String,
        isInit: Boolean,
        from: String,
        mask: Int,
        marker: Any?
    ): MutableList<SearchKeyInfo> = getPercentDownloaded(list, key, if ((mask and 2) != 0) false else isInit, from)

    @JvmStatic
    private fun dstDuration(list: List<SearchKeyInfo>, key: String): String? = with(SearchKeyUtils) { list.dstDuration(key) }

    /** Keys that hold one value at a time: a new value replaces the old one. */
    @JvmStatic
    private fun isSingleChoiceKey(keyName: String): Boolean = SINGLE_CHOICE_KEYS.any { it.equals(keyName, true) }

    private val SINGLE_CHOICE_KEYS = listOf(
        "sortBy", "OfferSort", "FilterType", "withinDistance", "geo", "regionId", "bookingDate",
        "timeSlot", "seat", "period", "rows", "startAt", "whatwhere", "keyword", "bookmarkedOnly"
    )

    /** The conditions parsed from "key=a,b", selected. */
    @JvmStatic
    private fun getPercentDownloaded(key: String, isInit: Boolean): List<SearchKeyInfo> =
        setCustomHttpHeaders(key).map { SearchKeyInfo(it, true, isInit) }

    /** The obfuscator's router: selector (first + second) 10 sets a key (see scheduleImpl). */
    @JvmStatic
    fun getJSHierarchy(os: Array<out Any?>, first: Int, second: Int, third: Int): Any? =
        if (first + second == 10) scheduleImpl(os as Array<Any?>) else SearchKeyUtils.dispatch(os, first, second, third)
}
