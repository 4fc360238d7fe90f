/*
 * Binds a media item's selection state to an indicator view and supplies getters for the item's
 * media info. DefaultBinder answers every getter for MediaItem by forwarding to the
 * MediaInfoProvider companion. The indicator is looked up once, on first use, through
 * findIndicatorView, which subclasses can override to use another view.
 */
package unnamed

import android.view.View
import com.bytedance.creativex.mediaimport.R

abstract class MediaItemViewBinder<DATA>(private val itemView: View): MediaViewBinder,
    MediaInfoProvider<DATA> {

    open class DefaultBinder(itemView: View) : MediaItemViewBinder<MediaItem>(itemView) {
        private val delegate: MediaInfoProvider.Companion = MediaInfoProvider

        override fun isVideo(`object`: MediaItem) = delegate.isVideoItem(
            `object`
        )

        override fun getWidth(`object`: MediaItem) = delegate.getWidthOf(
            `object`
        )

        override fun getImageUri(`object`: MediaItem) = delegate.getUriOf(`object`)

        override fun getDuration(`object`: MediaItem) = delegate.getDurationOf(
            `object`
        )

        override fun getPath(`object`: MediaItem) = delegate.getPathOf(
            `object`
        )

        override fun getMimeType(`object`: MediaItem) = delegate.getMimeTypeOf(`object`)

        override fun getHeight(`object`: MediaItem) = delegate.getHeightOf(`object`)

        override fun getDisplayName(`object`: MediaItem) = delegate.getDisplayNameOf(
            `object`
        )

        override fun getId(`object`: MediaItem) = delegate.getIdOf(
            `object`
        )
    }

    /**
     * Lazy, so the overridable lookup does not run during construction, before subclass fields are
     * initialized.
     */
    private val lazyIndicator by lazy {
        findIndicatorView(itemView)
    }

    protected val indicator: View
        get() = lazyIndicator

    override fun bind(`object`: DATA, position: Int, checker: MediaSelection.State) {
        // Passes the selection flag to setVisibleOrGone on each bind, so a reused view is updated
        // for its new position.
        indicator.setVisibleOrGone(checker.isSelected())
    }

    protected open fun findIndicatorView(itemView: View): View = itemView.findViewById(R.id.fl_image_select_indicator)
}
