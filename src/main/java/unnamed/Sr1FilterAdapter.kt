package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The SR1 filter bar's option row (updateFilterBarList submits the bar's items): one word per option,
 * shown selected while its key is searched or its layer is open; a tap runs the item's action.
 */
class Sr1FilterAdapter : ListAdapter<Sr1FilterItem, Sr1FilterAdapter.OptionViewHolder>(DIFF) {

    class OptionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.text = item.option.name
        holder.textView.isSelected = item.isSelected
        holder.textView.setOnClickListener { item.onClick() }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Sr1FilterItem>() {
            override fun areItemsTheSame(oldItem: Sr1FilterItem, newItem: Sr1FilterItem) =
                oldItem.option.filterId == newItem.option.filterId

            override fun areContentsTheSame(oldItem: Sr1FilterItem, newItem: Sr1FilterItem) =
                oldItem.isSelected == newItem.isSelected && oldItem.option == newItem.option
        }
    }
}
