/*
 * Binds filter groups into rows that show the group title or its single selected option, a count
 * when several options are selected, and colors from an optional map. The diff matches rows by
 * title and rebinds them when the models differ by equals. Each bind sets a tap listener that
 * passes the group, its current position and the tapped view to the constructor's callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

class FilterBarAdapter(private val items: (FilterGroupItems.FilterGroupModel, Int, View) -> Unit) :
    ListAdapter<FilterGroupItems.FilterGroupModel, FilterBarAdapter.ItemHolder>(object : DiffUtil.ItemCallback<FilterGroupItems.FilterGroupModel>() {
        override fun areItemsTheSame(oldItem: FilterGroupItems.FilterGroupModel, newItem: FilterGroupItems.FilterGroupModel): Boolean {
            // Rows are matched by title alone, so two groups with the same title look like one
            // item to the diff.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: FilterGroupItems.FilterGroupModel, newItem: FilterGroupItems.FilterGroupModel): Boolean {
            return oldItem.equals(newItem)
        }
    }) {
    // Bind reads the item, selected-item, stroke and text color keys from this map; when it is
    // null, a reused row keeps whatever colors it had before.
    var colorMap: HashMap<String, Int>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder = ItemHolder(
        ItemPremiumSr1FilterBarBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        ).also {
            it.lifecycleOwner = parent.context as? LifecycleOwner
        }
    )

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(getItem(position), position, items, colorMap)
    }

    inner class ItemHolder(val binding: ItemPremiumSr1FilterBarBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: FilterGroupItems.FilterGroupModel?,
            position: Int,
            items: (FilterGroupItems.FilterGroupModel, Int, View) -> Unit,
            colorMap: HashMap<String, Int>?
        ) {
            // A tap hands the row's group, its position and the row to the listener.
            binding.root.setOnClickListener { view ->
                val current = bindingAdapterPosition
                // The position is read when the tap happens, not at bind time, and taps on rows
                // with no position are ignored.
                if (current != RecyclerView.NO_POSITION) item?.let { items(it, current, view) }
            }

            var selectedCount = 0
            var itemName = item?.title

            // One selected option puts its name in place of the title; two or more bring the title
            // back and show the count, e.g. options A(selected), B, C(selected) give count 2, the
            // title, and subtitle "2".
            item?.options?.let {
                for (option in it) {
                    if (option.selected) {
                        itemName = option.name
                        selectedCount += 1
                    }
                }

                if (selectedCount > 1) {
                    binding.setSubtitle(selectedCount.toString())
                    itemName = item.title
                } else {
                    // Clearing the subtitle stops a reused row from keeping an old count.
                    binding.setSubtitle("")
                }
            }

            binding.setTitle(itemName)

            colorMap?.let {
                // A group is shown selected when it is switched on or has selected options.
                val selected = item?.isSelected == true || selectedCount > 0
                binding.container.background = BindingAdapters.createGradientDrawable(
                    0,
                    if (selected) it["itemSelectedSolidColor"] else it["itemSolidColor"],
                    if (selected) it["itemSelectedStrokeColor"] else it["itemStrokeColor"],
                    1, 8, binding.root.context
                )
                (if (selected) it["selectedTextColor"] else it["normalTextColor"])?.let { color -> binding.label.setTextColor(color) }
            }

            // Title width is limited to a share of the screen, leaving more room when a selection count is shown
            val context = binding.root.context
            if (selectedCount > 1) {
                // With a count shown, 30+20+15+10 = 75 dp is taken off 40% of the screen width,
                // e.g. 432 px on a 1080 px screen.
                binding.label.maxWidth = ((ScreenUtils.getScreenWidth(context) * 0.4
                        - CommonUtils.dpToPx(context, 30)
                        - CommonUtils.dpToPx(context, 20)
                        - CommonUtils.dpToPx(context, 15)
                        - CommonUtils.dpToPx(context, 10))).toInt()
            } else {
                // Only 50 dp is taken off here, so the label may be 25 dp wider than when a count
                // is shown.
                binding.label.maxWidth = ((ScreenUtils.getScreenWidth(context) * 0.4
                        - CommonUtils.dpToPx(context, 30)
                        - CommonUtils.dpToPx(context, 15)
                        - CommonUtils.dpToPx(context, 5))).toInt()
            }

            binding.label.requestLayout()
            // Applies the title and subtitle set above at once, so the row is laid out with its
            // current text.
            binding.executePendingBindings()
        }
    }
}
