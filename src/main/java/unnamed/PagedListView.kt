/*
 * Contract a paged RecyclerView screen implements so callers can drive its refresh and loading
 * indicators, adapter, empty state and paging.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

interface PagedListView {
    fun setRefreshing(isRefreshing: Boolean)

    fun setLoading(isLoading: Boolean)

    fun getRecyclerView(): RecyclerView

    fun <VH : RecyclerView.ViewHolder> setAdapter(adapter: ItemAdapter<VH>)

    fun showEmpty()

    fun hasItem(itemId: String): Boolean

    fun reset()

    fun loadMore()

    fun initView(type: Int, activity: FragmentActivity)
}
