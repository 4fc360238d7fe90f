/*
 * A recycler item that inflates a data-bound filter row and fills its two linear layouts from a
 * list model's filter bar options, using the supplied setupFilterList function. createViewHolder
 * produces the holder that onBindViewHolder later casts back.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.Sr1ListPoiModel

class ConfirmButton3(
    private val sr1ListPoiModel: Sr1ListPoiModel,
    private val setupFilterList: (List<FilterBarOptionModel>, Sr1ListPoiModel.SearchHeaderModel, ViewGroup, List<ViewGroup>) -> Unit
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): NorviTixRecyclerViewHolder {
        return inflateViewHolder(parent)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_filter_row
    }

    /**
     * Always returns null, so onCreateViewHolder yields no holder; only createViewHolder builds
     * one.
     */
    protected fun wrapViewHolder(bindingView: View): FilterRowViewHolder? {
        return null
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder? {
        return wrapViewHolder(view)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds only for holders built by inflateViewHolder; any other holder type throws
        // ClassCastException.
        bindFilterRow(holder as ConfirmButton3.FilterRowViewHolder)
    }

    fun inflateViewHolder(parent: ViewGroup): FilterRowViewHolder {
        val giveBind =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(), parent, false) as LayoutFilterRowBinding
        return FilterRowViewHolder(giveBind)
    }

    protected fun bindFilterRow(viewHolder: FilterRowViewHolder) {
        // Fixed options go into the first layout and the rest into the second, and both calls also
        // receive the pair of layouts.
        setupFilterList(sr1ListPoiModel.filterBarOptions.filter { it.fixed }, sr1ListPoiModel.searchHeader, viewHolder.getBinding().firstLinearLayout, arrayListOf(viewHolder.getBinding().firstLinearLayout, viewHolder.getBinding().secondLinearLayout))
        setupFilterList(sr1ListPoiModel.filterBarOptions.filter { !it.fixed }, sr1ListPoiModel.searchHeader, viewHolder.getBinding().secondLinearLayout, arrayListOf(viewHolder.getBinding().firstLinearLayout, viewHolder.getBinding().secondLinearLayout))
    }

    class FilterRowViewHolder(private val binding: LayoutFilterRowBinding) : NorviTixRecyclerViewHolder(binding.root) {
        fun getBinding(): LayoutFilterRowBinding {
            return binding
        }
    }
}
