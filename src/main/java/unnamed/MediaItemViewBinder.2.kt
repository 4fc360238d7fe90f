/*
 * Shows or hides the multi-select marker on a media grid item. The marker view is looked up once,
 * on first use, and then set visible or gone each time a selection payload is bound. Default
 * supplies media metadata for MediaEntry by passing each MediaInfoProvider query to a shared
 * default accessor.
 */
package unnamed

import android.net.Uri
import android.view.View
import com.bytedance.creativex.mediaimport.R

abstract class MediaItemViewBinder<DATA>(
    private val itemView: View
) : PayloadBindable, MediaInfoProvider<DATA> {

    /**
     * The lookup is lazy, so an overriding findMultiSelectedView in a subclass runs only after
     * construction has finished, on the first bind.
     */
    protected val multiSelectedView: View by lazy {
        findMultiSelectedView(itemView)
    }

    override fun bindPayload(
        data: DATA,
        position: Int,
        payload: MediaSelection.MultiSelectPayload
    ) {
        ViewVisibility.setVisibleOrGone(
            multiSelectedView,
            payload.isMultiSelect()
        )
    }

    /**
     * Subclasses whose layout uses a different marker id override this method.
     */
    protected open fun findMultiSelectedView(parentView: View): View =
        parentView.findViewById<View>(R.id.txt_multi_selected)

    open class Default(
        itemView: View
    ) : MediaItemViewBinder<MediaEntry>(itemView) {

        // All queries below forward unchanged to this one accessor, so Default adds no behaviour
        // of its own.
        private val delegate: MediaInfoProvider.ItemAccessor = MediaInfoProvider.DEFAULT_ACCESSOR

        override fun getUri(data: MediaEntry): Uri = delegate.getUriOf(data)

        override fun isVideo(data: MediaEntry): Boolean = delegate.isVideoOf(data)

        override fun getWidth(data: MediaEntry): Int = delegate.getWidthOf(data)

        override fun getSize(data: MediaEntry): Long = delegate.getSizeOf(data)

        override fun getMimeType(data: MediaEntry): String = delegate.getMimeTypeOf(data)

        override fun getDisplayName(data: MediaEntry): String = delegate.getDisplayNameOf(data)

        override fun getHeight(data: MediaEntry): Int = delegate.getHeightOf(data)

        override fun getPath(data: MediaEntry): String = delegate.getPathOf(data)

        override fun getDuration(data: MediaEntry): Long = delegate.getDurationOf(data)
    }
}
