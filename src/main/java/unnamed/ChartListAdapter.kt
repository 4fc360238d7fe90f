/*
 * A RecyclerView adapter that shows nullable filter items as ChartListItemBinding rows. A null
 * list gives zero rows. Null entries still count as rows but are not bound. A click on a row
 * refreshes every row and then reports the clicked item and its position to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter used for filter ( rank) item of app home.
 */
class ChartListAdapter(val items: List<HomeRankFilterItem?>?,
                       val listener: OnItemClickListener<HomeRankFilterItem?>)
    : RecyclerView.Adapter<ChartListAdapter.ItemHolder>() {

    /**
     * The item's id becomes the row id. A null list, item or id, or a position out of range, gives
     * NO_ID.
     */
    override fun getItemId(position: Int) = items?.getOrNull(position)?.id?.toLong() ?: RecyclerView.NO_ID

    override fun getItemCount() = items?.count() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(ChartListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) =
            bindItem(holder, position)

    /**
     * The argument is not used. Each item's row is marked changed, so every row binds again and
     * shows its current isSelected.
     */
    private fun notifyItemOf(item: HomeRankFilterItem?) {
        items?.forEach {
            notifyItemChanged(items.indexOf(it))
        }
    }

    /**
     * get throws on a position out of range. A null entry leaves the holder showing whatever it
     * was last bound with.
     */
    private fun bindItem(holder: ItemHolder, position: Int) {
        items?.get(position)?.also {
            holder.bind(it, position)
        }
    }

    inner class ItemHolder(val binding: ChartListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * The click handler is set again on each bind, so it uses the item and position of the
         * latest bind.
         */
        fun bind(item: HomeRankFilterItem, position: Int) {
            binding.root.setOnClickListener {
                notifyItemOf(item)
                listener.onItemClicked(item, position, it)
            }
            binding.setKey(item.query)
            binding.setSelected(item.isSelected)
        }
    }

}
