/*
 * Binds MediaItem thumbnails with Glide and answers every per-item metadata query by delegating to
 * MediaSources.DEFAULT_SOURCE. All constructor arguments pass unchanged to MediaBinder, so
 * selection, visibility and the select callback behave as that base class defines. Only the image
 * loading in bindUri is specific to this type.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

open class ImageBinder(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    faceImageBinder: ItemBinder? = null,
    container: ViewGroup? = null,
    selectable: Boolean = false,
    items: List<Any> = emptyList(),
    isSelectedProvider: ((Any, Any) -> Any)? = null,
    isVisibleProvider: ((Any) -> Any)? = null,
    onSelect: () -> Any
) : MediaBinder<MediaItem>(
    context,
    lifecycleOwner,
    faceImageBinder,
    container,
    selectable,
    items,
    isSelectedProvider,
    isVisibleProvider,
    onSelect
) {
    /**
     * Every item getter below reads from this one source, so replacing it changes all item
     * metadata at once.
     */
    private val mDefProvider: MediaSources.ScalarSource = MediaSources.DEFAULT_SOURCE
    override fun bindUri(uri: Uri) {
        // A null thumbnail view ends binding without loading anything.
        val imageView = getThumbnailView() as ImageView? ?: return
        // Load the image only once per view
        if (!VisibilityHelper.isVisible(imageView)) {
            VisibilityHelper.setVisibleOrGone(imageView, true)
            // RGB_565 drops alpha and uses half the memory per pixel of ARGB_8888; centerCrop
            // fills the view and crops the overflow.
            val options: RequestOptions = RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop()
            val context: Context = imageView.context
            // Glide.with(context) ties the request to the lifecycle of the view's context.
            Glide.with(context).load(uri).apply(options).into(imageView)
        }
    }

    override fun isEnabled(item: MediaItem): Boolean {
        return mDefProvider.isEnabled(item)
    }

    override fun getCount(item: MediaItem): Int {
        return mDefProvider.getCount(item)
    }

    override fun getUri(item: MediaItem): Uri {
        return mDefProvider.getUriOf(item)
    }

    override fun getId(item: MediaItem): Long {
        return mDefProvider.getId(item)
    }

    override fun getTitle(item: MediaItem): String {
        return mDefProvider.getTitle(item)
    }

    override fun getSubtitle(item: MediaItem): String {
        return mDefProvider.getSubtitle(item)
    }

    override fun getLabel(item: MediaItem): String {
        return mDefProvider.getLabel(item)
    }

    override fun getDuration(item: MediaItem): Long {
        return mDefProvider.getDuration(item)
    }

    override fun getIndex(item: MediaItem): Int {
        return mDefProvider.getIndex(item)
    }
}
