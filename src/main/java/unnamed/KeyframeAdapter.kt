/*
 * Shows Keyframe items in a RecyclerView through data binding, with whole submitted lists compared
 * by DiffUtil. Rows are matched by id and count as unchanged only when the old and new items are
 * equal. onCreateViewHolder inflates one binding per row, and onBindViewHolder passes each item
 * with a flag that turns off the divider on the final row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.KeyframeData.Keyframe

class KeyframeAdapter :
    ListAdapter<Keyframe, KeyframeAdapter.KeyframeViewHolder>(
        object : DiffUtil.ItemCallback<Keyframe>() {
            override fun areItemsTheSame(oldItem: Keyframe, newItem: Keyframe): Boolean {
                // Matching by id lets an edited keyframe be rebound in place rather than removed
                // and inserted.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: Keyframe, newItem: Keyframe): Boolean {
                // Rows with the same id but unequal items are rebound.
                return oldItem == newItem
            }
        }
    ) {

    override fun onBindViewHolder(holder: KeyframeViewHolder, position: Int) {
        val keyframe = getItem(position)
        // Hide divider for the last item
        val showDivider = position != itemCount - 1
        // With 4 items, positions 0 to 2 get a divider and position 3 does not.
        holder.bind(keyframe, showDivider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyframeViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun createItemHolder(viewGroup: ViewGroup, viewType: Int): KeyframeViewHolder {
        val binding = ItemKeyframeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        // The as? cast leaves lifecycleOwner null when the context is not a LifecycleOwner, so
        // LiveData in the layout is not observed.
        binding.lifecycleOwner = viewGroup.context as? LifecycleOwner
        return KeyframeViewHolder(binding)
    }

    inner class KeyframeViewHolder(val binding: ItemKeyframeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Keyframe, showDivider: Boolean) {
            binding.keyframe = item
            binding.showDivider = showDivider
            // Applies the values now, so a recycled row never shows the previous item's data for a
            // frame.
            binding.executePendingBindings()
        }
    }
}
