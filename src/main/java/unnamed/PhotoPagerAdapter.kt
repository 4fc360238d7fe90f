/*
 * ViewPager adapter that shows one page per menu item, loading each item's first door photo
 * center-cropped with rounded corners. instantiateItem builds a page through bindPhotoView, adds
 * it to the container and routes taps to the optional listener through onPhotoClicked. destroyItem
 * removes the page again. Each page view is its own key object.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel

internal class PhotoPagerAdapter(private val items: List<BookingMenuModel>, private val itemClickListener: ItemClickListener<BookingMenuModel>?, private val context: Context) : PagerAdapter() {
    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Identity holds because instantiateItem returns the page view itself as the key.
        return view === o
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Always passes null, so every page is freshly inflated and the tag-reuse branch is not
        // used from here.
        val photoView = bindPhotoView(null, position)
        container.addView(photoView)
        photoView?.setOnClickListener { v -> onPhotoClicked(this, position, v) }
        return photoView ?: ImageView(context)
    }

    private fun bindPhotoView(view: View?, position: Int): View? {
        var view = view
        val holder: PhotoViewHolder?
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_menu_main_photo, null)
            holder = view?.let { PhotoViewHolder(it) }
            if (view != null) {
                // Keeping the holder in the tag lets a view passed back in reuse it through the
                // else branch.
                view.tag = holder
            }
        } else {
            holder = view.tag as PhotoViewHolder
        }

        if (holder != null) {
            val imageView = holder.imageView
            if (imageView != null) {
                // getDimension returns pixels, which toInt truncates. For example, 8dp at density
                // 2.0 gives 16.0 and then 16.
                val radius = imageView.resources.getDimension(R.dimen.image_corner_8dp)

                // With no door photos, firstOrNull passes a null URL to Glide. The image is
                // cropped before its corners are rounded.
                Glide.with(this.context).load(this.items[position]?.doorPhotos?.firstOrNull()?.url).transform(CenterCrop(), RoundedCorners(radius.toInt())).into(imageView)
            }
        }

        return view
    }

    inner class PhotoViewHolder(view: View) {
        /**
         * The non-null cast throws if the layout lacks im_photo, so after construction this field
         * is never null.
         */
        val imageView: ImageView? = view.findViewById<View>(R.id.im_photo) as ImageView
    }

    companion object {
        /**
         * Does nothing without a listener. Otherwise it reports the item at this position, the
         * position and the tapped view.
         */
        private fun onPhotoClicked(listener: PhotoPagerAdapter, position: Int, v: View) {
            if (listener.itemClickListener != null) {
                listener.itemClickListener.onItemClicked(listener.items[position], position, v)
            }
        }
    }
}
