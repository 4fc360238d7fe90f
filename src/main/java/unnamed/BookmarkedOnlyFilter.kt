/*
 * Matches the bookmarkedOnly key (case ignored), but only when the value that
 * SearchKeyUtils.dispatch returns for that key equals "false", also ignoring case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object BookmarkedOnlyFilter : (SearchKeyInfo) -> Boolean {
    override fun invoke(key: SearchKeyInfo): Boolean {
        return SearchKeyUtils.getKeyName(key.searchKey).equals("bookmarkedOnly", true) &&
                (SearchKeyUtils.dispatch(arrayOf<Any?>(key.searchKey), 163603822, -163603814, System.currentTimeMillis().toInt()) as String).equals("false", true)
    }
}
