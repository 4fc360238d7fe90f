/*
 * A RecyclerView view holder base that routes taps on the row and on its selector view to caller
 * callbacks. bindSelection records the item, selected state and multi-select flag that both click
 * handlers read, so taps before the first bind do nothing. A row tap calls clickListener and, when
 * multi-select is off, also selectorClickListener. A selector tap calls only
 * selectorClickListener. Both listeners debounce with 400 and skip holders that have no adapter
 * position.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.aweme.views.DebounceOnClickListener

abstract class SelectableViewHolder<DATA : Any>(
    itemView: View,
    selectorView: View,
    // 进行点击
    private val clickListener: (item: DATA, position: Int, state: MaterialSelectedState) -> Unit,
    // 进行选择
    private val selectorClickListener: (item: DATA, position: Int, state: MaterialSelectedState) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    protected var item: DATA? = null
    // 当前状态
    protected var selectedState: MaterialSelectedState = MaterialSelectedState.NON_SELECTED
    protected var supportMultiSelect: Boolean = true

    interface SelectionState {

        data class Default(
            override val selectedState: MaterialSelectedState,
            override val selectionIndex: Int,
            override val isPartLoad: Boolean = false,
            override val selectable: Boolean = true,
            override val preselected: Boolean = false,
            override val supportMultiSelect: Boolean = true
        ) : SelectionState

        val selectedState: MaterialSelectedState
        val selectionIndex: Int
        val isPartLoad: Boolean
        val selectable: Boolean
        val preselected: Boolean
        val supportMultiSelect: Boolean
    }

    init {
        itemView.setOnClickListener(object : DebounceOnClickListener(400) {
            override fun doClick(v: View) {
                val position = adapterPosition
                // RecyclerView reports NO_POSITION while the holder is detached or its item is
                // pending removal, so such taps are dropped rather than passed on with an invalid
                // position.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val item = this@SelectableViewHolder.item
                if (item != null) {
                    clickListener(item, position, selectedState)
                    // In single-select mode a row tap also counts as a selector tap. Both
                    // callbacks then get the same position and state, with clickListener called
                    // first.
                    if (!supportMultiSelect) {
                        selectorClickListener(item, position, selectedState)
                    }
                }
            }
        })
        selectorView.setOnClickListener(object : DebounceOnClickListener(400) {
            override fun doClick(v: View) {
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val item = this@SelectableViewHolder.item
                if (item != null) {
                    selectorClickListener(item, position, selectedState)
                }
            }
        })
    }

    protected abstract fun bindItem(item: DATA, position: Int, selectionState: SelectionState)

    open fun bindSelection(item: DATA, position: Int, selectionState: SelectionState) {
        // bindItem runs before the fields change, so it still sees the previous item and state.
        // The new values apply only to taps after this returns.
        bindItem(item, position, selectionState)
        this.item = item
        this.selectedState = selectionState.selectedState
        this.supportMultiSelect = selectionState.supportMultiSelect
    }
}
