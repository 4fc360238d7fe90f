/*
 * Shows a list of filter layers, each with a title and a wrapping grid of filter buttons. DiffUtil
 * treats layers with the same title, ignoring case, as one item, and compares their contents
 * through a key built from button selection. Each view holder uses a flexbox layout manager that
 * can cut its button rows to a line limit given by the bound state. When rows are cut, the state's
 * callback is told how many buttons remain visible.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.ui.activity.home.chart.eatwhere.data.model.ExploreFilterLayerUiState

/**
 * Joins each button's searchKey and isSelect with the default ", " separator, so buttons a
 * selected and b not give "atrue, bfalse".
 */
private fun selectionKey(state: ExploreFilterLayerUiState): String {
    return state.filterButtonUiStateList.joinToString { item ->
        item.searchKey + item.isSelect
    }
}

class FilterLayerAdapter :
    ListAdapter<ExploreFilterLayerUiState, FilterLayerAdapter.FilterLayerViewHolder>(
        object : DiffUtil.ItemCallback<ExploreFilterLayerUiState>() {
            override fun areContentsTheSame(
                oldItem: ExploreFilterLayerUiState,
                newItem: ExploreFilterLayerUiState,
            ): Boolean {
                // Keys are compared ignoring case, so a change only in letter case of a searchKey
                // does not trigger a rebind.
                return selectionKey(oldItem).equals(selectionKey(newItem), ignoreCase = true)
            }

            override fun areItemsTheSame(
                oldItem: ExploreFilterLayerUiState,
                newItem: ExploreFilterLayerUiState,
            ): Boolean {
                return oldItem.title.equals(newItem.title, ignoreCase = true)
            }
        },
    ) {

    companion object {
        /**
         * A max line value equal to this means the button rows are not cut.
         */
        const val DEFAULT_VALUE = 0
    }

    inner class FilterLayerViewHolder(val binding: FilterLayerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both are replaced in bind and read during layout, so a reused holder uses the limit and
         * callback of the state bound last.
         */
        private var maxLineProvider: (() -> Int)? = null
        private var reduceCountCallback: ((Int) -> Unit)? = null

        init {
            binding.filterButtonList.apply {
                if (adapter == null) {
                    itemAnimator = null
                    adapter = FilterButtonAdapter()

                    val layoutManager = object : FlexboxLayoutManager(binding.root.context) {
                        // Drops the lines past the max line count once there are at least 20 items,
                        // then reports how many items are still shown.
                        override fun getFlexLinesInternal(): MutableList<FlexLine> {
                            val flexLines = super.getFlexLinesInternal()
                            val flexLinesCount = flexLines.size
                            val max = maxLineProvider ?: return flexLines

                            // No trimming happens when no limit is set or when the rows already
                            // fit within it.
                            if (max() == DEFAULT_VALUE || flexLinesCount <= max()) return flexLines

                            val itemCount = flexLines.sumOf { it.itemCount }

                            // Layers with fewer than 20 buttons are never trimmed, even if they
                            // wrap past the limit.
                            if (itemCount < 20) return flexLines

                            // With a limit of 2 and four rows holding 25 buttons, rows at index 2
                            // and 3 are removed in place from the returned list.
                            flexLines.subList(max(), flexLinesCount).clear()

                            // The count is summed after trimming, so it reports only the buttons
                            // in the remaining rows.
                            reduceCountCallback?.invoke(flexLines.sumOf { it.itemCount })

                            return flexLines
                        }
                    }.apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.FLEX_START
                    }
                    this.layoutManager = layoutManager
                }
            }
        }

        fun bind(state: ExploreFilterLayerUiState) {
            // getMaxLine and reduceCount are function-typed properties of the state, stored here
            // for the layout manager to call.
            maxLineProvider = state.getMaxLine
            reduceCountCallback = state.reduceCount
            binding.titleText.text = state.title
            (binding.filterButtonList.adapter as? FilterButtonAdapter)?.submitList(state.filterButtonUiStateList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterLayerViewHolder {
        val binding =
            FilterLayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lifecycle owner is set only when the parent's context is a LifecycleOwner; otherwise
        // it is null.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return FilterLayerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterLayerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
