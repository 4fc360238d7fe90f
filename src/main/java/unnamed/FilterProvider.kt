/*
 * Contract for loading filter items asynchronously, reporting the list or an error, and selecting
 * one through a callback.
 */
package unnamed

import com.volcengine.ck.res.bean.FilterItem

interface FilterProvider {
    fun getFilterList(
        onLoaded: ((List<FilterItem>) -> Unit)? = null,
        onError: ((Int, String) -> Unit)? = null
    )

    fun selectFilter(filterItem: FilterItem, callback: FilterCallback<FilterItem>)
}
