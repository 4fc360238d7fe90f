/*
 * Shows the selected payment gateway and card as one recycler row. The holder wraps a view binding
 * made from the inflated view. Each bind fills a new CheckoutPaymentMethodsItemViewModel with the
 * constructor values and rebuilds the promotion chips from the card's tags.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.network.models.CheckoutPaymentInfoModel
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodsItemViewModel

class SelectedCardItem(private val selectedGatewayModel: GatewayModel?,
                       private val selectedCardInfoModel: GatewayModel.CardInfoModel?,
                       private val colorInt: Int, private val itemClickListener: View.OnClickListener,
                       private val checkoutPaymentInfoModel: CheckoutPaymentInfoModel?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder {
        return createViewHolder(view)
    }

    protected fun createViewHolder(view: View?): PaymentMethodViewHolder {
        // A null view cannot be bound, so creation fails with an exception instead of returning a
        // holder.
        if (view == null) {
            throw Exception("view == null")
        }
        val itemBinding = ItemCheckoutPaymentSelectedBinding.bind(view)
        return PaymentMethodViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder?) {
        // The cast expects a holder made by createViewHolder; a holder of any other type throws
        // ClassCastException, while null passes through and binds nothing.
        bind(viewHolder as PaymentMethodViewHolder?)
    }

    override fun getLayoutId(): Int = R.layout.item_checkout_payment_selected

    protected fun bind(viewHolder: PaymentMethodViewHolder?) {
        viewHolder?.binding()?.setViewModel(CheckoutPaymentMethodsItemViewModel().also {
            it.colorResId = colorInt
            it.gateway = selectedGatewayModel
            it.cardInfo = selectedCardInfoModel
            it.secondaryClickListener = itemClickListener
            it.paymentInfo = checkoutPaymentInfoModel
        })
        // Old chips are cleared first because a recycled row may still hold chips from an earlier
        // item; with no card or no tags the group stays empty.
        viewHolder?.binding()?.promotionTagsContainer?.let { chipGroup ->
            chipGroup.removeAllViews()
            selectedCardInfoModel?.promotionTags?.forEach { tag ->
                val itemBinding = ChipItemBinding.inflate(LayoutInflater.from(viewHolder.binding().root.context))
                itemBinding.text = tag
                chipGroup.addView(itemBinding.root)
            }
        }
    }

    /**
     * Exposes its binding so bind can set the view model and reach the chip container.
     */
    class PaymentMethodViewHolder(private val binding: ItemCheckoutPaymentSelectedBinding) : NorviTixRecyclerViewHolder(binding.root) {
        fun binding(): ItemCheckoutPaymentSelectedBinding {
            return binding
        }
    }
}
