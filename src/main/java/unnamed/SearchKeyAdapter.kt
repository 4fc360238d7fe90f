package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.FilterBar.FilterBarItem

/**
 * The news SR1 filter chips (NewsSr1Fragment's key list, fed with NewsSr1ViewModel.filterBarItems):
 * one label per chip showing its name, marked selected while its key is on; a tap runs the chip's
 * action.
 */
class SearchKeyAdapter : ListAdapter<FilterBarItem, SearchKeyAdapter.ChipViewHolder>(DIFF) {

    class ChipViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.text = item.name
        holder.textView.isSelected = item.isSelected
        holder.textView.setOnClickListener { item.action() }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FilterBarItem>() {
            override fun areItemsTheSame(oldItem: FilterBarItem, newItem: FilterBarItem) =
                oldItem.searchKey == newItem.searchKey && oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: FilterBarItem, newItem: FilterBarItem) =
                oldItem.isSelected == newItem.isSelected
        }
    }
}
