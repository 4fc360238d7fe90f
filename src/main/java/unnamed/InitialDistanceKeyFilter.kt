/*
 * Predicate that selects initial, non-suggest keys that are neither withinDistance= nor
 * bookmarkedOnly= keys and whose prefix is not tmReservation; every text test ignores case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object InitialDistanceKeyFilter : Function1<SearchKeyInfo, Boolean> {
    override fun invoke(info: SearchKeyInfo) =
            info.isInitialKey && !info.isSuggestKey &&
                    !info.searchKey.startsWith("withinDistance=", true) &&
                    !info.searchKey.startsWith("bookmarkedOnly=", true) &&
                    !info.searchKey.keyPrefixOf().equals("tmReservation", true)
}
