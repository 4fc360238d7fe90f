/*
 * Fills a folder row with the folder's name, its media count and a cover image. The cover is the
 * first of mediaItems, or the first of otherMediaItems when mediaItems is empty. bind checks the
 * path of getBoundItem() so the cover is not loaded again for the same path.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bytedance.creativex.mediaimport.R

class FolderViewHolder(
    itemView: View,
    folderClickListener: Function2<MediaFolder?, Int, Unit>
) : BaseItemViewHolder<MediaFolder>(itemView, folderClickListener) {

    private val folderImage: ImageView = itemView.findViewById(R.id.iv_folder)
    private val folderName: TextView = itemView.findViewById(R.id.tv_folder_name)
    private val folderSize: TextView = itemView.findViewById(R.id.tv_folder_size)

    override fun bind(item: MediaFolder, position: Int, isPayloadEmpty: Boolean) {
        folderName.text = item.name
        folderSize.text = MediaFolderUtils.getMediaCount(item).toString()

        // The image is always loaded when isPayloadEmpty is true; otherwise it is reloaded only when the first
        // item's path differs from the earlier bound item's. In both cases the path must be non-empty.
        run {
            // prevFolder holds a path string, not a folder. It is null when no item is bound or
            // the bound folder has no media.
            val prevFolder = (getBoundItem() as MediaFolder?)
                ?.let { firstImage(it)?.path }
            val firstImage = firstImage(item)
            if ((isPayloadEmpty || prevFolder != firstImage?.path) && firstImage != null && firstImage.path.isNotEmpty()) {
                bindImage(firstImage)
            }
        }
    }

    private fun bindImage(image: MediaItem) {
        // A non-positive layout width, such as a MATCH_PARENT or WRAP_CONTENT value, becomes -1.
        val width = if (itemView.layoutParams.width > 0) itemView.layoutParams.width else -1
        // override with one size sets width and height alike, so a row 300 px wide asks for a 300
        // by 300 decode, cropped to the centre.
        MediaImageLoader.instance
            .loadImage(
                image,
                folderImage,
                RequestOptions()
                    .override(width)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .centerCrop()
            )
    }

    private fun firstImage(folder: MediaFolder) =
        folder.mediaItems.firstOrNull()
            ?: folder.otherMediaItems.firstOrNull()
}
