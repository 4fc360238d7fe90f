package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrivio.verecorder.R
import com.dalrivio.verecorder.record.demo.ButtonView
import com.volcengine.ck.res.bean.ComposerItem

/** A click on a makeup option: the item and its index. */
interface OnItemClickCallback {
    fun onItemClick(item: ComposerItem, index: Int)
}

/**
 * The options of one makeup item (MakeupOptionFragment): a button a row, the selected one drawn
 * active; a tap selects the row and reports it.
 */
class MakeupOptionAdapter : RecyclerView.Adapter<MakeupOptionAdapter.Holder>() {
    private val items = mutableListOf<ComposerItem>()
    private var listener: OnItemClickCallback? = null

    fun setData(list: List<ComposerItem>) {
        items.clear()
        items.addAll(list)
    }

    fun setOnItemClickListener(listener: OnItemClickCallback) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.recorder_item_button_item, parent, false) as ButtonView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.button.setIcon(item.icon)
        holder.button.setTitle(holder.button.context.getString(item.title))
        holder.button.setActive(item.isSelected)
        holder.button.setOnClickListener {
            val index = holder.absoluteAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            items.forEachIndexed { i, option -> option.isSelected = i == index }
            notifyDataSetChanged()
            listener?.onItemClick(items[index], index)
        }
    }

    class Holder(val button: ButtonView) : RecyclerView.ViewHolder(button)
}
