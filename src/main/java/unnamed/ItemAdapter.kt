/*
 * Shows checklist items in a RecyclerView, inflating one data-binding row per holder and letting
 * DiffUtil work out list changes by item id. A full bind sets the item, its margins, the title
 * line limit and the divider. When two items differ only in isChanged(), the diff callback passes
 * the new value as a payload, so the three-argument onBindViewHolder updates just the selection
 * indicator and checkbox. Rows are laid out one way when the item has a separator and another way
 * when it doesn't.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.ChecklistModel.Item

class ItemAdapter :
    ListAdapter<Item, ItemAdapter.ItemViewHolder>(
        object : DiffUtil.ItemCallback<Item>() {

            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Matching by id() alone means an edited item with the same id is treated as
                // changed rather than removed and inserted.
                return oldItem.id() == newItem.id()
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                // This relies on Item's own equals; when it returns false, getChangePayload
                // decides whether a partial bind is enough.
                return oldItem == newItem
            }

            /**
             * The returned value reaches the three-argument onBindViewHolder as its payload. Only
             * a Boolean form of it is read there, as the new selection state. It is sent only when
             * the selection changed; otherwise null has the row bound again in full.
             */
            override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
                return if (oldItem.isChanged() != newItem.isChanged()) newItem.isChanged() else null
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The cast is safe, so a context that isn't a LifecycleOwner leaves the binding without an
        // owner, and LiveData in the layout is then not observed.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bind(holder, position)
    }

    fun bind(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // The last row never gets a divider; in a five-row list, position 4 hides it even if its
        // item has a separator.
        val hasSeparator = item.hasSeparator() && position != itemCount - 1
        holder.bind(item, hasSeparator)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payload, the base class falls back to the two-argument onBindViewHolder,
            // which does a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A payload carries only the new selection state
            val payload = payloads.firstOrNull()
            // Only the first payload is read; a payload that isn't a Boolean becomes null, which
            // counts as unselected.
            holder.updateSelection(payload as? Boolean)
        }
    }

    inner class ItemViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item, hasSeparator: Boolean) {
            binding.item = item

            // A separator item gets 16 (through dpToPx) above and nothing below; any other item
            // gets nothing above and 10 below.
            if (item.hasSeparator()) {
                binding.topMargin = CommonUtils.dpToPx(binding.root.context, 16).toFloat()
            } else {
                binding.topMargin = 0f
            }
            if (item.hasSeparator()) {
                binding.bottomMargin = 0f
            } else {
                binding.bottomMargin = CommonUtils.dpToPx(binding.root.context, 10).toFloat()
            }

            // Titles of items without a separator are cut to two lines with an ellipsis; items
            // with a separator show the whole title.
            if (!item.hasSeparator()){
                binding.titleView.apply {
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                }
            } else {
                binding.titleView.apply {
                    maxLines = Int.MAX_VALUE
                    ellipsize = null
                }
            }

            // This uses the flag the adapter worked out, not item.hasSeparator(), so the last row
            // stays without a divider.
            binding.isShowDivider = hasSeparator
            // This applies the binding at once, so the row is measured with the new values instead
            // of waiting for the next frame.
            binding.executePendingBindings()
        }

        fun updateSelection(payload: Boolean?) {
            // Both views get the same state, and null clears them.
            binding.selectIndicator.isSelected = payload ?: false
            binding.checkBox.isChecked = payload ?: false
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
