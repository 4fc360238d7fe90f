/*
 * Shows a filter bar's options as a row of images. ListAdapter diffs each submitted list against
 * the previous one on a background thread using DIFF, then dispatches only the changed positions.
 * Each new holder gets a bare ImageView, and binding loads the option's icon into it with Glide.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norvitix.android.network.models.FilterBarOptionModel

/**
 * The SR1 filter bar's icon row (Sr1FilterBarBaseFragment.setupFilterIcons submits the bar's
 * options): one image per option, loaded from the option's icon url.
 */
class FilterIconAdapter : ListAdapter<FilterBarOptionModel, FilterIconAdapter.IconViewHolder>(DIFF) {

    class IconViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Each holder gets a new ImageView with no layout params, so the RecyclerView's layout manager
     * supplies the defaults.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder =
        IconViewHolder(ImageView(parent.context))

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        /**
         * Glide cancels any earlier request on a recycled view, so the image cannot show a
         * previous option's icon once this load finishes.
         */
        Glide.with(holder.imageView).load(getItem(position).icon).into(holder.imageView)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FilterBarOptionModel>() {
            // Identity is the searchKey, so an option whose other fields change is rebound in
            // place instead of being removed and inserted.
            override fun areItemsTheSame(oldItem: FilterBarOptionModel, newItem: FilterBarOptionModel) =
                oldItem.searchKey == newItem.searchKey

            // This relies on FilterBarOptionModel's equals; any difference it detects triggers a
            // rebind of that position.
            override fun areContentsTheSame(oldItem: FilterBarOptionModel, newItem: FilterBarOptionModel) =
                oldItem == newItem
        }
    }
}
