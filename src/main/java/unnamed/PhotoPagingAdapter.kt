package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.PhotoModel

/**
 * The premium sub-POI page's paged photo grid (PremiumMenuSubPoiFragment): square
 * item_premium_menu_sub_poi_photo cells, three to a row, each tap handed to onItemClick with the
 * photo, its position and the tapped view.
 */
class PhotoPagingAdapter(private val onItemClick: (PhotoModel, Int, View?) -> Unit) :
    PagingDataAdapter<PhotoModel, PhotoPagingAdapter.PhotoViewHolder>(object : DiffUtil.ItemCallback<PhotoModel>() {
        override fun areItemsTheSame(oldItem: PhotoModel, newItem: PhotoModel) = oldItem.photoId == newItem.photoId

        override fun areContentsTheSame(oldItem: PhotoModel, newItem: PhotoModel) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemPremiumMenuSubPoiPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        // Cell side in dp: a third of the screen width.
        binding.setCount(DisplayUtils.pxToDp(DisplayUtils.getScreenWidth(parent.context) / 3).toInt())
        binding.setListener(PhotoItemListener { photo, index, view ->
            if (photo != null && index != null) onItemClick(photo, index, view)
        })
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.binding.setPhoto(getItem(position))
        holder.binding.setIndex(position)
        holder.binding.executePendingBindings()
    }

    class PhotoViewHolder(val binding: ItemPremiumMenuSubPoiPhotoBinding) : RecyclerView.ViewHolder(binding.root)
}
