/*
 * Adds selection to the base media list. It observes the selection provider's change events,
 * refreshes the old and new positions with a selection payload, and scrolls to the new one. Each
 * item's selected state comes from the provider and falls back to not selected when there is no
 * provider. The list is hidden while loading, and topic view holders get their button holders
 * replaced by a default one.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

open class MediaSelectionAdapter(
    context: Context,
    owner: LifecycleOwner,
    private val itemSource: ItemSource<MediaItem>?,
    private val selectionProvider: SelectionProvider<MediaItem>?,
    parent: ViewGroup? = null,
    fullSpan: Boolean = false,
    statusChangeListener: ((state: SelectionState) -> Unit)? = null
) : BaseMediaAdapter(
    context,
    owner,
    itemSource,
    parent,
    fullSpan,
    statusChangeListener
), Selectable<MediaItem> {

    override var isRecyclerViewVisible: Boolean
        get() = recyclerView.isVisible
        set(value) {
            recyclerView.setVisibleOrGone(value)
        }

    override fun onCreate() {
        super.onCreate()
        // Observation is tied to viewLifecycleOwner from onCreate; with a null provider nothing is
        // observed.
        observeSelection(viewLifecycleOwner)
    }

    private fun observeSelection(owner: LifecycleOwner) {
        selectionProvider?.selectionChanges()?.observe(owner) {
            onItemsChanged(it.first, it.second)
        }
    }

    /**
     * A negative index means nothing on that side. For example, (-1, 3) only refreshes and scrolls
     * to item 3, and (2, -1) only refreshes item 2.
     */
    protected open fun onItemsChanged(from: Int, to: Int) {
        if (from >= 0) {
            adapter.notifyItemChanged(from, SelectionPayload.changed())
        }
        if (to >= 0) {
            adapter.notifyItemChanged(to, SelectionPayload.changed())
            scrollToPosition(to)
        }
    }

    override fun selectedStateOf(item: MediaItem): MaterialSelectedState {
        return selectionProvider?.getSelectedState(item) ?: MaterialSelectedState.NON_SELECTED
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Loading true sets the list to gone, and false makes it visible.
        isRecyclerViewVisible = !loading
    }

    override fun inflateRootView(parent: ViewGroup?): View {
        // With attachToRoot true and a non-null parent, inflate adds the layout to parent and
        // returns parent itself rather than the inflated layout.
        return LayoutInflater.from(requireContext()).inflate(
            R.layout.tools_media_import_preview_selection_list_view,
            parent,
            true
        )
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
        onClick: (item: MediaItem, position: Int, state: MaterialSelectedState) -> Unit,
        onLongClick: (item: MediaItem, position: Int, state: MaterialSelectedState) -> Unit
    ): RecyclerView.ViewHolder {
        // Holders that are not TopicViewHolder, or have no topic, come back unchanged; otherwise
        // existing ButtonHolder entries are removed before a default one bound to the item view is
        // added.
        return super.createItemViewHolder(parent, viewType, onClick, onLongClick).also {
            (it as? TopicViewHolder)?.topic()?.also { binder ->
                binder.removeWhere { it is ButtonHolder }
                binder.add(ButtonHolder.Default(it.itemView))
            }
        }
    }
}
