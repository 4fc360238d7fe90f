/*
 * Shows ItemModel rows in a RecyclerView, and ListAdapter diffs each submitted list against the
 * previous one. Rows are matched by key and count as unchanged when their text matches, with both
 * checks ignoring case. onCreateViewHolder inflates an ItemBinding into an ItemHolder, and
 * onBindViewHolder takes the row at the given position and sets it on that holder's binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ItemModelAdapter : ListAdapter<ItemModel, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ItemModel>() {

        /**
         * The key match ignores case, so keys "Abc" and "ABC" are treated as the same item by the
         * diff.
         */
        override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel) = sameKey(oldItem, newItem)

        /**
         * Only text is compared, ignoring case, so a change from "hi" to "Hi", or a change to any
         * field other than text, reports no content change and triggers no rebind.
         */
        override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel) = sameText(oldItem, newItem)

        private fun sameKey(oldItem: ItemModel, newItem: ItemModel): Boolean {
            return oldItem.key.equals(newItem.key, true)
        }

        private fun sameText(oldItem: ItemModel, newItem: ItemModel): Boolean {
            return oldItem.text.equals(newItem.text, true)
        }
    }
) {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemBinding.inflateWithParent(
            layoutInflater,
            parent,
            false
        )
        // When the parent's context is not a LifecycleOwner, as? gives null and the binding gets
        // no lifecycle owner.
        binding.setLifecycleOwner(parent.context as? LifecycleOwner)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns an ItemHolder for every viewType.
        val viewHolder = holder as ItemHolder
        bindItem(viewHolder, position)
    }

    fun bindItem(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ItemHolder(val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemModel) {
            binding.setItem(item)
        }
    }
}
