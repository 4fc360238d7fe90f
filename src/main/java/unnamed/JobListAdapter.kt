package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.sr2.job.Sr2JobListViewModel

/**
 * Recycler item that shows a job list in a horizontal grid.
 *
 * @property bindValue The value handed to the item's binding.
 */
class JobListAdapter (
        private val bindValue: Int = 0,
        firstSetting: Int,
        secondSetting: Int,
        clickListener: View.OnClickListener,
        stats: JobCallback,
        private val callback: ImageLoadingTimeControllerListener<JobListAdapter>
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Span counts for the horizontal grid, where the span count is the number of rows.
     */
    companion object {
        const val ONE_ROW = 1
        const val TWO_ROWS = 2
        const val ITEM_TYPE = 8
    }

    /**
     * One view model per item. The settings are applied here, before load() is ever called.
     */
    private val viewModel = Sr2JobListViewModel(clickListener, stats).apply {
        poiId = secondSetting
    }

    lateinit var binding: ItemSr2JobListBinding
    private lateinit var decoration: LineDividerDecoration

    /**
     * The holder is expected to be the ItemViewHolder made by onCreateViewHolder. Any other type
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        bindHolder(holder as ItemViewHolder?)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return inflateViewHolder(view)
    }

    /**
     * Inflates the binding and creates the view holder.
     */
    protected fun inflateViewHolder(view: View): JobListAdapter.ItemViewHolder {
        // A new decoration is made on each inflate. The update callback adds and removes this same
        // instance.
        decoration = LineDividerDecoration(view.context)
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(view.context),
                getLayoutId(),
                view.parent as ViewGroup,
                false)
        // The context must be a LifecycleOwner, or this cast throws.
        binding.setLifecycleOwner(view.context as LifecycleOwner)
        binding.setViewModel(viewModel)

        // change the number of rows based on the result count
        viewModel.onSuccess = {
            val recyclerView = binding.recyclerView

            val value = viewModel.jobList.value
            // A null list or null data counts as zero results, which gives one row.
            val resultCount = value?.data?.size ?: 0

            // one row for up to three results, two rows otherwise
            val spanCount = if (resultCount in  0..3) ONE_ROW else TWO_ROWS

            // horizontal grid, so the span count is the number of rows
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount, RecyclerView.HORIZONTAL, false)

            // The decoration is added only when the view has none yet, so repeated updates don't
            // stack copies.
            if (spanCount == TWO_ROWS) {
                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(decoration)
            } else {
                recyclerView.removeItemDecoration(decoration)
            }
        }

        // lets the view model ask for this item to be removed
        viewModel.onFailure = this::removeSelf

        // Loading starts after both callbacks are set, so the first update reaches them.
        viewModel.loadJobs()

        return ItemViewHolder(binding)
    }

    /**
     * Hands this item to [callback].
     */
    private fun removeSelf() {
        callback.onCallback(this)
    }

    /**
     * Binds [bindValue] and the view model to the view holder, if there is one.
     */
    protected fun bindHolder(holder: ItemViewHolder?) {
        // With a null holder nothing is bound.
        holder?.bind(bindValue)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_sr2_job_list
    }

    /**
     * ViewHolder for the [JobListAdapter]
     */
    inner class ItemViewHolder (val binding: ItemSr2JobListBinding
    ) : NorviTixRecyclerViewHolder(binding.root) {

        /**
         * Sets [value] and the view model on the binding.
         */
        fun bind(value: Int) {
            binding.setValue(value)
            binding.setViewModel(viewModel)
        }
    }
}
