package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.FilterBarOptionModel

/**
 * The filter chips above the eat-where list (HomeExploreEatWhereFragment submits the filter bar
 * options): one layout_home_explore_eat_where_filter_bar_item row per option, matched by filter id
 * and name. The row layout's views are not known (its binding holds the root only), so a row binds
 * nothing yet.
 */
class EatWhereFilterBarAdapter : ListAdapter<FilterBarOptionModel, EatWhereFilterBarAdapter.ChipViewHolder>(DIFF) {

    class ChipViewHolder(val binding: LayoutHomeExploreEatWhereFilterBarItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(LayoutHomeExploreEatWhereFilterBarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FilterBarOptionModel>() {
            override fun areItemsTheSame(oldItem: FilterBarOptionModel, newItem: FilterBarOptionModel) =
                oldItem.filterId == newItem.filterId && oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: FilterBarOptionModel, newItem: FilterBarOptionModel) = oldItem == newItem
        }
    }
}
