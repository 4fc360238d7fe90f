/*
 * Recycler item for one photo. It inflates a data-binding layout into a PhotoViewHolder, then on
 * bind hands the photo, the optional list and the holder's adapter position to the binding,
 * applying them at once.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel

class PhotoItemBinder(val photo: PhotoModel, val list: ItemList<PhotoModel>?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The cast assumes the holder came from onCreateViewHolder. A non-null holder of another
        // type throws ClassCastException here.
        bind(holder as PhotoViewHolder?)
    }

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder {
        return inflateViewHolder(view)
    }

    protected fun inflateViewHolder(view: View?): PhotoViewHolder {
        // The passed view serves as the parent. If it is not a ViewGroup the parent is null, and
        // attachToRoot is false either way.
        val binding = ItemPremiumMenuSubPoiPhotoBinding.inflate(LayoutInflater.from(view?.context), view as? ViewGroup, false)
        // Left null when the context is not a LifecycleOwner.
        binding.lifecycleOwner = view?.context as? LifecycleOwner
        return PhotoViewHolder(binding)
    }

    protected fun bind(holder: PhotoViewHolder?) {
        holder?.bindData(photo, list)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_premium_menu_sub_poi_photo;
    }
    inner class PhotoViewHolder(val binding: ItemPremiumMenuSubPoiPhotoBinding) : NorviTixRecyclerViewHolder(binding.root) {
        fun bindData(model: PhotoModel?, list: ItemList<PhotoModel>?) {
            binding.photo = model
            binding.photoList = list
            // Read at bind time. executePendingBindings then applies all three values immediately
            // rather than on the next frame.
            binding.position = adapterPosition
            binding.executePendingBindings()
        }
    }

    companion object {
        const val PHOTO_LIMIT = 8
    }
}
