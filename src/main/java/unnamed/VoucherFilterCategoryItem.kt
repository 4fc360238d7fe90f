/*
 * Recycler item that shows a data-bound voucher filter bar. The constructor captures the count,
 * options, selections and two click listeners. onCreateViewHolder inflates the layout with a fresh
 * view model per holder, and onBindViewHolder pushes this item's values into that view model's
 * LiveData. The layout reacts to those values rather than to direct view calls.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.offers.voucher.VoucherFilterCategoryBarViewModel

class VoucherFilterCategoryItem(
    private val displayCount: Int,
    private val filterBarOptions: List<FilterBarOptionModel>,
    private val hideAndSelectedSearchOptions: List<HideAndSelectedSearchOptionModel>,
    private val onFilterClickListener: View.OnClickListener,
    private val onCategoryClickListener: View.OnClickListener,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId(): Int = R.layout.layout_voucher_filter_category_view_item

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder = inflateHolder(view)

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast only holds for holders created by inflateHolder; any other holder type throws
        // ClassCastException.
        bindHolder(holder as CategoryHolder)
    }

    protected fun inflateHolder(view: View): CategoryHolder {
        val inflater = LayoutInflater.from(view.context)
        // If the given view is not a ViewGroup, the parent passed is null; the result is never
        // attached here.
        val binding = LayoutVoucherFilterCategoryViewItemBinding.inflate(
            inflater, view as? ViewGroup, false)
        // Each holder gets its own view model. The category listener is set here at inflate
        // time and again on every bind, as is the filter listener.
        val model = VoucherFilterCategoryBarViewModel()
        model.mClickListener = onCategoryClickListener
        binding.viewModel = model
        // Becomes null when the context is not a LifecycleOwner.
        binding.lifecycleOwner = view.context as? LifecycleOwner
        return CategoryHolder(binding)
    }

    protected fun bindHolder(holder: CategoryHolder) {
        // Every write uses safe calls, so with no view model the whole bind does nothing.
        holder.binding.viewModel?.mClickListener = onCategoryClickListener
        // Set before bindData, because filterResult reads the selection only when filterOptions
        // changes.
        holder.binding.viewModel?.selectedSearchOptions?.value = hideAndSelectedSearchOptions
        holder.bindData(displayCount, onFilterClickListener, filterBarOptions)
    }

    inner class CategoryHolder(val binding: LayoutVoucherFilterCategoryViewItemBinding) :
        NorviTixRecyclerViewHolder(binding.root) {
        init {
            // Set once per holder, horizontal and not reversed, so rebinding keeps the same layout
            // manager.
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        }

        fun bindData(
            displayCount: Int,
            onFilterClickListener: View.OnClickListener,
            filterBarOptions: List<FilterBarOptionModel>,
        ) {
            binding.viewModel?.clickListenerLiveData?.value = onFilterClickListener
            // The raw displayCount is written as is, with no range check.
            binding.viewModel?.visibilityState?.value = displayCount
            // The selected search options are set by bindHolder from the bound item.
            binding.viewModel?.filterOptions?.value = filterBarOptions
        }
    }

    companion object {
        const val VIEW_TYPE = 8
    }
}
