/*
 * Predicate that matches keys whose searchKey starts with "FilterType=", ignoring case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object FilterTypePredicate : (SearchKeyInfo) -> Boolean {
    override fun invoke(key: SearchKeyInfo) = key.searchKey.startsWith("FilterType=", true)
}
