/*
 * Splits a key's searchKey at each "&", so "a&b" gives ["a", "b"].
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

internal object SplitSearchKey : Function1<SearchKeyInfo, List<String>> {
    override fun invoke(info: SearchKeyInfo): List<String> {
        return info.searchKey.split("&")
    }
}
