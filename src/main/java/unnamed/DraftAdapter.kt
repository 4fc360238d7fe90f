/*
 * Shows drafts in a RecyclerView, each row with a thumbnail, a name, a duration and a checkbox.
 * The adapter owns a mutable list of SelectableDraftItem, and the inner holder reads that list
 * along with the selection flag and the listener. In selection mode a tap flips the item's
 * isSelected, and selectedItems() later collects those items. Otherwise a tap is passed to the
 * listener with the row's position and item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.utils.FileUtil
import com.volcengine.ckone.draft.R

class DraftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val image: ImageView = itemView.findViewById(R.id.ckone_draft_image)
        private val name: TextView = itemView.findViewById(R.id.ckone_draft_item_name)
        private val duration: TextView = itemView.findViewById(R.id.ckone_draft_item_duration)
        private val time: TextView = itemView.findViewById(R.id.ckone_draft_item_time)
        private val radio: CheckBox = itemView.findViewById(R.id.ckone_draft_item_radio)

        init {
            itemView.setOnClickListener {
                // While the holder is unbound or waiting for layout, absoluteAdapterPosition is -1
                // (NO_POSITION), so the range check drops such taps.
                val currentIndex = absoluteAdapterPosition
                if (currentIndex >= 0 && currentIndex < items.size) {
                    val currentData = items[currentIndex]
                    // Checkbox visibility, which bind sets from isSelectable, decides the mode.
                    // The flag is written to the shared item, so a later rebind shows the same
                    // check state, and no notify call is needed.
                    if (radio.visibility == View.VISIBLE) {
                        currentData.isSelected = !currentData.isSelected
                        radio.isChecked = currentData.isSelected
                    } else if (onItemSelected != null) {
                        onItemSelected?.invoke(currentIndex, currentData)
                    }
                }
            }
        }

        fun bind(item: SelectableDraftItem) {
            val context = itemView.context
            ImageLoaderHelper.loadImage(context, item.draftItem.icon, image, ImageOptions.Builder().build())
            // Clips the thumbnail to an outline with corners of 12dp radius.
            image.outlineProvider = RoundCornerOutlineProvider(SizeUtil.dp2px(12f))
            image.clipToOutline = true
            radio.isChecked = item.isSelected
            duration.text = FileUtil.getJSHierarchy(item.draftItem.duration)
            name.text = item.draftItem.draftName
            if (isSelectable) {
                radio.visibility = View.VISIBLE
            } else {
                radio.visibility = View.GONE
            }
        }
    }

    private val items: MutableList<SelectableDraftItem> = mutableListOf()
    private var isSelectable = false
    private var onItemSelected: ((Int, SelectableDraftItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.inflate(R.layout.ckone_draft_item))
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setSelectable(selectable: Boolean) {
        isSelectable = selectable
        // Every row's checkbox visibility depends on this flag, so all rows are rebound. Turning
        // the flag off does not clear isSelected, so selectedItems() still returns earlier picks.
        notifyDataSetChanged()
    }

    fun setOnItemSelectedListener(listener: (position: Int, item: SelectableDraftItem) -> Unit) {
        onItemSelected = listener
    }

    fun setItems(newItems: List<SelectableDraftItem>) {
        // The diff has to be computed while items still holds the old contents. It is dispatched
        // only after the swap, so the adapter already reports the new count.
        val result = DiffUtil.calculateDiff(DraftDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    fun selectedItems(): List<SelectableDraftItem> {
        return items.filter { it.isSelected }
    }

    fun removeItem(index: Int, item: SelectableDraftItem) {
        // Removal goes by item equality, not by index, so the caller must pass the index the item
        // had, as the click listener does. Example: with 5 items and index 1, 4 remain and rows 1
        // to 3 are rebound so their positions update.
        items.remove(item)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, items.size - index)
    }
}
