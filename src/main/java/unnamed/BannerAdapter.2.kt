/*
 * Shows a list of BannerModel items in a RecyclerView, inflating every row from
 * R.layout.item_my_point_suggestion. The layout variant and span count are fixed once from the
 * list size when the adapter is built, then applied to each row at creation and bind. A row tap
 * hands its model and position to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.BannerModel

class BannerAdapter(
        val items: List<BannerModel>?, val listener: ItemClickListener<BannerModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chosen once from the list size: 1 gives Single, 2 gives Two, and a null or empty list or 3
     * and more items give Multiple.
     */
    private val viewType = when (items?.size) {
        1 -> ViewType.Single()
        2 -> ViewType.Two()
        else -> ViewType.Multiple()
    }
    /**
     * 2 for a one-item list, otherwise 3, including for a null list.
     */
    private val spanCount = if (items?.size == 1) 2 else 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as BannerViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * The viewType argument is not read; every row gets the adapter-wide viewType.
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val itemView: ItemMyPointSuggestionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_my_point_suggestion, parent, false)
        itemView.applyViewType(this.viewType)
        return BannerViewHolder(itemView)
    }

    fun bindHolder(holder: BannerViewHolder, position: Int) {
        items?.let {
            holder.bind(it[position], position)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class BannerViewHolder(val binding: ItemMyPointSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind replaces the click listener, so a tap reports this bind's model and position,
         * with null as the third argument.
         */
        fun bind(model: BannerModel, position: Int) {
            binding.setModel(model)
            binding.setSpanCount(spanCount)
            binding.root.setOnClickListener {
                notifyItemClicked(model, position)
            }
        }

        private fun notifyItemClicked(model: BannerModel, position: Int) {
            listener.onItemClicked(model, position, null)
        }
    }

    sealed class ViewType {
        class Single : ViewType()
        class Two : ViewType()
        class Multiple : ViewType()
    }
}
