/*
 * Shows album media in a video cell. Binding only loads the cover image, while size, text, timing,
 * URI and enabled state are answered per item by a resolver instead of being stored in the holder.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.volcengine.ck.album.R

/**
 * Video item holder: loads the cover with rounded corners and reads the item's values
 * through the shared video resolver.
 */
open class VideoItemViewHolder(itemView: View) : MediaItemViewHolder<AlbumMedia>(itemView) {

  /**
   * A single resolver answers every getter, so all values for one item follow the same video
   * rules.
   */
  private val delegate: MediaInfoResolvers.Resolver = MediaInfoResolvers.VIDEO

  override fun findCoverView(itemView: View): ImageView = itemView.findViewById(R.id.video_cover)

  override fun bindItem(item: AlbumMedia) {
    // Without layout params the override width falls back to MATCH_PARENT (-1).
    val w = coverView.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
    // The corner radius is 2 dp converted to pixels. Center crop runs first, so the corners are
    // rounded on the cropped image. Override with one argument uses that size for both width and
    // height.
    val options = RequestOptions().transform(CenterCrop(), RoundedCorners(DimenUtils.dpToPx(2.0f)))
      .override(w)
      .format(DecodeFormat.PREFER_RGB_565)
    // The cover view is cast to ImageView, so a cover of any other type throws ClassCastException
    // here.
    Glider.loadImage(item, coverView as ImageView, options)
  }

  override fun isEnabled(item: AlbumMedia): Boolean {
    return delegate.isEnabled(item)
  }

  override fun getWidth(item: AlbumMedia): Int {
    return delegate.getWidth(item)
  }

  override fun getUri(item: AlbumMedia): Uri {
    return delegate.getUriOf(item)
  }

  override fun getDelay(item: AlbumMedia): Long {
    return delegate.getDelay(item)
  }

  override fun getHeight(item: AlbumMedia): Int {
    return delegate.getHeight(item)
  }

  override fun getTitle(item: AlbumMedia): String {
    return delegate.getTitle(item)
  }

  override fun getSubtitle(item: AlbumMedia): String {
    return delegate.getSubtitle(item)
  }

  override fun getDescription(item: AlbumMedia): String {
    return delegate.getDescription(item)
  }

  override fun getDuration(item: AlbumMedia): Long {
    return delegate.getDuration(item)
  }

}
