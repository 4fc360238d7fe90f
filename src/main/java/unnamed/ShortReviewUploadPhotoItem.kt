/*
 * Recycler item that shows one picked photo file as a square thumbnail in the short-review upload
 * list. inflateHolder inflates the data-binding layout, keeps that binding in the item and uses
 * the parent's context as lifecycle owner. createHolder reuses the stored binding, so it must run
 * after inflateHolder. Binding casts the holder to BookmarkHolder and loads the photo's file path.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.uploadPhoto.IImageLoader
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.norvitix.android.ui.activity.widget.NetworkImageView

class ShortReviewUploadPhotoItem(private val photoItem: PhotoItem, private val handler: Handler?, private val bizCode: IImageLoader?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Reading this before inflateHolder has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemShortReviewUploadPhotoBinding

    // Edge length the photo thumbnail is resized to
    val imageSize = CommonUtils.dispatch(
            arrayOf<Any>(
                    (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext,
                    90),
            -1099337556, 1099337559, 90) as Int

    override fun createViewHolder(parent: ViewGroup): NorviTixRecyclerViewHolder {
        return inflateHolder(parent)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // Throws ClassCastException for any holder that is not a BookmarkHolder.
        bindHolder((holder as BookmarkHolder))
    }

    override fun onCreateViewHolder(itemView: View?): NorviTixRecyclerViewHolder {
        return createHolder(itemView)
    }

    protected fun createHolder(itemView: View?): BookmarkHolder {
        // Ignores itemView and wraps the binding stored by inflateHolder.
        return BookmarkHolder(binding)
    }

    fun inflateHolder(parent: ViewGroup?): BookmarkHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent?.context), getLayoutId(), parent, false)

        this.binding = binding as ItemShortReviewUploadPhotoBinding
        (binding as ItemShortReviewUploadPhotoBinding).lifecycleOwner = parent?.context as? LifecycleOwner

        return BookmarkHolder(this.binding)
    }

    protected fun bindHolder(holder: BookmarkHolder) {
        holder.bindItem(photoItem)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_short_review_upload_photo
    }

    inner class BookmarkHolder(val binding: ItemShortReviewUploadPhotoBinding) : NorviTixRecyclerViewHolder(binding.root) {

        fun bindItem(item: PhotoItem) {
            // A null path skips loading the image, but the tag below is still written with that
            // null.
            if (item.getFilePath() != null) {
                binding.photoImage
                        .uriType(NetworkImageView.UriType.file)
                        .fit()
                        .resize(imageSize, imageSize)
                        .loadImageUrl(item.getFilePath())
            }

            binding.photoImage.setTag(R.id.img_holder, item.getFilePath())
            // Applies the pending binding changes now instead of on the next frame, so the bound
            // row is up to date as soon as binding returns.
            binding.executePendingBindings()
        }
    }
}
