/*
 * Shows the album's selected media as a list panel with a count hint. It is driven by two optional
 * sources. The media list from selectedMediaSource updates the hint's text and gravity. The
 * position pair from url refreshes the previously and newly selected rows and scrolls to the new
 * one. Each row's selected state comes from url, and rows are built with a delete button wired to
 * the given listeners.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.volcengine.ck.album.R

public class PreviewSelection(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val selectedMediaSource: SelectedMediaSource<AlbumMedia>?,
    private val url: SelectionStateSource<AlbumMedia>?,
    parent: ViewGroup? = null,
    showNumber: Boolean = false,
    previewItemActions: ((MediaPreview.Action) -> Unit)? = null,
) : BaseSelectionListView(context, lifecycleOwner, selectedMediaSource, parent, showNumber, previewItemActions), SelectionList<AlbumMedia> {
    /**
     * Stays null until initView finds it, and until then count updates are ignored.
     */
    private var selectorHint: TextView?=null
    override fun selectedStateOf(item: AlbumMedia): MaterialSelectedState {
        return resolveSelectedState(item)
    }



    override fun isPanelVisible(): Boolean {
        return ViewVisibilityUtils.isVisible(rootView)
    }

    override fun setPanelVisible(rotate: Boolean) {
        ViewVisibilityUtils.setVisibleOrGone(rootView, true)
    }

    override fun initView() {
        super.initView()
        // Observers are registered before the hint is looked up, so any count they deliver early
        // is dropped by the null-safe apply. The count is therefore set explicitly once the hint
        // exists.
        observeData(hostLifecycleOwner())
        setPanelVisible(true)
        selectorHint = rootView.findViewById(R.id.album_selector_hint)
        // A missing source or a null list counts as zero.
        val selectedCount = selectedMediaSource?.selectedMedia()?.value?.size ?: 0
        updateSelectedCount(selectedCount)
    }
    private fun observeData(lifecycleOwner: LifecycleOwner) {
        // The pair holds the previously selected position first and the current one second.
        url?.selectedPositions()?.observe(lifecycleOwner) { recentSelectedPosition ->
            notifySelectionChanged(recentSelectedPosition.first, recentSelectedPosition.second)
        }
        selectedMediaSource?.selectedMedia()?.observe(lifecycleOwner) { mediaList ->
            updateSelectedCount(mediaList?.size ?: 0)
        }
    }

    private fun updateSelectedCount(count: Int) {
        selectorHint?.apply {
            text = hostContext().getString(R.string.ck_editor_albumPicker_tips_selectedCount, count)
            // The cast requires the hint's parent to give it FrameLayout parameters. A count of 0
            // centers the hint vertically, while any count such as 3 moves it to the top.
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = if (count == 0) Gravity.CENTER_VERTICAL else Gravity.TOP
            this.layoutParams = layoutParams
        }
    }

    /**
     * Negative positions are skipped. For example, (-1, 4) refreshes only row 4 and scrolls to it.
     * The payload lets the adapter redraw just the selection state rather than the whole row.
     */
    private fun notifySelectionChanged( recentSelectedPosition: Int, currentSelectedPosition: Int) {
        if (recentSelectedPosition >= 0) {
            listAdapter().notifyItemChanged(
                recentSelectedPosition,
                ItemPayloads.selectedStateChanged()
            )
        }
        if (currentSelectedPosition >= 0) {
            listAdapter().notifyItemChanged(
                currentSelectedPosition,
                ItemPayloads.selectedStateChanged()
            )
            scrollToPosition(currentSelectedPosition )
        }
    }

    protected fun resolveSelectedState(item: AlbumMedia): MaterialSelectedState {
        // With no url source, every item reads as not selected.
        return url?.getSelectedState(item) ?: MaterialSelectedState.NON_SELECTED
    }

    override fun onDataChanged(hasChanged: Boolean) {
        // Any data change shows the panel again, whether or not anything changed.
        setPanelVisible(true)
    }

    /**
     * With attachToRoot true and a non-null parent, LayoutInflater returns the parent rather than
     * the inflated layout. With a null parent it returns the inflated layout.
     */
    override fun inflateRootView(parent: ViewGroup?): View {
        return LayoutInflater.from(hostContext())
            .inflate(R.layout.album_import_preview_selection_list_view, parent, true)
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        position: Int,
        clickListener: (
            item: AlbumMedia,
            position: Int,
            status: MaterialSelectedState,
        ) -> Unit,
        deleteClickListener: (
            item: AlbumMedia,
            position: Int,
            status: MaterialSelectedState,
        ) -> Unit
    ): RecyclerView.ViewHolder {
        // Not attached here, because RecyclerView adds item views itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.album_import_preview_selection_item_view, parent, false)
        val deleteLayout = itemView.findViewById<ImageView>(R.id.delete_layout)
        return SelectionItemViewHolder(
            itemView,
            deleteLayout, clickListener, deleteClickListener
        )
    }

}
