/*
 * Supplies one recycler list row that shows a filter-bar option and its icon. The holder is built
 * from a data-binding layout whose view model gets the click listener and listing flag once, at
 * creation. Binding then pushes the option into that view model and loads its icon through Glide
 * as a bitmap. The loaded bitmap's width decides the view model's wide-icon flag.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel

class FilterIconItemBinder(
        private val filterBarOption: FilterBarOptionModel?,
        private val onClickListener: View.OnClickListener?,
        private val isFromOrPayThemeListing: Boolean? = false): NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) =
            bindHolder(holder as FilterIconViewHolder)
    override fun getLayoutId() = R.layout.layout_theme_list_filter_item_complex
    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder = buildItemHolder(view)

    protected fun buildItemHolder(view: View): FilterIconViewHolder {
        val binding = LayoutThemeListFilterItemComplexBinding.inflate(LayoutInflater.from(view.context),
                view as? ViewGroup, false).apply {
            viewModel = TakeawayListFilterIconViewModel(view.context).apply {
                clickListener.value = onClickListener
                fromOrPayThemeListing.value = isFromOrPayThemeListing
            }
            // Stays null when the context is not a LifecycleOwner.
            lifecycleOwner = view.context as? LifecycleOwner
        }
        return FilterIconViewHolder(binding)
    }

    inner class FilterIconViewHolder(val binding: LayoutThemeListFilterItemComplexBinding): NorviTixRecyclerViewHolder(binding.root) {
        fun bind(model: FilterBarOptionModel?) {
            binding.viewModel?.filterBarOption?.value = model
            // Reset before loading so a recycled row never keeps the previous option's wide flag;
            // with no icon URL it stays false.
            binding.viewModel?.isWideIcon?.value = false
            val glide = Glide.with(binding.root).asBitmap()
            model?.icon?.let { iconUrl ->
                glide.load(iconUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // If the row was rebound to another option before this bitmap arrived, the
                        // stale result is dropped.
                        if (binding.viewModel?.filterBarOption?.value !== model) return
                        // Only an exact match counts: width 104 gives true, 103 or 208 give false.
                        binding.viewModel?.isWideIcon?.value = resource.width == 104
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }
    }

    /**
     * Always binds the option captured in the constructor.
     */
    protected fun bindHolder(holder: FilterIconViewHolder) = holder.bind(filterBarOption)
}
