/*
 * Shows a list of tag chips whose label colour depends on whether the menu is premium. Submitted
 * lists are diffed so that unchanged tags are not rebound. Each row binds its tag into a
 * data-binding layout and forwards a finger lift on the chip to the tag's own click action.
 */
package unnamed

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class PremiumTagAdapter(val isPremiumMenu: Boolean) : ListAdapter<TagData.TagItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<TagData.TagItem>() {
        override fun areContentsTheSame(oldItem: TagData.TagItem, newItem: TagData.TagItem): Boolean =
            oldItem == newItem

        /**
         * Rows are matched by id and then compared with == to decide whether to rebind. A tag that
         * keeps its id but differs by equals is updated in place, not removed and inserted.
         */
        override fun areItemsTheSame(oldItem: TagData.TagItem, newItem: TagData.TagItem): Boolean =
            oldItem.id == newItem.id
    }
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder as TagViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createItemViewHolder(parent, viewType)

    // viewType is ignored, so every row uses the same tag layout.
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            lifecycleOwner = parent.context as? LifecycleOwner
        }
        return TagViewHolder(binding)
    }

    fun bindItem(holder: TagViewHolder, position: Int) {
        val item: TagData.TagItem = getItem(position)
        holder.bind(item)
    }

    inner class TagViewHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TagData.TagItem) {
            binding.apply {
                tagItem = item
                // Premium menus get #ffe8a3 labels and all others get #009342. Text colour and
                // font size never vary.
                labelColorCode = if (isPremiumMenu) "#ffe8a3" else "#009342"
                labelTextColorCode = "#8e8e8e"
                tagFontSize = "14px"
                tagView.setOnTouchListener { view: View, event: MotionEvent -> handleTouch(item, view, event) }
                // Applies the bindings now rather than on the next frame, so the row holds its
                // values before RecyclerView measures it.
                executePendingBindings()
            }
        }

        private fun handleTouch(item: TagData.TagItem, view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP -> item.onClick.invoke()
            }
            // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
            // receives it.
            return false
        }

    }

}
