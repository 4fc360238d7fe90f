package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/** Adds the condition to the list unless one with this key is there (the history of picked choices). */
fun checkAndHandleMicrosEmpty(list: MutableList<SearchKeyInfo>, searchKey: String, name: String) {
    if (list.none { it.searchKey.equals(searchKey, true) }) {
        list.add(SearchKeyInfo(searchKey, isSelect = true, name = name))
    }
}

/** Quick search's setters of a search key (see SearchKeyUtils.putSearchKey). */
object Keyword {
    /** Sets the condition given whole ("key=value") under its display name. */
    @JvmStatic
    fun setKeyWord(list: MutableList<SearchKeyInfo>, searchKey: String, name: String): MutableList<SearchKeyInfo> =
        SearchKeyUtils.putSearchKey(list, searchKey.substringBefore('='), searchKey.substringAfter('=', ""), false, name)

    @JvmStatic
    fun setKeyWordWithLabel(list: MutableList<SearchKeyInfo>, key: String, value: String, isInit: Boolean, label: String): MutableList<SearchKeyInfo> =
        SearchKeyUtils.putSearchKey(list, key, value, isInit, label)
}

/** The label of a nearby-search radius in metres. */
object SearchDistanceCategory {
    /** Only 300, 500, 1000, 1500 and 2000 have text; any other distance gives an empty string. */
    @JvmStatic
    fun getDistanceText(distance: Int): String = when (distance) {
        300 -> "300m"
        500 -> "500m"
        1000 -> "1km"
        1500 -> "1.5km"
        2000 -> "2km"
        else -> ""
    }
}
