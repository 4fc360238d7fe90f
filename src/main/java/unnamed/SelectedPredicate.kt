/*
 * Predicate that matches keys whose isSelect flag is true.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object SelectedPredicate : (SearchKeyInfo) -> Boolean {
    override fun invoke(key: SearchKeyInfo) = key.isSelect
}
