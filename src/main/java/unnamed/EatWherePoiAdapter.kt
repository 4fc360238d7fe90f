package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The paged eat-where list of HomeExploreEatWhereFragment: one layout_home_explore_eat_where_poi_item
 * row per POI, rows matched by POI id. The fragment hands over its video manager, its list key and
 * its resumed check for rows that play video; the row layout's views are not known (its binding
 * holds the root only), so a row binds nothing yet.
 */
@Suppress("UNUSED_PARAMETER")
class EatWherePoiAdapter(
    tracker: VideoManager?,
    trackKey: Int,
    isResumed: () -> Boolean
) : PagingDataAdapter<EatWherePoiItem, EatWherePoiAdapter.PoiViewHolder>(DIFF) {

    class PoiViewHolder(val binding: LayoutHomeExploreEatWherePoiItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder =
        PoiViewHolder(LayoutHomeExploreEatWherePoiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<EatWherePoiItem>() {
            override fun areItemsTheSame(oldItem: EatWherePoiItem, newItem: EatWherePoiItem) = oldItem.poi.poiId == newItem.poi.poiId

            override fun areContentsTheSame(oldItem: EatWherePoiItem, newItem: EatWherePoiItem) = oldItem == newItem
        }
    }
}
