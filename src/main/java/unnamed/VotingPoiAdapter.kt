/*
 * Renders a VotingItemUi list as two row kinds. VotingSr1ListingItemUi items become listing rows
 * and any other item becomes a title row. getItemViewType picks 1 or 2 from the item's class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item back. A
 * bind that carries payloads flips a listing item's votedStatus in place and updates only the
 * row's expanded state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.VotingUiModel.VotingCategoryTopTitleUI
import unnamed.VotingUiModel.VotingItemUi
import unnamed.VotingUiModel.VotingSr1ListingItemUi

/**
 * The category-top result list: VotingPagingAdapter's rows over a plain list, a title row
 * (category and cut-off date) followed by one row per POI.
 */
class VotingPoiAdapter : ListAdapter<VotingItemUi, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<VotingItemUi>() {
    /**
     * Listing rows match on poiId. Any two title items count as the same row, so a new title
     * updates the header in place instead of removing and inserting it.
     */
    override fun areItemsTheSame(oldItem: VotingItemUi, newItem: VotingItemUi): Boolean {
        return (oldItem is VotingSr1ListingItemUi && newItem is VotingSr1ListingItemUi && oldItem.poiId == newItem.poiId) ||
                (oldItem is VotingCategoryTopTitleUI && newItem is VotingCategoryTopTitleUI)
    }

    override fun areContentsTheSame(oldItem: VotingItemUi, newItem: VotingItemUi): Boolean {
        return oldItem == newItem
    }
}) {

    class TitleViewHolder(private val binding: ItemCategoryTopVotingHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VotingCategoryTopTitleUI?) {
            // Safe calls let a null item clear both texts instead of throwing.
            binding.firstText.text = item?.categoryName
            binding.secondText.text = item?.voteCutOffDate
        }
    }

    // Every item that is not a listing row gets type 2 and the title layout.
    override fun getItemViewType(position: Int): Int = if (getItem(position) is VotingSr1ListingItemUi) 1 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            val binding = SeparatorBinding.inflate(inflater, parent, false)
            // The owner is set only when the context is a LifecycleOwner; otherwise it stays null.
            binding.lifecycleOwner = parent.context as? LifecycleOwner
            SeparatorViewHolder(binding)
        } else {
            TitleViewHolder(ItemCategoryTopVotingHeaderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeparatorViewHolder) {
            // as? gives null for a mismatched item rather than throwing.
            holder.bind(getItem(position) as? VotingSr1ListingItemUi)
        } else {
            (holder as TitleViewHolder).bind(getItem(position) as? VotingCategoryTopTitleUI)
        }
    }

    // A non-empty payload toggles the row's voted flag and swaps its icons, as in VotingPagingAdapter.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list goes to super, which runs the full two-argument bind.
        if (holder is SeparatorViewHolder && payloads.isNotEmpty()) {
            val item = getItem(position) as VotingSr1ListingItemUi
            // Example: votedStatus false becomes true and setExpanded(true) is applied; the next
            // payload bind flips it back to false.
            item.votedStatus = !item.votedStatus
            holder.setExpanded(item.votedStatus)
        } else super.onBindViewHolder(holder, position, payloads)
    }
}
