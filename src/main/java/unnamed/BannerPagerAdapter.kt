/*
 * Builds the pages of a looping banner from booking menu items, each page showing the item's first
 * door photo with rounded corners. onCreateViewHolder inflates the page binding. onBindViewHolder
 * turns the pager position into an index in getData() and passes the item to
 * BannerViewHolder.bind, which sets the click handler and starts the Glide load.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.ui.activity.widget.autoLoopViewPager2.BaseBannerViewPager2Adapter

class BannerPagerAdapter(
    private val listener: ItemClickListener<BookingMenuModel>,
) : BaseBannerViewPager2Adapter<BookingMenuModel, BannerPagerAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding =
            ItemBookingMenuBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        // The safe cast gives null when the context is not a LifecycleOwner, so the binding is
        // then left without a lifecycle owner.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // The listener gets this data index rather than the raw pager position.
        val realPosition = getRealPosition(position)
        holder.bind(getData()[realPosition], realPosition)
    }

    inner class BannerViewHolder(val binding: ItemBookingMenuBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookingMenuModel, position: Int) {
            // The listener receives the item, its data index and the clicked root view.
            binding.root.setOnClickListener {
                listener.onItemClicked(item, position, it)
            }
            // getDimension returns pixels as a Float, and toInt truncates any fraction.
            val cornerRadius = binding.root.context.resources.getDimension(R.dimen.image_corner_8dp)
            val corners =
                RoundedCorners(cornerRadius.toInt())
            // With null or empty doorPhotos the model is null; the same placeholder covers loading
            // and error. CenterCrop runs before RoundedCorners, so the corners are cut on the
            // cropped image.
            Glide.with(binding.root.context)
                .load(item.doorPhotos?.firstOrNull()?.url)
                .placeholder(R.drawable.premium_menu_placeholder)
                .error(R.drawable.premium_menu_placeholder)
                .transform(CenterCrop(), corners)
                .into(binding.menuImage)
        }
    }
}
