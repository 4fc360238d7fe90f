/*
 * Predicate that matches keys whose searchKey starts with "regionId=", ignoring case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object RegionIdFilter : (SearchKeyInfo) -> Boolean {
    override fun invoke(key: SearchKeyInfo) = key.searchKey.startsWith("regionId=", true)
}
