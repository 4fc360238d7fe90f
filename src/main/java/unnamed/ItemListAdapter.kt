package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class ItemListAdapter : ListAdapter<OptionItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<OptionItem>() {
        /**
         * Item identity ignores case. Locale.ROOT keeps matching the same under any device locale.
         * Two null names count as the same item.
         */
        override fun areItemsTheSame(oldItem: OptionItem, newItem: OptionItem): Boolean =
            oldItem.namesEqual(newItem)

        /**
         * Only availability is compared, so changes to other fields never trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: OptionItem, newItem: OptionItem): Boolean =
            oldItem.valuesEqual(newItem)

        /**
         * The payload carries the new availability, so a partial bind only toggles visibility.
         */
        override fun getChangePayload(oldItem: OptionItem, newItem: OptionItem): Any? =
            newItem.isAvailable()

        private fun OptionItem.namesEqual(other: OptionItem) =
            this.resizeBeatTrackingNum()?.lowercase(Locale.ROOT) ==
                other.resizeBeatTrackingNum()?.lowercase(Locale.ROOT)

        private fun OptionItem.valuesEqual(other: OptionItem) =
            this.isAvailable() == other.isAvailable()

    }
) {

    inner class ItemViewHolder(
        val binding: OptionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(response: OptionItem) {
            binding.isCompatVectorFromResourcesEnabled(response)
            setAvailability(response.isAvailable())
        }

        fun setAvailability(available: Boolean?){
            // Both null and false hide the view.
            val visibility = if (available == true) View.VISIBLE else View.GONE
            binding.setCustomHttpHeaders.visibility = visibility
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemHolder only ever creates ItemViewHolder.
        val productHolder = holder as ItemViewHolder
        bindItem(productHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val productHolder = holder as ItemViewHolder
        updateItem(productHolder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createItemHolder(parent, viewType)

    fun createItemHolder(
        parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = OptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lifecycle owner is null when the context isn't a LifecycleOwner.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return ItemViewHolder(binding)
    }

    fun updateItem(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, the base class falls back to a full bind through bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read. A non-Boolean payload becomes null, which hides the
            // view.
            val available = payloads.firstOrNull() as? Boolean
            holder.setAvailability(available)
        }
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val getVideoDetailsUseCase = getItem(position)
        holder.bind(getVideoDetailsUseCase)
    }
}
