/*
 * Shows a row of ComposerItem buttons and tracks which one is selected, treating row 0 as an
 * on/off toggle and every other row as a selectable option. A click reaches ButtonHolder, which
 * changes the isSelected flags in items, calls the registered listener, then calls updateSelection
 * so the previous and new rows are rebound by bindButtonHolder. selectedPosition is state shared
 * by setItems, the click handler and updateSelection, and it decides which item gets cleared on
 * the next click.
 */
package unnamed

import com.belritec.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrivio.verecorder.R
import com.dalrivio.verecorder.record.demo.ButtonView
import com.volcengine.ck.res.bean.ComposerItem

/** A click on a row: the item and its position. */
interface OnComposerItemClickListener {
    fun onItemClick(item: ComposerItem, position: Int)
}

class BeautyItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ComposerItem>()
    /**
     * -1 means no row has been recorded as selected; only setItems and updateSelection change it.
     */
    private var selectedPosition = -1
    private var itemClickListener: OnComposerItemClickListener? = null



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ButtonHolder instances.
        bindButtonHolder(holder as ButtonHolder, position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createButtonHolder(parent, viewType)

    fun createButtonHolder(parent: ViewGroup, viewType: Int): ButtonHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recorder_item_button_item, parent, false)
        return ButtonHolder(view)
    }

    fun bindButtonHolder(holder: ButtonHolder, position: Int) {
        val result = items[position]
        val btnContext = holder.buttonView.context

        // Row 0 shows its state through title and icon (close text and icon when off, enable text
        // and eye icon when on) and is never drawn active.
        if (position == 0) {
            // 美颜开关
            holder.buttonView.setTitle(btnContext.getString(if (!result.isSelected) R.string.ck_close else R.string.ck_enable))
            holder.buttonView.setIcon(if (!result.isSelected) R.drawable.ic_beauty_close else R.drawable.ic_eye)
            holder.buttonView.setActive(false)
        } else {
            // 其他功能项
            holder.buttonView.setIcon(result.icon)
            holder.buttonView.setTitle(btnContext.getString(result.title))
            // Items with children are never drawn active, even when isSelected is true; only leaf
            // items show isSelected.
            if (result.hasChild()) {
                holder.buttonView.setActive(false)
            } else {
                // 无子项：按选中态显示
                holder.buttonView.setActive(result.isSelected)
            }
        }
    }

    fun setItems(list: List<ComposerItem>) {
        items.clear()
        items.addAll(list)
        // If several items arrive selected, the last one wins; if none is selected,
        // selectedPosition keeps its earlier value.
        list.forEachIndexed { i,result ->
            if (result.isSelected) {
                selectedPosition = i
            }
        }
    }

    /**
     * Rebinds both the old and the new row so the old one loses its highlight; moving from 3 to 5
     * refreshes rows 3 and 5, and the same row is refreshed twice when both match.
     */
    private fun updateSelection(position: Int) {
        val prev = selectedPosition
        selectedPosition = position

        notifyItemChanged(prev)
        notifyItemChanged(selectedPosition)
    }

    fun setOnItemClickListener(listener: OnComposerItemClickListener) {
        itemClickListener = listener
    }


    inner class ButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout root must be a ButtonView, or this cast throws.
         */
        var buttonView: ButtonView = view as ButtonView

        init {
            view.setOnClickListener { onItemClick(this,this@BeautyItemAdapter,it)}

        }

        private fun onItemClick(
            mHolder: ButtonHolder, specProvider: BeautyItemAdapter, view: View) {
            // Clicks that ClickThrottle.isFastClick() flags are dropped before any state changes.
            if (ClickThrottle.isFastClick()) {
                Log.d("too fast click")
                return
            }

            // The holder's current adapter position picks the item, so the index follows the row
            // if it has moved.
            val position = mHolder.absoluteAdapterPosition
            val item = specProvider.items[position]

            // Example: with row 3 selected and the toggle off, tapping row 0 clears row 3, turns
            // row 0 on, calls the listener and refreshes rows 3 and 0.
            if (position == 0) {
                // 美颜开关
                if (specProvider.selectedPosition != 0) {
                    specProvider.items.getOrNull(specProvider.selectedPosition)?.isSelected = false
                }
                item.isSelected = !item.isSelected
                specProvider.itemClickListener?.onItemClick(item, position)
                specProvider.updateSelection(position)
            } else {
                // Items with children call the listener on every tap, even when the row is already
                // selected.
                if (item.hasChild()) {
                    // 有子项：每次点击都重新选中并通知外层
                    specProvider.items.getOrNull(specProvider.selectedPosition)?.isSelected = false
                    item.isSelected = true
                    specProvider.itemClickListener?.onItemClick(item, position)
                    specProvider.updateSelection(position)
                } else {
                    // 无子项：切换到新项前先把旧项取消选中
                    if (!item.isSelected) {
                        // Tapping an already selected leaf does nothing; otherwise the item at
                        // selectedPosition, which may be row 0, is cleared before this one is set.
                        specProvider.items.getOrNull(specProvider.selectedPosition)?.isSelected = false
                        item.isSelected = true
                        specProvider.itemClickListener?.onItemClick(item, position)
                        specProvider.updateSelection(position)
                    }
                }
            }
        }
    }
}
