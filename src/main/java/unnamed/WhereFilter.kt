/*
 * Predicate that matches keys whose searchKey starts with "whatwhere=", ignoring case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object WhereFilter : (SearchKeyInfo) -> Boolean {
    override fun invoke(key: SearchKeyInfo) = key.searchKey.startsWith("whatwhere=", true)
}
