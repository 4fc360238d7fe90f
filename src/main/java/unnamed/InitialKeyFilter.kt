/*
 * Predicate that selects initial keys that are not suggest keys and do not start with
 * withinDistance= or bookmarkedOnly=, ignoring case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object InitialKeyFilter : Function1<SearchKeyInfo, Boolean> {
    override fun invoke(info: SearchKeyInfo) =
            info.isInitialKey && !info.isSuggestKey &&
                    !info.searchKey.startsWith("withinDistance=", true) &&
                    !info.searchKey.startsWith("bookmarkedOnly=", true)
}
