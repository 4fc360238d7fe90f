/*
 * A PagingDataAdapter for home chart entries. The ItemDiff callback compares entries by poiId to
 * decide whether they are the same item, and uses equality to decide whether their contents match.
 * Each row inflates a ChartItemBinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.ChartSR1Model

/**
 * The paging adapter used for the items of a home chart.
 */
class ChartPagingAdapter(private val items: List<ChartSR1Model.ChartSR1ItemModel?>?,
                         diffCallback: DiffUtil.ItemCallback<ChartSR1Model.ChartSR1ItemModel>)
    : PagingDataAdapter<ChartSR1Model.ChartSR1ItemModel, ChartPagingAdapter.ItemHolder>(diffCallback) {

    object ItemDiff : DiffUtil.ItemCallback<ChartSR1Model.ChartSR1ItemModel>() {
        override fun areItemsTheSame(
                oldItem: ChartSR1Model.ChartSR1ItemModel,
                newItem: ChartSR1Model.ChartSR1ItemModel
        ): Boolean = isSameItem(oldItem, newItem)
        override fun areContentsTheSame(
                oldItem: ChartSR1Model.ChartSR1ItemModel,
                newItem: ChartSR1Model.ChartSR1ItemModel
        ): Boolean = isContentSame(oldItem, newItem)
        /**
         * The poiIds are compared as nullable values. A null item or a null poiId on both sides
         * counts as the same item, so two entries without an item match each other.
         */
        fun isSameItem(oldItem: ChartSR1Model.ChartSR1ItemModel,
                       newItem: ChartSR1Model.ChartSR1ItemModel): Boolean {
            val old: Int? = oldItem.item?.poiId
            val new: Int? = newItem.item?.poiId
            return old == new
        }
        /**
         * This uses the model's equals, so the result depends on how ChartSR1ItemModel defines
         * equality.
         */
        fun isContentSame(oldItem: ChartSR1Model.ChartSR1ItemModel,
                          newItem: ChartSR1Model.ChartSR1ItemModel): Boolean =
                oldItem == newItem
    }
    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(binding = ChartItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * The holder keeps only the binding's root view, not the binding.
     */
    inner class ItemHolder(binding: ChartItemBinding) : RecyclerView.ViewHolder(binding.root)

}
