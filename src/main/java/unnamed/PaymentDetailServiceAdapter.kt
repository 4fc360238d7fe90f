/*
 * Lists linked orders as selectable rows and adds one trailing row that has no order and shows the
 * pay-at-table label. Each OrderViewHolder binds a title, a disabled flag and a click handler. A
 * click writes that row's order, or null for the trailing row, into the shared selectedOrder
 * LiveData.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.LinkedOrder
import com.norvitix.android.network.models.OrderType
import com.norvitix.android.ui.activity.profile.payment.PaymentRecordView

class PaymentDetailServiceAdapter(
    private val orders: List<LinkedOrder>?,
    private val selectedOrder: MutableLiveData<LinkedOrder?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val PLACEHOLDER_COUNT = 8
        const val VIEW_TYPE_ORDER = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return OrderViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                com.norvitix.android.R.layout.item_payment_detail_service,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderViewHolder).bind(orders?.getOrNull(position))
    }

    /**
     * With three orders this returns 4, and position 3 gets null from getOrNull.
     */
    override fun getItemCount() = (orders?.size ?: 0) + 1 // Added a view for "pay at table" item.

    inner class OrderViewHolder(private val binding: ItemPaymentDetailServiceBinding) :
        RecyclerView.ViewHolder(binding.root), PaymentRecordView {

        fun bind(order: LinkedOrder?) {
            val app = binding.root.context
            // A null order, or a null label resource for its type, falls back to the pay-at-table
            // string.
            val toBind = (order?.let { getOrderTypeLabelRes(it.linkedOrderType) }
                ?: com.daltelor.R.string.payment_sr1_payattable).let {
                app.getString(it)
            }
            binding.setTitle(toBind)
            binding.setOnItemClick { selectedOrder.value = order }
            // A row with no order, no order id or the Voucher type is disabled, but its click
            // handler is still set.
            binding.setIsDisabled(order == null || order.linkedOrderId == null || order.linkedOrderType == OrderType.Voucher)
            // Applies the bindings at once, so a recycled view does not keep the previous row's
            // values.
            binding.executePendingBindings()
        }
    }
}
