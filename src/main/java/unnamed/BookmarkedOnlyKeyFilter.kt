/*
 * Predicate that matches a bookmarkedOnly key (prefix compared ignoring case) only when valOf,
 * called on that key, returns a string equal to "false" ignoring case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object BookmarkedOnlyKeyFilter : Function1<SearchKeyInfo, Boolean> {
    override fun invoke(info: SearchKeyInfo) =
            info.searchKey.keyPrefixOf().equals("bookmarkedOnly", true)
                    && (valOf(arrayOf<Any?>(info.searchKey), 163603822, -163603814, System.currentTimeMillis().toInt()) as String?)
                    .equals("false", true)

}
