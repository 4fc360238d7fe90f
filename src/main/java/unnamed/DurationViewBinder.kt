/*
 * Shows or hides a list item's duration label. bind asks the data whether it has a duration, then
 * either makes the label visible with the supplied text or sets it GONE. The label is looked up
 * once, on first use, through an overridable finder, so subclasses can choose the view id. The two
 * nested MediaItem binders pass every data query straight to the provider's companion. They differ
 * only in which label id they look up.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.bytedance.creativex.mediaimport.R

abstract class DurationViewBinder<DATA, STATE>(itemView: View) : ItemViewBinder<DATA, STATE>,
    MediaInfoProvider<DATA> {
    protected val itemView: View

    /**
     * Lazy, so the open finder runs on the first bind and not while the base constructor runs,
     * before a subclass's own fields are initialized. It also means findViewById runs only once
     * per binder.
     */
    private val durationViewLazy = lazy { findDurationView(itemView) }
    /**
     * The id must exist in the item layout, since durationView is typed as a non-null TextView.
     */
    protected open fun findDurationView(itemView: View): TextView {
        return itemView.findViewById(R.id.duration_view)
    }

    protected val durationView: TextView
        get() {
            return durationViewLazy.value
        }

    init {
        this.itemView = itemView
    }

    /**
     * Both branches set visibility, so an itemView bound again for an item without a duration is
     * not left showing the previous item's text. Only the data decides the result here;
     * relativePosition and state are not read.
     */
    override fun bind(data: DATA, relativePosition: Int, state: STATE) {
        if (hasDuration(data)) {
            durationView.visibility = View.VISIBLE
            durationView.text = getDurationText(data)
        } else {
            durationView.visibility = View.GONE
        }
    }

    /**
     * Looks up R.id.duration_text instead of the base R.id.duration_view. Its data lookups match
     * DurationSpanIndex.
     */
    open class TextDurationSpanIndex(itemView: View) :
        DurationViewBinder<MediaItem, Any>(itemView) {
        override fun findDurationView(itemView: View): TextView {
            return itemView.findViewById(R.id.duration_text)
        }

        // Every lookup is answered by the provider's shared companion.
        private val delegate = MediaInfoProvider

        override fun hasDuration(data: MediaItem): Boolean {
            return delegate.hasDuration(data)
        }

        override fun getTextLength(data: MediaItem): Int {
            return delegate.getTextLength(data)
        }

        /**
         * The interface's uriOf maps to the companion's differently named getUriOf.
         */
        override fun uriOf(data: MediaItem): Uri {
            return delegate.getUriOf(data)
        }

        override fun getSeconds(data: MediaItem): Long {
            return delegate.getSeconds(data)
        }

        override fun getDisplayText(data: MediaItem): String {
            return delegate.getDisplayText(data)
        }

        override fun getLabel(data: MediaItem): String {
            return delegate.getLabel(data)
        }

        override fun getDurationText(data: MediaItem): String {
            return delegate.getDurationText(data)
        }

        override fun getTotalSeconds(data: MediaItem): Long {
            return delegate.getTotalSeconds(data)
        }

        override fun getCount(data: MediaItem): Int {
            return delegate.getCount(data)
        }
    }

    /**
     * Keeps the base finder, so its label is R.id.duration_view.
     */
    open class DurationSpanIndex(itemView: View) :
        DurationViewBinder<MediaItem, Any>(itemView) {
        // Every lookup is answered by the provider's shared companion.
        private val delegate = MediaInfoProvider

        override fun getDurationText(data: MediaItem): String {
            return delegate.getDurationText(data)
        }

        override fun hasDuration(data: MediaItem): Boolean {
            return delegate.hasDuration(data)
        }

        override fun getTotalSeconds(data: MediaItem): Long {
            return delegate.getTotalSeconds(data)
        }

        override fun getTextLength(data: MediaItem): Int {
            return delegate.getTextLength(data)
        }

        override fun getSeconds(data: MediaItem): Long {
            return delegate.getSeconds(data)
        }

        override fun getCount(data: MediaItem): Int {
            return delegate.getCount(data)
        }

        /**
         * Same name mapping as in TextDurationSpanIndex: uriOf forwards to getUriOf.
         */
        override fun uriOf(data: MediaItem): Uri {
            return delegate.getUriOf(data)
        }

        override fun getDisplayText(data: MediaItem): String {
            return delegate.getDisplayText(data)
        }

        override fun getLabel(data: MediaItem): String {
            return delegate.getLabel(data)
        }
    }
}
