/*
 * Predicate that is true for a search key with a blank name, unless its key prefix is
 * tmReservation (compared ignoring case).
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object BlankNameFilter : Function1<SearchKeyInfo, Boolean> {
    override fun invoke(info: SearchKeyInfo) =
            info.name.isBlank() && !info.searchKey.keyPrefixOf().equals("tmReservation", true)
}
