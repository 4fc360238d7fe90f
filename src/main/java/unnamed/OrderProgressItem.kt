/*
 * Shows one order in a recycler list as an icon, a styled status label and a place name. Unlike
 * the rows backed by view models, this holder has no view model or lifecycle owner. Instead,
 * bindOrder pushes plain values into binding variables on every bind. Two private lookups turn the
 * order's integer status into a text style and a string resource. Each lookup tests its branches
 * in order, so the first matching status wins.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvitix.android.network.models.InboxOrdersModel
import com.norvitix.android.network.models.OrderChannelEnum
import com.norvitix.android.network.models.TASOrderStatusEnum

class OrderProgressItem(private val order: InboxOrdersModel.OrderModel, private val onClickListener: View.OnClickListener?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.layout_order_progress_bar_item
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds only for holders made by createHolder below; any other holder type throws
        // ClassCastException.
        bind(holder as Holder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createHolder(view)
    }

    protected fun createHolder(view: View): Holder {
        // Nothing else is attached, so the layout shows only what bindOrder sets through the
        // binding's setters.
        val binding = LayoutOrderProgressBarItemBinding.inflate(LayoutInflater.from(view.context), view as? ViewGroup, false)
        return Holder(binding)
    }

    protected fun bind(holder: Holder) {
        holder.bindOrder(order, onClickListener)
    }

    /**
     * Maps a status to a text style resource. The declined, auto-declined, cancelled and
     * payment-failed statuses share O15M. A status not listed, such as Delivering, keeps the
     * starting DGY15M, the same style Pending gets. For example, Accepted gives RG15M and
     * ReadyForPickUp gives G15M.
     */
    private fun statusStyle(status: Int): Int {
        var style = com.norvitix.mpsdk.R.style.DGY15M
        if (status == TASOrderStatusEnum.DeclinedByMerchant.value() || status == TASOrderStatusEnum.AutoDeclined.value() || status == TASOrderStatusEnum.CancelledByBBO.value() || status == TASOrderStatusEnum.CancelledByMerchant.value() || status == TASOrderStatusEnum.CancelledByUser.value() || status == TASOrderStatusEnum.PaymentFailed.value()) {
            style = com.norvitix.mpsdk.R.style.O15M
        } else if (status == TASOrderStatusEnum.Pending.value()) {
            style = com.norvitix.mpsdk.R.style.DGY15M
        } else if (status == TASOrderStatusEnum.Paid.value()) {
            style = com.norvitix.mpsdk.R.style.BGY15M
        } else if (status == TASOrderStatusEnum.Accepted.value()) {
            style = com.norvitix.mpsdk.R.style.RG15M
        } else if (status == TASOrderStatusEnum.ReadyForPickUp.value()) {
            style = com.norvitix.mpsdk.R.style.G15M
        } else if (status == TASOrderStatusEnum.Completed.value()) {
            style = com.norvitix.mpsdk.R.style.G15M
        } else if (status == TASOrderStatusEnum.Submitted.value()) {
            style = com.norvitix.mpsdk.R.style.G15M
        } else if (status == TASOrderStatusEnum.OrderFailed.value()) {
            style = com.norvitix.mpsdk.R.style.G15M
        } else if (status == TASOrderStatusEnum.FullServiceSubmitted.value()) {
            style = com.norvitix.mpsdk.R.style.G15M
        } else if (status == TASOrderStatusEnum.FullServicePreparingBill.value()) {
            style = com.norvitix.mpsdk.R.style.RG15M
        }
        return style
    }

    /**
     * Maps a status to a string resource; the channel matters only for OrderFailed. A status that
     * no branch matches falls back to the rejected text, the same one DeclinedByMerchant gets, so
     * an unknown status reads as rejected.
     */
    private fun statusText(status: Int, oce: OrderChannelEnum?): Int {
        if (status == TASOrderStatusEnum.DeclinedByMerchant.value()) {
            return com.daltelor.R.string.takeaway_status_rejected
        } else if (status == TASOrderStatusEnum.AutoDeclined.value() || status == TASOrderStatusEnum.CancelledByBBO.value() || status == TASOrderStatusEnum.CancelledByMerchant.value() || status == TASOrderStatusEnum.CancelledByUser.value()) {
            return com.daltelor.R.string.takeaway_status_cancelled
        } else if (status == TASOrderStatusEnum.PaymentFailed.value()) {
            return com.daltelor.R.string.takeaway_payment_fail
        } else if (status == TASOrderStatusEnum.Pending.value()) {
            return com.daltelor.R.string.takeaway_status_payment_pending
        } else if (status == TASOrderStatusEnum.Paid.value()) {
            return com.daltelor.R.string.takeaway_status_submitted
        } else if (status == TASOrderStatusEnum.Accepted.value()) {
            return com.daltelor.R.string.takeaway_status_preparing
        } else if (status == TASOrderStatusEnum.ReadyForPickUp.value()) {
            return com.daltelor.R.string.takeaway_status_ready
        } else if (status == TASOrderStatusEnum.Completed.value()) {
            return com.daltelor.R.string.takeaway_status_completed
        } else if (status == TASOrderStatusEnum.Submitted.value()) {
            return com.daltelor.R.string.order_status_order_submitted
        } else if (status == TASOrderStatusEnum.OrderFailed.value()) {
            // OrderFailed reads as a payment failure only for the full-service dining channel. Any
            // other channel, including a null one, gets the cut-off text.
            return if (oce == OrderChannelEnum.DiningOrderChannelFullService) {
                com.daltelor.R.string.order_paymentfail
            } else com.daltelor.R.string.takeaway_status_cut_off
        } else if (status == TASOrderStatusEnum.FullServiceSubmitted.value()) {
            return com.daltelor.R.string.order_status_order_submitted
        } else if (status == TASOrderStatusEnum.FullServicePreparingBill.value()) {
            return com.daltelor.R.string.dinein_fs_status_preparingbill
        } else if (status == TASOrderStatusEnum.Delivering.value()) {
            return com.daltelor.R.string.delivery_order_status_delivering
        }
        return com.daltelor.R.string.takeaway_status_rejected
    }

    inner class Holder(val binding: LayoutOrderProgressBarItemBinding) : NorviTixRecyclerViewHolder(binding.root) {

        fun bindOrder(order: InboxOrdersModel.OrderModel, onClickListener: View.OnClickListener?) {
            // Tagging the root with the order lets click handling get back the order a row shows
            // from the view's tag, since one listener may serve many rows.
            binding.root.setTag(order)
            binding.setClickListener(onClickListener)

            // A missing doorPhoto or urls gives a null icon URL.
            binding.setIconUrl(order.doorPhoto?.urls?.icon)
            binding.setStatusStyle(statusStyle(order.status))
            binding.setStatusText(statusText(order.status, order.channelId))
            // For example, poiName Cafe and districtName Central give "Cafe (Central)". A blank
            // district gives just "Cafe". A blank poiName gives an empty string even when a
            // district is present.
            val stringBuilder = StringBuilder()
            if (!order.poiName.isNullOrBlank()) {
                stringBuilder.append(order.poiName)
                if (!order.districtName.isNullOrBlank()) {
                    stringBuilder.append(" (")
                    stringBuilder.append(order.districtName)
                    stringBuilder.append(')')
                }
            }
            binding.setPoiName(stringBuilder.toString())
        }
    }
}
