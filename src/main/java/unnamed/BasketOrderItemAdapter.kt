/*
 * Shows the items of one dine-in order in a RecyclerView, one row per order item. The constructor
 * turns each order item into a BasketOrderItemComboViewModel once, up front. RecyclerView then
 * calls onCreateViewHolder, which inflates a data-bound row, and onBindViewHolder, which hands the
 * view model at that position to the row's binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.DineInFullServiceOrderModel
import com.norvitix.android.ui.activity.takeaway.basket.order.viewmodel.BasketOrderItemComboViewModel

class BasketOrderItemAdapter(
    private val order: DineInFullServiceOrderModel,
    regionId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built only once, so later changes to order.items do not show up here. Combo items from all
     * of a node's combo sets are flattened into one list; for example, sets holding 2 and 3 items
     * give 5. The node's index and the total item count are passed along as well.
     */
    private val items = order.items.map { node ->
        val comboItems = node.comboSet.flatMap { it.comboItems }
        BasketOrderItemComboViewModel(
            comboItems,
            node,
            order.items.indexOf(node),
            order.items.size,
            regionId
        )
    }

    fun inflateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasketOrderItemViewHolder {
        return BasketOrderItemViewHolder(
            DataBindingUtil.inflate<ItemBasketOrderContentBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_basket_order_content,
                parent,
                false
            ).apply {
                // Data binding observes LiveData only when it has a lifecycle owner; if the
                // context is not a LifecycleOwner, this stays null.
                this.lifecycleOwner = parent.context as? LifecycleOwner
            }
        )
    }

    fun bindViewHolder(holder: BasketOrderItemViewHolder, position: Int) {
        holder.run {
            val item = getViewModel(position)
            bind(item)
        }
    }

    override fun getItemCount() = order.items?.size ?: 0

    private fun getViewModel(position: Int): BasketOrderItemComboViewModel? {
        // A position outside the list yields null, and bind passes that null on to the binding.
        return items.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        bindViewHolder(holder as BasketOrderItemViewHolder, position)
    }

    inner class BasketOrderItemViewHolder(
        val binding: ItemBasketOrderContentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: BasketOrderItemComboViewModel?) {
            binding.apply {
                setViewModel(model)
            }
        }
    }
}
