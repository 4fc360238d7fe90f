/*
 * Matches the bookmarkedOnly key (case ignored) only while excludeBookmarked is false. When it is
 * true, no key matches.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal class NotBookmarkedOnlyFilter(private val excludeBookmarked: Boolean) : (SearchKeyInfo) -> Boolean {
    override fun invoke(key: SearchKeyInfo) = !excludeBookmarked &&
            SearchKeyUtils.getKeyName(key.searchKey).equals("bookmarkedOnly", true)
}
