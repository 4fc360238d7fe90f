/*
 * Shows a list of FilterDescriptor rows in a RecyclerView and diffs new lists by title and
 * selection state. When only the selection changes, the diff callback hands back a Boolean
 * payload, so the partial bind path updates just the checked state instead of rebinding the whole
 * row. A full bind sets the item on the data binding, adds or clears a trailing dropdown arrow,
 * and then sets the checked state from isSelected.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R

class DescriptorAdapter :
    ListAdapter<FilterDescriptor, DescriptorAdapter.BindingViewHolder>(object :
        DiffUtil.ItemCallback<FilterDescriptor>() {
        /**
         * Rows count as the same item when their titles match ignoring case, so "News" and "news"
         * are treated as one row.
         */
        fun sameId(old: FilterDescriptor, new: FilterDescriptor): Boolean {
            return old.title.equals(new.title, true)
        }

        fun sameContent(old: FilterDescriptor, new: FilterDescriptor): Boolean {
            // Only the selection flag is compared, so two items with the same title and selection
            // are never rebound, even if other fields differ.
            return old.isSelected() == new.isSelected()
        }

        fun changePayload(old: FilterDescriptor, new: FilterDescriptor): Boolean {
            // The payload is the new selection flag, which bindPayloads later passes to
            // bindChecked as the checked value.
            return new.isSelected()
        }

        override fun areItemsTheSame(oldItem: FilterDescriptor, newItem: FilterDescriptor): Boolean =
            sameId(oldItem, newItem)

        override fun areContentsTheSame(oldItem: FilterDescriptor, newItem: FilterDescriptor): Boolean =
            sameContent(oldItem, newItem)


        override fun getChangePayload(oldItem: FilterDescriptor, newItem: FilterDescriptor):
                Any? = changePayload(oldItem, newItem)
    }) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: BindingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        bindPayloads(holder, position, payloads)
    }

    private fun bindPayloads(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, ListAdapter's default runs the full bind path through the
            // two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the last payload is read, so earlier coalesced payloads are ignored. A
            // non-Boolean payload becomes null, which shows as unchecked.
            holder.bindChecked(payloads.lastOrNull() as? Boolean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return createBindingViewHolder(parent, viewType)
    }

    private fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding =
            ItemFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        // The lifecycle owner is set only when the parent's context is a LifecycleOwner; otherwise
        // it is null.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return BindingViewHolder(binding)
    }

    inner class BindingViewHolder(
        val binding: ItemFilterBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(descriptor: FilterDescriptor?) {
            binding.setItem(descriptor)
            if (descriptor?.hasDropdown() == true) {
                // Dropdown items get the arrow on the end side; the else branch clears it, because
                // recycled holders could still show an arrow from an earlier item.
                binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.news_filter_bar_list_arrow_down,
                    0
                )
            } else {
                binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            bindChecked(descriptor?.isSelected() == true)
        }

        fun bindChecked(checked: Boolean?) {
            // A null value, such as a missing payload, shows as unchecked.
            binding.setChecked(checked == true)
        }
    }

}
