/*
 * Shows a list of reward view models in a RecyclerView, with each row inflated from a data-binding
 * layout and bound to its item. ListAdapter diffs each submitted list using the callback below:
 * rows count as the same when their ids match, and as unchanged when their contents match, with
 * both checks ignoring letter case. onCreateViewHolder and onBindViewHolder only cast and delegate
 * to createItemHolder and bindItemHolder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class RewardAdapter :
    ListAdapter<RewardItemViewModel, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<RewardItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: RewardItemViewModel,
            newItem: RewardItemViewModel
        ): Boolean {
            // Ids that differ only in letter case are treated as the same row, so such a change
            // updates that row instead of removing it and inserting a new one.
            return oldItem.getId().equals(newItem.getId(), true)
        }

        override fun areContentsTheSame(
            oldItem: RewardItemViewModel,
            newItem: RewardItemViewModel
        ): Boolean {
            return oldItem.getContent().equals(newItem.getContent(), true)
        }
    }) {
    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }

    inner class RewardViewHolder(val binding: PointsRootReward) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RewardItemViewModel) {
            binding.setItem(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardViewHolder {
        val banner = PointsRootReward.inflate(LayoutInflater.from(parent.context), parent, false)
        // Uses the parent's context as the lifecycle owner when that context is one, so LiveData
        // bound in the layout can update; for any other context, null is set.
        banner.lifecycleOwner = parent.context as? LifecycleOwner
        return RewardViewHolder(banner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemHolder builds every holder, whatever viewType is
        // passed.
        bindItemHolder(holder as RewardViewHolder, position)
    }

    fun bindItemHolder(holder: RewardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
