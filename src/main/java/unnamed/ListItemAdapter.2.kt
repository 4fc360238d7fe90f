/*
 * Shows ListItem rows in a RecyclerView, each backed by a data-binding layout. Submitted lists are
 * diffed by id to match rows and by equality to decide on a rebind. Creation inflates the binding
 * and uses the parent's context as lifecycle owner when it is one; binding hands the item at the
 * position to the holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.VotingModels.ListItem

class ListItemAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Two items are the same row when their ids match, even if other fields differ;
         * areContentsTheSame then decides whether that row is rebound.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem == newItem
    }
) {

    companion object {
        const val NO_VIEW_TYPE = 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a ListItemViewHolder.
        bindItem(holder as ListItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateViewHolder(parent, viewType)

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val binding = ListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return ListItemViewHolder(binding)
    }

    fun bindItem(holder: ListItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ListItemViewHolder(val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem) {
            binding.item = item
            binding.executePendingBindings()
        }
    }
}
