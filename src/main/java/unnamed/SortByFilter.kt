/*
 * Predicate that matches keys whose searchKey starts with "sortBy=", ignoring case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object SortByFilter : (SearchKeyInfo) -> Boolean {
    override fun invoke(key: SearchKeyInfo) = key.searchKey.startsWith("sortBy=", true)
}
