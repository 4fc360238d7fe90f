/*
 * Displays video covers in a RecyclerView through data binding, with ListAdapter diffing each
 * submitted list. Each row binds the item, a caption joined from title and subtitle, and a
 * visibility flag. Because the diff callback compares whole items for identity, an edited item is
 * treated as removed and re-inserted rather than updated in place.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.VideoCoverModel.VideoCover

class VideoCoverAdapter : ListAdapter<VideoCover, VideoCoverAdapter.VideoCoverViewHolder>(object : DiffUtil.ItemCallback<VideoCover>() {
    override fun areItemsTheSame(oldItem: VideoCover, newItem: VideoCover) = oldItem == newItem
    override fun areContentsTheSame(oldItem: VideoCover, newItem: VideoCover) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCoverViewHolder {
        val binding = ItemVideoCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // Bind to the host's lifecycle when it has one
            it.lifecycleOwner = parent.context as? LifecycleOwner
        }
        return VideoCoverViewHolder(binding)
    }


    override fun onBindViewHolder(holder: VideoCoverViewHolder, position: Int) {
        val item = getItem(position)
        // The flag is true for every row except the last; with 3 items, positions 0 and 1 get true
        // and position 2 gets false.
        holder.bind(item, position != itemCount - 1)
    }

    inner class VideoCoverViewHolder(val binding: ItemVideoCoverBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoCover, footerVisible: Boolean) {
            binding.item = item
            binding.coverText = kotlin.run {
                val text = StringBuilder()
                if (item.title.isNullOrEmpty().not()) {
                    text.append(item.title)
                }
                if (item.subtitle.isNullOrEmpty().not()) {
                    // The separator only appears when both parts exist: title A and subtitle B
                    // give "A | B", while no title gives just "B".
                    val sep = if (text.isNotEmpty()) " | " else ""
                    text.append(sep).append(item.subtitle)
                }
                text.toString()
            }
            binding.configVisible = footerVisible
            binding.executePendingBindings()
        }
    }


    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }


}
