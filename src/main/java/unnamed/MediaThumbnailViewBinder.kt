/*
 * Binds a media thumbnail cell to its per-item list state. The selected item's image is scaled to
 * 1.1 and its optional shadow is shown. Other items sit at scale 1.0 with the shadow hidden, and
 * unselectable ones are drawn at half alpha. bind casts the untyped state and hands off to
 * bindState, which reaches the views through getters backed by lazily resolved lookups that
 * subclasses can redirect. DelegatingHolder fixes the data type to MediaItem and answers every
 * media accessor through the MediaItemBinder companion.
 */
package unnamed

import android.net.Uri
import android.view.View
import com.bytedance.creativex.mediaimport.R

abstract class MediaThumbnailViewBinder<DATA>(itemView: View) :
    ItemViewContainer, MediaItemBinder<DATA> {

    private val rootView = itemView

    /**
     * Resolved on first access rather than during construction; it is null when the layout has no
     * shadow view, which is why every use goes through ?.let.
     */
    private val shadowViewLazy by lazy {
        findShadowView(itemView)
    }

    /**
     * Also lazy, so an overridden findThumbnail is first consulted when the image is actually
     * needed, then cached for all later binds.
     */
    private val imageViewLazy by lazy {
        findThumbnail(itemView)
    }

    protected open fun findThumbnail(view: View): View {
        return view.findViewById(R.id.iv_thumbnail)
    }

    protected open fun findShadowView(view: View): View? {
        return view.findViewById(R.id.shadow_view)
    }

    override fun bind(data: DATA, index: Int, state: Any) {
        // The cast throws ClassCastException if a caller passes any other state type; data and
        // index are passed through unchanged.
        bindState(data, index, state as MediaListState.ItemState)
    }

    // Selected items are enlarged and show their shadow; items that cannot be selected are dimmed.
    open fun bindState(
        data: DATA,
        index: Int,
        state: MediaListState.ItemState
    ) {
        if (state.selectionInfo().isSelected) {
            val targetSize = 1.1f
            val targetAlpha = 1.0f
            // Guarded writes leave a view that already has the right alpha untouched.
            if (getImageView().alpha != targetAlpha) {
                getImageView().alpha = targetAlpha
            }
            // Only scaleX is compared. If it already equals 1.1, nothing is animated or reset, so
            // rebinding the selected item neither restarts the animation nor touches the shadow.
            if (getImageView().scaleX != targetSize) {
                if (state.shouldAnimate()) {
                    // Example: the image grows from 1.0 to 1.1 over 300 ms, and the shadow is made
                    // visible at the moment its fade to alpha 1 starts.
                    getImageView().animate().scaleY(targetSize).scaleX(targetSize).setDuration(300L)
                        .start()
                    getShadowView()?.let { shadow ->
                        shadow.animate().alpha(1.0f).setDuration(300L)
                            .withStartAction { ViewVisibility.setVisibleOrGone(shadow, true) }
                            .start()
                    }
                } else {
                    getImageView().scaleX = targetSize
                    getImageView().scaleY = targetSize
                    getShadowView()?.let { shadow ->
                        shadow.alpha = 1.0f
                        ViewVisibility.setVisibleOrGone(shadow, true)
                    }
                }

            }
        } else {
            val targetSize = 1.0f
            // Example: an unselected, unselectable item gets alpha 0.5 and a selectable one gets
            // 1.0. Alpha is applied even when the scale branch below is skipped.
            val targetAlpha = if (state.isSelectable()) {
                1.0f
            } else {
                0.5f
            }
            if (getImageView().alpha != targetAlpha) {
                getImageView().alpha = targetAlpha
            }
            if (getImageView().scaleX != targetSize) {
                if (state.shouldAnimate()) {
                    getImageView().animate().scaleY(targetSize).scaleX(targetSize).setDuration(300L)
                        .start()
                    // The shadow is hidden at once, before its alpha is animated down to 0, so the
                    // fade-out itself is not seen.
                    getShadowView()?.let { shadow ->
                        ViewVisibility.setVisibleOrGone(shadow, false)
                        shadow.animate().alpha(0.0f).setDuration(300L)
                            .start()
                    }
                } else {
                    getImageView().scaleX = targetSize
                    getImageView().scaleY = targetSize
                    // Without animation only the visibility changes; the shadow's alpha keeps its
                    // previous value.
                    getShadowView()?.let { shadow ->
                        ViewVisibility.setVisibleOrGone(shadow, false)
                    }
                }
            }
        }
    }

    protected fun getItemView(): View {
        return rootView
    }

    protected fun getImageView(): View {
        return imageViewLazy
    }

    protected fun getShadowView(): View? {
        return shadowViewLazy
    }

    // Forwards all media accessors to the shared companion implementation.
    open class DelegatingHolder(itemView: View) :
        MediaThumbnailViewBinder<MediaItem>(itemView) {
        /**
         * The companion object of MediaItemBinder; each override below returns the companion's
         * result unchanged.
         */
        private val delegate: MediaItemBinder.Companion =
            MediaItemBinder.Companion

        override fun isVideo(data: MediaItem): Boolean {
            return delegate.isVideo(data)
        }

        override fun getWidth(data: MediaItem): Int {
            return delegate.getWidth(data)
        }

        override fun getHeight(data: MediaItem): Int {
            return delegate.getHeight(data)
        }

        override fun getFileSize(data: MediaItem): Long {
            return delegate.getFileSize(data)
        }

        override fun getUri(data: MediaItem): Uri {
            return delegate.getUri(data)
        }

        override fun getDuration(data: MediaItem): Long {
            return delegate.getDuration(data)
        }

        override fun getMimeType(data: MediaItem): String {
            return delegate.getMimeType(data)
        }

        override fun getDisplayName(data: MediaItem): String {
            return delegate.getDisplayName(data)
        }

        override fun getPath(data: MediaItem): String {
            return delegate.getPath(data)
        }
    }
}
