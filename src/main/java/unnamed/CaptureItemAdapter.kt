package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The video capture controls (the fragment's control bar and the option popup): one icon per
 * [ControlItem]. Each row is tagged with the item's group id, and a tap runs the item's action.
 */
class CaptureItemAdapter : ListAdapter<ControlItem, CaptureItemAdapter.Holder>(ItemDiff) {

    class Holder(root: ViewGroup, val icon: ImageView) : RecyclerView.ViewHolder(root)

    private object ItemDiff : DiffUtil.ItemCallback<ControlItem>() {
        override fun areItemsTheSame(oldItem: ControlItem, newItem: ControlItem): Boolean =
            oldItem.group == newItem.group && oldItem.icon == newItem.icon

        override fun areContentsTheSame(oldItem: ControlItem, newItem: ControlItem): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = LayoutVideoCaptureFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root as ViewGroup
        val icon = ImageView(parent.context)
        root.addView(icon)
        return Holder(root, icon)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.itemView.tag = item.group
        holder.icon.setImageResource(item.icon)
        holder.icon.isSelected = item.selected
        holder.itemView.setOnClickListener { item.onClick() }
    }
}
