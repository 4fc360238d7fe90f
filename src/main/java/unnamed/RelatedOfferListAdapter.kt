/*
 * Shows a list of related-offer UI states as data-bound cards in a RecyclerView. ListAdapter diffs
 * each submitted list against the previous one and rebinds only the positions that changed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The offer carousel's horizontal list of the SR1 result list: one related-offer card per item. */
class RelatedOfferListAdapter : ListAdapter<OfferSr1RelatedOfferItemUiState, RelatedOfferListAdapter.OfferViewHolder>(
    object : DiffUtil.ItemCallback<OfferSr1RelatedOfferItemUiState>() {
        /**
         * Items match only when fully equal, so an item whose content changed is handled as a
         * removal plus an insertion rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: OfferSr1RelatedOfferItemUiState, newItem: OfferSr1RelatedOfferItemUiState): Boolean = oldItem == newItem

        /**
         * Runs only after areItemsTheSame returned true, so it is always true here.
         */
        override fun areContentsTheSame(oldItem: OfferSr1RelatedOfferItemUiState, newItem: OfferSr1RelatedOfferItemUiState): Boolean = oldItem == newItem
    }) {

    // attachToRoot is false because RecyclerView adds the holder's view to the list itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(LayoutOfferSr1RelatedOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.binding.setViewModel(getItem(position))
        // Binds now instead of on the next frame, so a recycled card is not measured with the
        // previous item's data.
        holder.binding.executePendingBindings()
    }

    class OfferViewHolder(val binding: LayoutOfferSr1RelatedOfferItemBinding) : RecyclerView.ViewHolder(binding.root)
}
