/*
 * Shows a list of strings in a RecyclerView, each bound into an inflated ItemTextBinding with a
 * leading bullet. ListAdapter compares submitted lists by string equality for both identity and
 * content, so an item counts as the same only when its text matches. getItem feeds
 * onBindViewHolder, which passes the text to the holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class TextListAdapter : ListAdapter<String, TextListAdapter.ItemViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // The binding gets the parent context as its lifecycle owner only when that context is
            // one; otherwise it gets null.
            lifecycleOwner = (parent.context as? LifecycleOwner)
        }

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.setText(item)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    inner class ItemViewHolder(
        val binding: ItemTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setText(text: String) {
            binding.text = "・ $text"
        }
    }
}
