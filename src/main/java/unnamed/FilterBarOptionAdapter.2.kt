/*
 * Adapts a fixed list of filter option models to RecyclerView rows backed by a data-binding
 * layout. Creation inflates the binding and wraps it in an ItemViewHolder. A full bind pushes the
 * model, its selection flag, the row position, the shared option list and optional colours into
 * the binding. A bind with payloads only flips the selection state, so rows can change selection
 * without a full rebind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.FilterBarOptionModel

class FilterBarOptionAdapter(private val items: List<FilterBarOptionModel>,
                             private val colors: HashMap<String, Int>?, private val optionList: OptionList<FilterBarOptionModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder is the only source of holders.
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindPayloads(holder as ItemViewHolder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = FilterBarOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Stays null when the context is not a LifecycleOwner, so LiveData-backed expressions in
        // the layout would not observe.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }


    /**
     * When several payloads are merged, the last one wins, and a non-Boolean payload reads as
     * unselected.
     */
    fun bindPayloads(headers: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads the base class falls back to the two-argument overload, which does
            // a full bindItem.
            super.onBindViewHolder(headers, position, payloads)
        } else {
            // A payload carries only the new selection state
            headers.setSelected(payloads.lastOrNull() as? Boolean ?: false)
        }
    }

    fun bindItem(headers: ItemViewHolder, position: Int) {
        headers.bind(items[position], position, this.optionList, colors)
    }

    inner class ItemViewHolder(val binding: FilterBarOptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: FilterBarOptionModel, position: Int,  optionList: OptionList<FilterBarOptionModel>, colors: HashMap<String, Int>?) {
            binding.setModel(model)
            binding.setSelected(model.selected)
            binding.position = position
            binding.options = optionList

            binding.apply {
                // A null map leaves the colour variables as they were, while a missing key passes
                // null for that colour.
                colors?.let {
                    setItemSolidColor(it["itemSolidColor"])
                    setItemStrokeColor(it["itemStrokeColor"])
                    setItemSelectedStrokeColor(it["itemSelectedStrokeColor"])
                    setItemSelectedSolidColor(it["itemSelectedSolidColor"])
                    setNormalTextColor(it["normalTextColor"])
                    setSelectedTextColor(it["selectedTextColor"])
                }
            }

            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows stale data.
            binding.executePendingBindings()
        }

        fun setSelected(selected: Boolean) {
            binding.setSelected(selected)
        }
    }

}
