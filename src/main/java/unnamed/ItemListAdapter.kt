/*
 * Shows a list of ItemData rows, each bound through a data-binding layout whose divider is visible
 * only when showDivider is true. DiffUtil treats rows whose titles match without regard to case as
 * the same row. When showDivider differs, it passes the new value as a payload. The three-argument
 * onBindViewHolder hands this to updateItem, which toggles only the divider. With no payload,
 * updateItem falls back through the base adapter to the full bind in bindItem.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class ItemListAdapter : ListAdapter<ListItemUi.ItemData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ListItemUi.ItemData>() {
        override fun areItemsTheSame(oldItem: ListItemUi.ItemData, newItem: ListItemUi.ItemData): Boolean =
            oldItem.namesEqual(newItem)

        /**
         * Only showDivider is compared, so changes to other fields never trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: ListItemUi.ItemData, newItem: ListItemUi.ItemData): Boolean =
            oldItem.valuesEqual(newItem)

        /**
         * The payload carries the new showDivider, so a partial bind only toggles the divider.
         */
        override fun getChangePayload(oldItem: ListItemUi.ItemData, newItem: ListItemUi.ItemData): Any? =
            newItem.showDivider

        /**
         * Both titles are lowercased with Locale.ROOT, so "Tea" and "TEA" count as the same item
         * whatever the device locale. Two null titles also match.
         */
        private fun ListItemUi.ItemData.namesEqual(other: ListItemUi.ItemData) =
            this.title?.lowercase(Locale.ROOT) ==
                other.title?.lowercase(Locale.ROOT)

        private fun ListItemUi.ItemData.valuesEqual(other: ListItemUi.ItemData) =
            this.showDivider == other.showDivider

    }
) {

    inner class ItemViewHolder(
        val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(response: ListItemUi.ItemData) {
            // setData gives the whole item to the layout's bindings, and the divider is then set
            // directly from the same item.
            binding.setData(response)
            setAvailability(response.showDivider)
        }

        fun setAvailability(available: Boolean?){
            // Null and false both hide the divider with GONE, which also frees its space in the
            // layout.
            val visibility = if (available == true) View.VISIBLE else View.GONE
            binding.divider.visibility = visibility
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException for any other holder type, but createItemHolder only
        // ever creates ItemViewHolder.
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
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The binding gets a lifecycle owner only when the parent's context implements
        // LifecycleOwner; otherwise the safe cast leaves it null.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return ItemViewHolder(binding)
    }

    fun updateItem(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind. The base adapter routes it to the
        // two-argument onBindViewHolder, and so to bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read. A non-Boolean payload becomes null, which hides the
            // divider.
            val available = payloads.firstOrNull() as? Boolean
            holder.setAvailability(available)
        }
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val getVideoDetailsUseCase = getItem(position)
        holder.bind(getVideoDetailsUseCase)
    }
}
