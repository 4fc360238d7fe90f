/*
 * Shows ListItem rows in a RecyclerView, and DiffUtil works out what changed between submitted
 * lists. The row at position 0 uses the text layout, which binds only the item id. Every later row
 * uses the detail layout, which binds the whole item. onCreateViewHolder picks a holder class from
 * the view type, and onBindViewHolder dispatches on that class.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ListItemAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Ids are compared ignoring case, so "Ab" and "aB" count as the same item and are updated
         * in place.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            hasSameId(oldItem, newItem)

        /**
         * The whole item is compared, so a change to any field rebinds a visible row.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem == newItem

        fun hasSameId(first: ListItem, second: ListItem): Boolean =
            first.id.equals(second.id, true)
    }
) {

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_DETAIL = 1

        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
        private annotation class SourceOnlyMarker
    }

    inner class TextHolder(val binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ListItem) {
            binding.text = item.id
        }
    }

    inner class DetailHolder(val binding: ItemDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ListItem) {
            binding.item = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_TEXT -> {
                val binding: ItemTextBinding = ItemTextBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        // The safe cast leaves lifecycleOwner null instead of throwing when the
                        // context is not a LifecycleOwner.
                        lifecycleOwner = (parent.context as? LifecycleOwner)
                    }
                TextHolder(binding)
            }
            TYPE_DETAIL -> {
                val binding: ItemDetailBinding = ItemDetailBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        lifecycleOwner = (parent.context as? LifecycleOwner)
                    }
                DetailHolder(binding)
            }
            else -> throw IllegalStateException("Unknown view holder")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class is left unbound, and a null item skips binding.
        when (holder) {
            is TextHolder -> getItem(position)?.let(holder::bind)
            is DetailHolder -> getItem(position)?.let(holder::bind)
        }
    }

    // The first row uses the text layout, every other row the detail layout.
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> TYPE_TEXT
            else -> TYPE_DETAIL
        }
}
