/*
 * Displays NewsRelatedItem rows in a RecyclerView through ListAdapter, which diffs each submitted
 * list against the current one using the DiffUtil callback below. Two items count as the same row
 * when their itemId strings are equal ignoring case. They count as unchanged when their contentKey
 * strings match the same way. Each row inflates a data-bound layout tied to the parent's
 * LifecycleOwner when the context is one. Binding hands the item at that position to the layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class VerifierListAdapter :
    ListAdapter<NewsRelatedItem, VerifierListAdapter.VerifierViewHolder>(
        object : DiffUtil.ItemCallback<NewsRelatedItem>() {
            fun sameItem(a: NewsRelatedItem, b: NewsRelatedItem): Boolean {
                // Case-insensitive, so ids "A1" and "a1" count as the same row, and DiffUtil
                // updates that row in place instead of removing and inserting it.
                return a.itemId()
                    .equals(
                        b.itemId(),
                        ignoreCase = true
                    )
            }

            fun sameContent(a: NewsRelatedItem, b: NewsRelatedItem): Boolean {
                return a.contentKey()
                    .equals(
                        b.contentKey(),
                        ignoreCase = true
                    )
            }

            override fun areItemsTheSame(
                oldItem: NewsRelatedItem,
                newItem: NewsRelatedItem
            ) = sameItem(oldItem, newItem)

            override fun areContentsTheSame(
                oldItem: NewsRelatedItem,
                newItem: NewsRelatedItem
            ) = sameContent(oldItem, newItem)
        }) {

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }

    inner class VerifierViewHolder(val binding: NewsRelatedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: NewsRelatedItem) {
            binding.setItem(data)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VerifierViewHolder = inflateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VerifierViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): VerifierViewHolder {
        val binding = NewsRelatedItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply { setLifecycleOwner(parent.context as? LifecycleOwner) }
        return VerifierViewHolder(binding)
    }

    fun bindItem(holder: VerifierViewHolder, position: Int) {
        // getItem reads from the list most recently committed by submitList.
        holder.bind(getItem(position))
    }
}
