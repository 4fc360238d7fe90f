/*
 * Provides a recycler list item that shows one chart entry from a ChartItemModel and an optional
 * label. onCreateViewHolder inflates the data-binding layout and attaches a fresh
 * HomeChartItemViewModel to it. onBindViewHolder then pushes the label and the model into that
 * view model, and the bound layout reads them from there.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.ChartItemModel
import com.norvitix.android.ui.activity.home.viewmodel.HomeChartItemViewModel

class HomeChartItemAdapter(
    private val item: ChartItemModel,
    private val label: String? = null
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId() = R.layout.layout_home_chart_item

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        val binding = HomeChartItemBinding.inflate(
            LayoutInflater.from(view.context),
            view as? ViewGroup,
            false
        ).apply {
            // The owner is set only when the view's context is itself a LifecycleOwner; otherwise
            // it stays null and LiveData-backed bindings are not observed automatically.
            lifecycleOwner = view.context as? LifecycleOwner
            viewModel = HomeChartItemViewModel(
                NorviTixApplication.dispatch(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication
            )
        }

        return ChartItemViewHolder(binding)
    }

    /**
     * The cast assumes the holder came from this item's onCreateViewHolder; any other holder type
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        (holder as ChartItemViewHolder).bindItem(item)
    }

    inner class ChartItemViewHolder(val binding: HomeChartItemBinding) : NorviTixRecyclerViewHolder(binding.getRoot()) {
        fun bindItem(item: ChartItemModel) {
            // Safe calls mean neither value is stored if the binding has no view model.
            binding.viewModel?.gasn = label
            binding.viewModel?.chartItem?.value = item
        }
    }
}
