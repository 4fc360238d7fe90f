/*
 * Shows a list of filter buttons in a RecyclerView, each bound to one FilterButtonUiState through
 * a data-binding item layout. When a new list is submitted, the DiffUtil callback matches rows by
 * name and then compares their selection and search key. A row whose only change is its selection
 * gets a Boolean payload, so the partial onBindViewHolder updates just the isSelect binding. Any
 * other change falls back to the full bind, which sets the whole state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState

class FilterButtonAdapter : ListAdapter<FilterButtonUiState, FilterButtonAdapter.FilterButtonViewHolder>(object :
    DiffUtil.ItemCallback<FilterButtonUiState>() {
    override fun areItemsTheSame(
        oldItem: FilterButtonUiState,
        newItem: FilterButtonUiState
    ): Boolean {
        // Names are compared as strings ignoring case, so "Price" and "price" count as the same
        // row.
        return oldItem.isSameName(newItem)
    }

    override fun areContentsTheSame(
        oldItem: FilterButtonUiState,
        newItem: FilterButtonUiState
    ): Boolean {
        return oldItem.isSameContent(newItem)
    }

    override fun getChangePayload(oldItem: FilterButtonUiState, newItem: FilterButtonUiState): Any? {
        // DiffUtil asks for this only when the names match but the contents differ. The payload
        // carries only the new isSelect, and is null when the searchKey changes so the row fully rebinds.
        return oldItem.getSelectPayload(newItem)
    }

    private fun FilterButtonUiState.isSameName(other: FilterButtonUiState) =
        this.name.toString().equals(other.name.toString(), ignoreCase = true)

    /**
     * isSelect must match exactly, but searchKey is compared ignoring case, so a key that changes
     * only in case causes no rebind.
     */
    private fun FilterButtonUiState.isSameContent(other: FilterButtonUiState) =
        this.isSelect == other.isSelect && this.searchKey.equals(other.searchKey, ignoreCase = true)

    /**
     * Example: an old row (isSelect false, key "a") and a new row (true, "a") give payload true,
     * while a key change from "a" to "b" gives null.
     */
    private fun FilterButtonUiState.getSelectPayload(other: FilterButtonUiState) =
        if (this.searchKey == other.searchKey) other.isSelect else null
}) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onBindViewHolder(
        holder: FilterButtonViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty list, which RecyclerView passes when no payload was given, goes through super
        // to the two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the newest payload is read, and one that is not a Boolean is treated as
            // unselected.
            val select = (payloads.lastOrNull() as? Boolean) ?: false
            holder.bindSelected(select)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterButtonViewHolder {
        val binding = FilterButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Null when the parent's context is not a LifecycleOwner.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return FilterButtonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterButtonViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class FilterButtonViewHolder(val binding: FilterButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(state: FilterButtonUiState) {
            binding.state = state
            binding.isSelect = state.isSelect
        }

        fun bindSelected(select: Boolean) {
            binding.isSelect = select
        }
    }
}
