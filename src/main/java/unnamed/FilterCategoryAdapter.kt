package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The chips of a filter category bar (the adapter LiveData of the new-POI-list and voucher bar view
 * models, which their bindings hand to the bar's recycler): one text chip per entry of the bar's
 * filterResult, tagged with its option and selected as the option is. FilterBarCategoryAdapter's
 * toggleOption reads the tapped chip's tag and rebinds this adapter through the chip's recycler.
 */
class FilterCategoryAdapter(private val items: List<FilterBarOptionItem>) :
    RecyclerView.Adapter<FilterCategoryAdapter.ChipViewHolder>() {

    class ChipViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.option.name
        holder.textView.isSelected = item.option.selected
        holder.textView.tag = item.option
        holder.textView.setOnClickListener(item.clickListener)
    }
}
