/*
 * Predicate that matches keys beginning with "sortBy=", compared without regard to case.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object SortByKeyFilter : Function1<SearchKeyInfo, Boolean> {
    override fun invoke(info: SearchKeyInfo) =
            info.searchKey.startsWith("sortBy=", true)
}
