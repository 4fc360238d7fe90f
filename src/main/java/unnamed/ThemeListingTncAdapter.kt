/*
 * A list item that shows one optional PhotoModel. onCreateViewHolder data-binds the item view and
 * attaches a fresh ThemeListingTncViewModel. onBindViewHolder then pushes the banner into that
 * view model's photoModel. Each holder gets its own view model instance.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.ThemeListingTncViewModel

class ThemeListingTncAdapter(private val banner: PhotoModel?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // Assumes the holder came from this item's onCreateViewHolder, since any other holder type
        // throws ClassCastException.
        val tnc = holder as ThemeListingTncHolder
        bind(tnc)
    }

    override fun onCreateViewHolder(itemView: View): NorviTixRecyclerViewHolder {
        return createHolder(itemView)
    }

    protected fun createHolder(itemView: View): ThemeListingTncHolder {
        // If binding fails, the holder keeps a null binding and bindModel then does nothing.
        var binding = DataBindingUtil.bind<LayoutThemeListingTncItemBinding>(itemView)
        if (binding != null) {
            // The lifecycle owner is set only when the context is a LifecycleOwner; otherwise it
            // is null.
            binding.setLifecycleOwner(itemView.context as? LifecycleOwner)
            binding.setViewModel(ThemeListingTncViewModel())
        }
        return ThemeListingTncHolder(binding)
    }

    protected fun bind(holder: ThemeListingTncHolder) {
        holder.bindModel(this.banner)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_theme_listing_tnc_item
    }

    inner class ThemeListingTncHolder(private val binding: LayoutThemeListingTncItemBinding?) : NorviTixRecyclerViewHolder(binding?.root) {
        fun bindModel(model: PhotoModel?) {
            // Sets the value through LiveData-style value, so the call must run on the main
            // thread.
            binding?.getViewModel()?.photoModel?.value = model
        }
    }

    companion object {
        const val ITEM_SPAN = 8
    }
}
