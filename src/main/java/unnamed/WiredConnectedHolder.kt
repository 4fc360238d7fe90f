/*
 * Album grid holder whose bind only toggles a dim overlay based on clip length. Every attribute
 * query is forwarded unchanged to the default MediaAttributes reader. Without a shadow view, bind
 * does nothing.
 */
package unnamed

import android.net.Uri
import android.view.View

class WiredConnectedHolder constructor(itemView : View, private val minDuration: Long) : AlbumMediaViewHolder<AlbumMediaItem>(itemView) {

    private val delegate: MediaAttributes.Reader = MediaAttributes.DEFAULT

    override fun bind(item: AlbumMediaItem, index: Int, callbacks: AlbumAdapter.Listener) {
        val overlay = this.getShadowView()
        if (overlay != null) {
            // Alpha and background are set again on every bind, so a reused holder never keeps
            // another item's overlay look.
            overlay.alpha                      = 1f
            overlay.setBackgroundResource(com.volcengine.ck.album.R.color.black_50)
            // Show the overlay only for videos shorter than the minimum duration
            if (MediaTypes.isVideo(item)) {
                // The 100 ms margin tolerates clips slightly under the minimum. With minDuration
                // 3000, a 2950 ms clip gives 3050, which is not below 3000, so the overlay is
                // hidden. A 2850 ms clip gives 2950, so the overlay is shown.
                ViewVisibility.setVisibleOrGone(overlay, item.duration + 100 < this.minDuration)
            } else {
                ViewVisibility.setVisibleOrGone(overlay, false)
            }
        }

    }

    override fun isEnabledFor(item: AlbumMediaItem): Boolean {
        return this.delegate.isEnabled(item)
    }

    override fun getCountFor(item: AlbumMediaItem): Int {
        return this.delegate.getCount(item)
    }

    override fun getUriFor(item: AlbumMediaItem): Uri {
        return this.delegate.getUriOf(item)
    }

    override fun getDurationFor(item: AlbumMediaItem): Long {
        return this.delegate.getDuration(item)
    }

    override fun getDescriptionFor(item: AlbumMediaItem): String {
        return this.delegate.getDescription(item)
    }

    override fun getSubtitleFor(item: AlbumMediaItem): String {
        return this.delegate.getSubtitle(item)
    }

    override fun getLabelFor(item: AlbumMediaItem): String {
        return this.delegate.getLabel(item)
    }

    override fun getIndexFor(item: AlbumMediaItem): Int {
        return this.delegate.getIndex(item)
    }

    override fun getTimestampFor(item: AlbumMediaItem): Long {
        return this.delegate.getTimestamp(item)
    }

}
