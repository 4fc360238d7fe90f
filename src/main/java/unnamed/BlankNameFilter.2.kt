/*
 * Predicate that matches search keys whose name is empty or only whitespace.
 */
package unnamed

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

internal object BlankNameFilter : (SearchKeyInfo) -> Boolean {
    override fun invoke(key: SearchKeyInfo) = key.name.isBlank()
}
