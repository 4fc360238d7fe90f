/*
 * Represents one showcase item as a recycler list entry. Each new view holder inflates a
 * data-bound layout with its own fresh HomeShowcaseItemViewModel. On bind, the click listener and
 * item model are pushed into that view model's LiveData fields. The binding takes its lifecycle
 * owner from the view's context, so LiveData changes reach the layout only when that context is a
 * LifecycleOwner.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.network.models.HomePagePoiModelRoot
import com.norvitix.android.ui.activity.home.viewmodel.HomeShowcaseItemViewModel

class ShowcaseItemAdapter(
    private val clickListener: View.OnClickListener,
    private val itemModel: HomePagePoiModelRoot.HomePagePoiModel.ItemModel,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun getLayoutId(): Int = R.layout.layout_home_showcase_item

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder =
        ViewHolder(LayoutHomeShowcaseItemBinding.inflate(
            LayoutInflater.from(view.context), view as? ViewGroup, false
        ).apply {
            lifecycleOwner = view.context as? LifecycleOwner
            viewModel = HomeShowcaseItemViewModel()
        })

    /**
     * Assumes the holder came from onCreateViewHolder here; any other holder type fails the cast.
     */
    override fun onBindViewHolder(incompatible: NorviTixRecyclerViewHolder) {
        (incompatible as ViewHolder).bind(clickListener, itemModel)
    }

    inner class ViewHolder(private val binding: LayoutHomeShowcaseItemBinding) : NorviTixRecyclerViewHolder(binding.getRoot()) {
        fun bind(listener: View.OnClickListener, model: HomePagePoiModelRoot.HomePagePoiModel.ItemModel) {
            // When the binding has no view model, the ?. calls skip these updates.
            binding.viewModel?.clickListener?.value = listener
            binding.viewModel?.item?.value = model
        }
    }
}
