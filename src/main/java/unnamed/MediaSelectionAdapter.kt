/*
 * Adapter for selected media items that inflates the same row layout for every item and hands
 * binding to an overridable hook, passing everything else to the base adapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.creativex.mediaimport.R

open class MediaSelectionAdapter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    glide: MediaImageLoader?,
    recyclerView: ViewGroup? = null,
    loadMoreEnabled: Boolean = false,
    listener: ((MediaSelectionItem) -> Unit)? = null
) : BaseMediaSelectionAdapter<MediaSelectionItem>(context, lifecycleOwner, glide, recyclerView, loadMoreEnabled, listener) {

    /**
     * Binding goes through bindSelectionItem so subclasses can change it by overriding that hook.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: MediaSelectionItem, enabled: SelectionState.Mode) = bindSelectionItem(holder, position, item, enabled)

    /**
     * Every view type gets the same layout, inflated without attaching it to the parent.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int, onItemClick: (Any?, Any?, Any?) -> Unit, onDeleteClick: (Any?, Any?, Any?) -> Unit): RecyclerView.ViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.tools_media_import_selection_item_view, parent, false).let {
        // The delete area inside the row is found here and given to the holder with both click
        // callbacks, which keeps item clicks and delete clicks apart.
        SelectionItemViewHolder(it, it.findViewById<View>(R.id.delete_layout), onItemClick, onDeleteClick)
    }

    /**
     * Binds [item] to [holder] when it is a [SelectionItemViewHolder].
     *
     * @param holder View holder to bind
     * @param position Adapter position of the item
     * @param item Data to bind
     */
    protected open fun bindSelectionItem(holder: RecyclerView.ViewHolder, position: Int, item: MediaSelectionItem, enabled: SelectionState.Mode) {
        (holder as? SelectionItemViewHolder)?.bind(item, position, enabled)
    }
}
