/*
 * Keeps an ordered list of function items for a RecyclerView and leaves row binding to the
 * subclass's bindItem. Each mutator changes the list first, then calls its open hook, then
 * notifies the adapter, so hooks see the new contents before rows refresh. updateItem and
 * replaceItem find items by type rather than by equality. Row clicks are debounced per item and
 * reach the listener only while clicks are enabled and the item is either enabled or let through
 * by a setting.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.core.settings.SettingsKey

abstract class FunctionItemAdapter<VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {
    /**
     * Width in pixels forced on every bound row; zero leaves each row at its layout's own width.
     */
    private var itemWidth = 0

    private var itemListener: FunctionItemListener? = null

    private val itemList = ArrayList<FunctionItem>()

    private var clickEnabled: Boolean = true

    fun setClickEnabled(enabled: Boolean) {
        this.clickEnabled = enabled
    }

    fun isClickEnabled(): Boolean {
        return this.clickEnabled
    }

    fun getListener(): FunctionItemListener? {
        return this.itemListener
    }

    fun setListener(listener: FunctionItemListener?) {
        this.itemListener = listener
    }

    fun getItems(): List<FunctionItem> {
        return this.itemList
    }

    // Only positions of existing items are accepted.
    fun insertItem(position: Int, item: FunctionItem) {
        // An index equal to the size, which would append, is rejected, so an empty list never
        // accepts an insert.
        if (position in 0..itemList.lastIndex) {
            itemList.add(position, item)
            onItemInserted(position, item)
            notifyItemInserted(position)
        }
    }

    fun removeItem(item: FunctionItem) {
        val list = itemList.map {
            it.type
        }
        if (list.contains(item.type)) {
            // The index is read from the type list before removal and is used as the position to
            // notify.
            val i = list.indexOf(item.type)
            itemList.remove(item)
            onItemRemoved(item)
            notifyItemRemoved(i)
        }
    }

    fun updateItem(item: FunctionItem) {
        val index = itemList.indexOfFirst {
            it.type == item.type
        }
        if (index >= 0) {
            itemList[index] = item
            onItemUpdated(item)
            notifyItemChanged(index)
        }
    }

    fun replaceItem(
        type: String,
        item: FunctionItem
    ) {
        // Only the first item with this type is replaced, at the same position; if nothing
        // matches, nothing happens.
        itemList.firstOrNull {
            it.type == type
        }?.let {
            val indexOf = itemList.indexOf(it)
            itemList.removeAt(indexOf)
            itemList.add(indexOf, item)
            onItemReplaced(indexOf, item)
            notifyItemChanged(indexOf)
        }
    }

    fun setItems(
        list: List<FunctionItem>,
        flag: Boolean
    ) {
        // Clears and refills the same list object, so a list already returned by getItems shows
        // the new contents.
        itemList.clear()
        itemList.addAll(list)
        onItemsSet(list, flag)
        notifyDataSetChanged()
    }

    abstract fun bindItem(
        position: Int,
        holder: VH,
        item: FunctionItem
    )

    protected open fun onItemInserted(position: Int, item: FunctionItem) {
        // Resets the forced width, so rows bind at their layout width until onItemsSet sets a
        // width again.
        itemWidth = 0
    }

    protected open fun onItemUpdated(item: FunctionItem) {}

    // Takes the item width from the configured calculator, if one is set.
    protected open fun onItemsSet(list: List<FunctionItem>, flag: Boolean) {
        // With no calculator configured, the previous width is kept unchanged.
        EditorConfigManager.instance.getUiConfig().itemWidthCalculator?.let {
            itemWidth = it.invoke(itemList, flag)
        }
    }

    protected open fun onItemReplaced(position: Int, item: FunctionItem) {}

    protected open fun onItemRemoved(item: FunctionItem) {}

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val functionItem = itemList.get(position)
        bindItem(position, holder, functionItem)
        if (itemWidth != 0) {
            holder.itemView.layoutParams.width = itemWidth
        }
        holder.itemView.setDebouncedClickListener(functionItem.clickDelayTimeMillis) {
            // Disabling clicks on the adapter stops every row, whatever the item's own state.
            if (!isClickEnabled()) {
                return@setDebouncedClickListener
            }
            // Read on each click, so a change to this setting applies without rebinding.
            val enableClickWhenDisabled: Boolean =
                SettingsStore.instance.get(
                    SettingsKey.ENABLE_CLICK_WHEN_DISABLE_FUNCTION_ITEM, false)
            if (functionItem.enable || enableClickWhenDisabled) {
                val listener = getListener()
                if (listener != null) {
                    // Passes the row's current adapter position, read at click time.
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) listener.onItemClick(functionItem, current)
                }
            }
        }
    }
}
