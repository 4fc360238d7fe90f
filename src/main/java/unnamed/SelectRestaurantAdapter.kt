/*
 * Shows a list of UiState rows, each kind of state in its own layout. getItemViewType turns the
 * state's subtype into a constant, and onCreateViewHolder inflates the matching binding for that
 * constant. onBindViewHolder then casts the holder's binding back according to the item's subtype,
 * so these two mappings must stay in step. DiffUtil matches restaurant tips by poiId and every
 * other row by equality.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the restaurant picker (SelectRestaurantFragment): a header, a restaurant tip (a tap
 * runs its onClick) or the no-result row, each in its own layout.
 */
class SelectRestaurantAdapter : ListAdapter<UiState, SelectRestaurantAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The when has no else branch, so it must cover every UiState subtype; a new subtype will not
     * compile here until it is given a view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is UiState.HeaderState -> TYPE_HEADER
        is UiState.SearchTipState -> TYPE_TIP
        is UiState.NoResultState -> TYPE_NO_RESULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            when (viewType) {
                // TYPE_NO_RESULT falls to the else branch below, as would any other view type.
                TYPE_HEADER -> LayoutSelectRestaurantHeaderItemBinding.inflate(inflater, parent, false)
                TYPE_TIP -> LayoutSelectRestaurantSearchTipItemBinding.inflate(inflater, parent, false)
                else -> LayouSelectRestaurantNoResultItemBinding.inflate(inflater, parent, false)
            },
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts assume this holder was created for the view type of this same position; if
        // they differ, the cast throws ClassCastException.
        when (val item = getItem(position)) {
            is UiState.HeaderState ->
                (holder.binding as LayoutSelectRestaurantHeaderItemBinding).isCompatVectorFromResourcesEnabled.text = item.title
            is UiState.SearchTipState -> holder.binding.root.setOnClickListener { item.onClick() }
            is UiState.NoResultState -> (holder.binding as LayouSelectRestaurantNoResultItemBinding).run {
                icon.setImageResource(item.icon)
                title.text = item.title
                subtitle.text = item.subTitle
            }
        }
        // Applies the writes now rather than on the next frame, so a recycled row never shows its
        // old content.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** Tips are the same row when they name the same restaurant. */
    private class DiffCallback : DiffUtil.ItemCallback<UiState>() {
        /**
         * A tip whose poiId is unchanged keeps its row even if its text changed, and
         * areContentsTheSame then rebinds it. Headers and no-result rows match only when they are
         * equal, so any change replaces them.
         */
        override fun areItemsTheSame(oldItem: UiState, newItem: UiState): Boolean =
            if (oldItem is UiState.SearchTipState && newItem is UiState.SearchTipState) {
                oldItem.poiId == newItem.poiId
            } else {
                oldItem == newItem
            }

        override fun areContentsTheSame(oldItem: UiState, newItem: UiState): Boolean = oldItem == newItem
    }

    /**
     * The three values only need to be distinct.
     */
    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TIP = 1
        const val TYPE_NO_RESULT = 2
    }
}
