/*
 * Shows a nullable list of dish photos as RecyclerView rows inflated from DishPhotoItemBinding.
 * onCreateViewHolder inflates a row and gives it the parent's context as lifecycle owner when that
 * context is one. onBindViewHolder passes the photo, its position, the click listener and a
 * last-row flag to bind. bind fills the binding's variables, including a height scaled to screen
 * width and the adapter's thumbnailSize and totalCount, then applies them at once.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.DishPhotoModel

class PhotoAdapter(
        private val photos: List<DishPhotoModel>?,
        private val photoList: OnItemClickListener<DishPhotoModel>?,
        private val thumbnailSize: Int?,
        private val totalCount: Int?) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
    inner class PhotoViewHolder(val binding: DishPhotoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: DishPhotoModel?,
                 position: Int,
                 photoList: OnItemClickListener<DishPhotoModel>?,
                 isLast: Boolean) {
            binding.apply {
                this.model = model
                // Keeps the photo's aspect ratio, falling back to 3:2 when its size is unknown
                model?.let {
                    // Example: a screen width of 1080 and an 800 by 600 photo give 1080 * 600 /
                    // 800 = 810 px, while an unknown size gives 1080 * 2 / 3 = 720 px.
                    itemHeight = if (it.width > 0 && it.height > 0) {
                        (CommonUtils.getScreenWidth(root.context) * it.height.toFloat() / it.width).toInt()
                    } else {
                        (CommonUtils.getScreenWidth(root.context) * 2f / 3f).toInt()
                    }
                } ?: run {
                    itemHeight = (CommonUtils.getScreenWidth(root.context) * 2f / 3f).toInt()
                }
                this.photoList = photoList
                this.position = position
                this.thumbnailSize = this@PhotoAdapter.thumbnailSize
                this.totalCount = this@PhotoAdapter.totalCount
                // Uses integer division, so a 1921 px screen height yields 960.
                spacing = (CommonUtils.getScreenHeight(root.context) / 2)
                // The final row gets no end margin, and every other row gets 10 dp converted to
                // pixels.
                if(isLast) {
                    marginEnd = 0f
                }else {
                    marginEnd = CommonUtils.dpToPx(root.context, 10).toFloat()
                }
                this.isLast = isLast
                // Applies the variables now rather than on the next frame, so a recycled row is
                // measured with its new height.
                executePendingBindings()
            }
        }

    }

    private lateinit var inflatedBinding: DishPhotoItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = DishPhotoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        inflatedBinding = binding
        // as? gives null for a context that is not a LifecycleOwner, and the binding then has no
        // owner for LiveData expressions.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return PhotoViewHolder(inflatedBinding)
    }

    override fun getItemCount(): Int {
        return photos?.size ?: 0
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // A null list makes itemCount 0, so RecyclerView never binds a row with photos null;
        // isLast is true only at position itemCount - 1.
        holder.bind(photos?.get(position), position, photoList, position == itemCount - 1)
    }
}
