/*
 * Binds a MediaFolder into a list row. The folder name and media count go into two text views. A
 * cover image is taken from the first primary media item, or else the first secondary one. The
 * cover loads only when hasSelected is false and its path differs from the previously bound cover.
 * Subclasses supply the cover view lazily through createView and the loading through setCover. The
 * image variant loads with Glide using RGB_565 decoding and centre crop.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bytedance.creativex.mediaimport.R
import com.ss.android.ugc.tools.CukaieManifest

abstract class MediaFolderViewHolder<VIEW>(itemView: View, folderClickListener: (folder: MediaFolder, index: Int) -> Unit) :
    BindableViewHolder(itemView, folderClickListener) {
    /**
     * The view is created on first access, so createView runs when setCover first uses it, not at
     * construction.
     */
    protected val view: VIEW by lazy(::createView)
    private val folderNameView: TextView = itemView.findViewById(R.id.tv_folder_name)
    private val folderSizeView: TextView = itemView.findViewById(R.id.tv_folder_size)

    override fun bindItem(item: Any?, index: Int, hasSelected: Boolean) {
        // The cast is unchecked, so any item that is not a MediaFolder throws ClassCastException.
        bind(item as MediaFolder, index, hasSelected)
    }

    protected fun getFolderNameView() = folderNameView

    protected fun getFolderSizeView() = folderSizeView

    protected open fun bind(folder: MediaFolder, index: Int, hasSelected: Boolean) {
        folderNameView.text = folder.getName()
        folderSizeView.text = "${
            MediaFolderExt.getMediaCount(
                folder
            )
        }"
        if (!hasSelected) {
            // Only reload the cover when its path differs from the previously bound folder's cover
            val oldCover = (getCurrentItem() as MediaFolder?)?.let { getCover(it) }?.getPath()
            val newCover = getCover(folder)
            if (oldCover != newCover?.getPath() && newCover != null && newCover.getPath().isNotEmpty()) setCover(
                newCover
            )
        }
    }

    protected open fun getCover(folder: MediaFolder): MediaItem? {
        return folder.getPrimaryMediaList().firstOrNull() ?: folder.getSecondaryMediaList().firstOrNull()
    }

    protected abstract fun createView(): VIEW

    protected abstract fun setCover(media: MediaItem)

    open class ImageFolderViewHolder(itemView: View, folderClickListener: (folder: MediaFolder, index: Int) -> Unit) :
        MediaFolderViewHolder<ImageView>(itemView, folderClickListener) {
        public override fun createView(): ImageView = getImageView()

        protected open fun getImageView(): ImageView = itemView.findViewById(R.id.iv_folder)

        override fun setCover(media: MediaItem) {
            val url = media.getUri()
            // A non-positive layout width falls back to -1
            val size = itemView.layoutParams.width.takeIf { it > 0 } ?: -1
            Glide.with(CukaieManifest.getAppContext()).load(url).apply(
                RequestOptions().override(size)
                    .format(DecodeFormat.PREFER_RGB_565).centerCrop()
            ).into(view)
        }
    }
}
