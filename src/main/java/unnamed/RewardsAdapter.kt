package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The booking form's reward descriptions of the user's star level, one line each. */
class RewardsAdapter : ListAdapter<String, RewardsAdapter.RewardViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = ItemBookingFormUserRewardsDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The row's layout is a bare container; the line of text is added to it here.
        val text = TextView(parent.context)
        (binding.root as ViewGroup).addView(text)
        return RewardViewHolder(binding, text)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.text.text = getItem(position)
    }

    class RewardViewHolder(binding: ItemBookingFormUserRewardsDescBinding, val text: TextView) : RecyclerView.ViewHolder(binding.root)
}
