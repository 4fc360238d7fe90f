/*
 * Shows filter buttons in a diffing RecyclerView list, binding each button state to a data-bound
 * item view. Items count as the same when their search keys match ignoring case. When only the
 * selection changes, the diff passes the new selection flag as a payload, so the holder updates
 * just its selected binding. A name change on a key starting with tmReservation yields no payload,
 * which forces a full bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState

class FilterListAdapter :
    ListAdapter<FilterButtonUiState, RecyclerView.ViewHolder>(FilterDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The context becomes the binding's lifecycle owner only if it implements LifecycleOwner;
        // otherwise null is assigned.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as FilterViewHolder)
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as FilterViewHolder).run {
            // With no payloads, the base call falls through to the full bind. Otherwise only the
            // latest payload is read, and a payload that is not a Boolean deselects.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(this, position, payloads)
            } else {
                val isSelect = payloads.lastOrNull() as? Boolean
                holder.setSelected(isSelect ?: false)
            }

        }
    }

    class FilterDiffCallback : DiffUtil.ItemCallback<FilterButtonUiState>() {

        override fun areItemsTheSame(
            oldItem: FilterButtonUiState,
            newItem: FilterButtonUiState
        ): Boolean {
            // Example: "Price" and "price" are the same item, and two null keys also match.
            return oldItem.searchKey?.lowercase() == newItem.searchKey?.lowercase()
        }

        override fun areContentsTheSame(
            oldItem: FilterButtonUiState,
            newItem: FilterButtonUiState
        ): Boolean {
            // Icon and isMore are not compared, so a change to only those fields does not rebind
            // the item.
            return oldItem.isSelect == newItem.isSelect &&
                    oldItem.name == newItem.name
        }

        override fun getChangePayload(
            oldItem: FilterButtonUiState,
            newItem: FilterButtonUiState
        ): Any? {
            // Only called when contents differ. Example: key "TMReservation_1" with the name going
            // from "A" to "B" gives true, so null forces a full rebind; any other key or an
            // unchanged name returns the new isSelect as the payload.
            val isNameUpdated =
                newItem.searchKey?.lowercase()?.startsWith("tmReservation".lowercase()) == true
                        && oldItem.name.toString() != newItem.name.toString()

            return if (isNameUpdated) {
                null
            } else {
                newItem.isSelect
            }
        }
    }

    inner class FilterViewHolder(val binding: FilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterButtonUiState) {
            if (item.icon.isNullOrBlank()) {
                binding.iconView.visibility = View.GONE
            } else {
                binding.iconView.visibility = View.VISIBLE
            }
            binding.isSelected = item.isSelect

            binding.moreView.visibility =
                if (item.isMore) View.VISIBLE else View.GONE
            binding.state = item
        }

        /**
         * Used by the payload path, so icon, more view and state keep the values from the last
         * full bind.
         */
        fun setSelected(isSelect: Boolean) {
            binding.isSelected = isSelect
        }
    }
}
