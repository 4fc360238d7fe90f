/*
 * Item holder that shows a type label only for GIF items and hides it for all others. Every media
 * property lookup, such as uri, size, duration, mime type, path and id, is forwarded to
 * MediaDelegate.DEFAULT, so this holder adds only the label behavior.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.volcengine.ck.album.R

class GifLabelHolder(view: View) : ItemProducer<MediaItem>(view) {

    private val delegate = MediaDelegate.DEFAULT

    /**
     * Looked up lazily on first bind, so the item view must contain a TextView with the id
     * type_label.
     */
    private val labelView by lazy {
        findLabelView(view)
    }

    override fun onBindView(item: MediaItem, i: Int, state: MediaItemBinder.ViewState) {
        if (MediaItemUtil.isGif(item)) {
            labelView.text = getContentView().resources.getString(R.string.ck_gif)
            labelView.visibility = View.VISIBLE
        } else {
            labelView.visibility = View.GONE
        }
    }

    private fun findLabelView(view: View): TextView {
        val label: View = view.findViewById(R.id.type_label)
        return label as TextView
    }

    override fun isVideo(item: MediaItem): Boolean = delegate.isVideo(item)

    override fun getWidth(item: MediaItem): Int = delegate.getWidth(item)

    override fun getUri(item: MediaItem): Uri = delegate.getUri(item)

    override fun getDuration(item: MediaItem): Long = delegate.getDuration(item)

    override fun getMimeType(item: MediaItem): String = delegate.getMimeType(item)

    override fun getDisplayName(item: MediaItem): String = delegate.getDisplayName(item)

    override fun getHeight(item: MediaItem): Int = delegate.getHeight(item)

    override fun getPath(item: MediaItem): String = delegate.getPath(item)

    override fun getId(item: MediaItem): Long = delegate.getId(item)
}
