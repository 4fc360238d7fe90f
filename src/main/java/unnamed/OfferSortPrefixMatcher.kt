/*
 * Predicate that matches search keys starting with "OfferSort=", ignoring case, so
 * "offersort=price" also matches.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object OfferSortPrefixMatcher : Function1<SearchKeyInfo, Boolean> {
    override fun invoke(info: SearchKeyInfo) =
            info.searchKey.startsWith("OfferSort=", true)
}
