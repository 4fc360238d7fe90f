/*
 * Shows category items as selectable filter chips and diffs each submitted list. Rows are matched
 * by searchKey and redrawn only when name or selection changes. Each bind shows the name, copies
 * isSelected onto the text view's selected state and sends taps to the item's onItemClicked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.VotingUiModel.VotingCategoryListItemUI

/** The category-top grid of categories; a tap runs the item's own click action. */
class VotingCategoryAdapter : ListAdapter<VotingCategoryListItemUI, VotingCategoryAdapter.ViewHolder>(object : DiffUtil.ItemCallback<VotingCategoryListItemUI>() {
    override fun areItemsTheSame(oldItem: VotingCategoryListItemUI, newItem: VotingCategoryListItemUI) = oldItem.searchKey == newItem.searchKey

    /**
     * Only name and selection are compared, so a new list whose items differ in other fields
     * alone, the click action included, does not rebind those rows.
     */
    override fun areContentsTheSame(oldItem: VotingCategoryListItemUI, newItem: VotingCategoryListItemUI) =
        oldItem.categoryName == newItem.categoryName && oldItem.isSelected == newItem.isSelected
}) {

    class ViewHolder(val binding: ItemVotingCategoryTopFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemVotingCategoryTopFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.filterText.text = item.categoryName
        holder.binding.filterText.isSelected = item.isSelected
        /**
         * The listener is replaced on every bind, so a recycled row runs the action of the item
         * now at this position.
         */
        holder.binding.root.setOnClickListener { item.onItemClicked() }
    }
}
