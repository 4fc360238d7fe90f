package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.FilterBarOptionModel

/**
 * Options of one premium filter-bar group in the filter popup (PremiumPoiSr1Fragment): one
 * item_premium_sr1_filter_option chip per option, in the page's colours (the fragment's colorMap
 * keys), selected chips in the selected colours. A tap goes to onClick with the option, its index
 * and the chip; the caller toggles option.selected and notifies this adapter.
 */
class PremiumFilterOptionAdapter(
    private val options: List<FilterBarOptionModel>,
    private val colors: Map<String, Int>,
    private val onClick: (FilterBarOptionModel, Int, View) -> Unit
) : RecyclerView.Adapter<PremiumFilterOptionAdapter.OptionViewHolder>() {

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(ItemPremiumSr1FilterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options[position], position)
    }

    inner class OptionViewHolder(val binding: ItemPremiumSr1FilterOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(option: FilterBarOptionModel, index: Int) {
            val context = binding.root.context
            binding.titleView.text = option.name
            val selected = option.selected
            (if (selected) colors["selectedTextColor"] else colors["normalTextColor"])?.let { binding.titleView.setTextColor(it) }
            binding.rootLayout.background = BindingAdapters.createGradientDrawable(
                0,
                if (selected) colors["itemSelectedSolidColor"] else colors["itemSolidColor"],
                if (selected) colors["itemSelectedStrokeColor"] else colors["itemStrokeColor"],
                1, 8, context
            )
            binding.rootLayout.setOnClickListener { onClick(option, index, it) }
        }
    }
}
