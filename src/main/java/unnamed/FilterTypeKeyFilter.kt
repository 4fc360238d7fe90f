/*
 * Predicate that matches search keys beginning with "FilterType=", compared ignoring case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object FilterTypeKeyFilter : Function1<SearchKeyInfo, Boolean> {
    override fun invoke(info: SearchKeyInfo) =
            info.searchKey.startsWith("FilterType=", true)
}
