/*
 * Shows a selectable item's state by switching between two child views: an indicator while
 * unselected and a multi-selected marker while selected. Both views are looked up lazily on first
 * use and replace the base holder's default display.
 */
package unnamed

import android.view.View

open class MultiSelectViewHolder(view: View) : AlbumViewHolders.SelectableViewHolder(view) {

    protected val multiSelectedView by lazy {
        view.findViewById<View>(com.volcengine.ck.album.R.id.txt_multi_selected)
    }

    protected val indicatorView by lazy {
        view.findViewById<View>(com.volcengine.ck.album.R.id.fl_image_select_indicator)
    }

    /**
     * Sets the plus-style selected background on the base class's selection view once, at
     * construction, rather than on every state change.
     */
    init {
        selectionView()
            .setBackgroundResource(com.volcengine.ck.album.R.drawable.album_import_plus_selected)
    }

    override fun showUnselected() {
        ViewUtils.setVisibleOrGone(indicatorView, true)
        ViewUtils.setVisibleOrGone(multiSelectedView, false)
    }

    override fun showSelected(selectStatus: Int) {
        ViewUtils.setVisibleOrGone(indicatorView, false)
        ViewUtils.setVisibleOrGone(multiSelectedView, true)
    }
}
