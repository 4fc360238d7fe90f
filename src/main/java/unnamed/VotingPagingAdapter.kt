/*
 * Pages voting data into a RecyclerView that mixes listing rows and header rows. getItemViewType
 * returns 1 for VotingSr1ListingItemUi items and 2 for anything else. onCreateViewHolder builds a
 * SeparatorViewHolder for type 1 and a HeaderViewHolder for any other type, and onBindViewHolder
 * passes each holder its typed item. A bind with payloads on a listing row flips the item's
 * votedStatus in place and updates only the icons, while an empty payload list falls back to a
 * full bind.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daltelor.R
import kotlin.text.indexOf
import unnamed.VotingUiModel.VotingItemUi
import unnamed.VotingUiModel.VotingSr1ListingItemUi
import unnamed.VotingUiModel.VotingTopTagUi

class VotingPagingAdapter :
    PagingDataAdapter<VotingItemUi, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<VotingItemUi>() {
        /**
         * Listing rows match by poiId, any two header items count as the same row, and items of
         * different types never match.
         */
        override fun areItemsTheSame(oldItem: VotingItemUi, newItem: VotingItemUi): Boolean {
            return (oldItem is VotingSr1ListingItemUi && newItem is VotingSr1ListingItemUi && oldItem.poiId == newItem.poiId) ||
                    (oldItem is VotingTopTagUi && newItem is VotingTopTagUi)
        }

        /**
         * All header items compare equal in content, so a changed topTag or voteEnable alone does
         * not cause a rebind through diffing.
         */
        override fun areContentsTheSame(oldItem: VotingItemUi, newItem: VotingItemUi): Boolean {
            return (oldItem is VotingSr1ListingItemUi && newItem is VotingSr1ListingItemUi && oldItem == newItem) ||
                    (oldItem is VotingTopTagUi && newItem is VotingTopTagUi)
        }
    }) {

    inner class HeaderViewHolder(
        private val binding: HeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(hierarchy: VotingTopTagUi?) {
            binding.voted = hierarchy?.voteEnable ?: false
            // If there is no VotingTopTagUi, for example a null placeholder, the header falls back to
            // the default text and shows as not voted.
            val text = hierarchy?.topTag ?: binding.root.context.getString(R.string.voting_text_top20)

            val string = binding.root.context.getString(R.string.voting_please_vote_chance, text)
            // The bold span starts at the first place text appears in the formatted message, so
            // only that occurrence is bolded.
            binding.headerText = SpannableStringBuilder(string).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOf(text),
                    indexOf(text) + text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.executePendingBindings()
        }
    }

    companion object {
        const val NO_VIEW_TYPE = 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeparatorViewHolder) {
            holder.bind(getItem(position) as? VotingSr1ListingItemUi)
        } else {
            (holder as HeaderViewHolder).bind(getItem(position) as? VotingTopTagUi)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is SeparatorViewHolder) {
            if (payloads.isEmpty())
                // Empty payloads mean a full rebind, which the base class sends to the
                // two-argument onBindViewHolder.
                super.onBindViewHolder(holder, position, payloads)
            else {
                // The cast expects the item at this position to be a loaded listing item. The
                // toggle changes the item object itself, so later binds of that item see the new
                // votedStatus.
                val item = getItem(position) as VotingSr1ListingItemUi
                item.votedStatus = !item.votedStatus
                holder.setExpanded(item.votedStatus)
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1, including 2, produces a header holder.
        return if (viewType == 1) {
            val binding = SeparatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.lifecycleOwner = parent.context as? LifecycleOwner
            SeparatorViewHolder(binding)
        } else {
            val binding = HeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.lifecycleOwner = parent.context as? LifecycleOwner
            HeaderViewHolder(binding)
        }
    }

    // 1 = separator row, 2 = voting header row
    override fun getItemViewType(position: Int): Int {
        // A null placeholder item is not a VotingSr1ListingItemUi, so it maps to a header row.
        return if (getItem(position) is VotingSr1ListingItemUi)
            1
        else
            2
    }


}
