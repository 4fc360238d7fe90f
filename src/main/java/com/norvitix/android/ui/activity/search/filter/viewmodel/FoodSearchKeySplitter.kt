package com.norvitix.android.ui.activity.search.filter.viewmodel

/**
 * Splits searchKey into multiple key strings.
 * Searchkey can has multiple key, separate with "&"
 */
internal object FoodSearchKeySplitter : (SearchKeyInfo) -> List<String> {
    /**
     * A key without "&" gives one element, and "a&&b" gives an empty middle entry.
     */
    override fun invoke(filter: SearchKeyInfo): List<String> = filter.searchKey.split("&")
}
