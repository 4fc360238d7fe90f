/*
 * Base RecyclerView holder that wires debounced clicks on the item view and on a cancel view to
 * callbacks. Each callback receives the bound item, its adapter position and its selected state.
 * Subclasses draw rows in bindItem. bind then stores the item and the data selection state, and
 * both listeners read these at click time. Before the first bind, item is null, so clicks do
 * nothing.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.ss.android.ugc.aweme.views.DebounceOnClickListener

abstract class SelectableMaterialViewHolder<DATA> constructor(
    itemView: View,
    cancelView: View,
    clickListener: Function3<@ParameterName(name = "data") DATA, @ParameterName(
        name = "position"
    ) Int, @ParameterName(
        name = "state"
    ) MaterialSelectedState, Unit>,
    cancelClickListener: Function3<
        @ParameterName(name = "data") DATA,
        @ParameterName(
            name = "position"
        ) Int, @ParameterName(name = "state") MaterialSelectedState, Unit
        >
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Called before item and selectionState are updated, so inside it those fields still hold the
     * previous binding's values.
     */
    protected abstract fun bindItem(item: DATA, position: Int, selectionState: SelectionState)

    open fun bind(item: DATA, position: Int, selectionState: SelectionState) {
        bindItem(item, position, selectionState)
        this.item = item
        // Stores the data state, not the view state, so callbacks report dataSelectedState.
        this.selectionState = selectionState.dataSelectedState
    }

    protected var item: DATA? = null

    protected var selectionState: MaterialSelectedState = MaterialSelectedState.NON_SELECTED

    init {
        // The holder is passed twice: once to look up adapterPosition and once as the owner whose
        // item and state are read; both listeners use an interval of 400.
        itemView.setOnClickListener(ItemClickListener(this, 400L, this, clickListener))
        cancelView.setOnClickListener(
            CancelClickListener(this, 400L, this, cancelClickListener)
        )
    }

    /**
     * Keeps the state shown in the view apart from the state of the data; Default sets isPartLoad
     * to false unless told otherwise.
     */
    interface SelectionState {
        val selectionViewState: MaterialSelectedState
        val dataSelectedState: MaterialSelectedState
        val isPartLoad: Boolean

        data class Default(
            override val selectionViewState: MaterialSelectedState,
            override val dataSelectedState: MaterialSelectedState,
            override val isPartLoad: Boolean = false
        ) : SelectionState {

        }
    }

    // Debounced click on the item view; forwards the bound item, its position and state.
    class ItemClickListener<DATA> constructor(
        private val holder: RecyclerView.ViewHolder,
        interval: Long,
        private val owner: SelectableMaterialViewHolder<DATA>,
        private val function: Function3<@ParameterName(name = "data") DATA, @ParameterName(
            name = "position"
        ) Int, @ParameterName(
            name = "state"
        ) MaterialSelectedState, Unit>
    ) : DebounceOnClickListener(interval) {
        override fun doClick(v: View) {
            // NO_POSITION means the holder has no current adapter position, for example after
            // removal, so the click is dropped.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // Read as Any? and then cast to DATA without a check, since the type argument is
            // erased at runtime.
            val item: Any? = owner.item
            if (item != null) {
                function(item as DATA, position, owner.selectionState)
            }
        }
    }

    // Debounced click on the cancel view; forwards the bound item, its position and state.
    class CancelClickListener<DATA> constructor(
        private val holder: RecyclerView.ViewHolder,
        interval: Long,
        private val owner: SelectableMaterialViewHolder<DATA>,
        private val function: Function3<@ParameterName(name = "data") DATA, @ParameterName(
            name = "position"
        ) Int, @ParameterName(
            name = "state"
        ) MaterialSelectedState, Unit>
    ) : DebounceOnClickListener(interval) {
        /**
         * Same steps as ItemClickListener, but triggered from the cancel view and forwarding to
         * cancelClickListener.
         */
        override fun doClick(v: View) {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val item: Any? = owner.item
            if (item != null) {
                function(item as DATA, position, owner.selectionState)
            }
        }
    }
}
