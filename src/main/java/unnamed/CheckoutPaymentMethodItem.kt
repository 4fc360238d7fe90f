/*
 * Shows one payment-method row in a recycler list. The list first calls onCreateViewHolder, which
 * builds a data-binding view model from type, themeMode and createSource. Each onBindViewHolder
 * then pushes this item's gateway, card, flag and click listener into that holder's existing view
 * model. The creation-time values are fixed per holder, so getTypeId must separate items whose
 * values differ.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodItemViewModel

class CheckoutPaymentMethodItem(
    private val clickListener: View.OnClickListener?,
    private val gatewayModel: GatewayModel?,
    private val cardInfo: GatewayModel.CardInfoModel?,
    private val type: Int?,
    private val exclusiveOfferAddCard: Boolean?,
    private val themeMode: String?,
    private val createSource: Int?
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {


    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The cast expects a holder made by createHolder; a holder of another class makes it
        // throw.
        bindViewHolder(holder as CheckoutPaymentMethodViewHolder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_checkout_payment_method_item
    }

    override fun getTypeId(): Int {
        // Rows share a view type only when type, themeMode and createSource match, so a holder is
        // reused only by items built with the same values.
        return listOf(javaClass, type, themeMode, createSource).hashCode()
    }

    override fun getItemId(): Long {
        // Gives -1 when the card, its userCreditCardId or a numeric parse is missing, so a value
        // like "abc" also maps to -1 and such rows share one id.
        return cardInfo?.userCreditCardId?.toLongOrNull() ?: -1L
    }

    protected fun createHolder(view: View): CheckoutPaymentMethodViewHolder {
        // When bind yields null, the holder keeps a null binding and later binds change nothing.
        val binding: LayoutCheckoutPaymentMethodItemBinding? = DataBindingUtil.bind(view)
        binding?.let {
            // The owner is set only when the context is a LifecycleOwner, such as an activity;
            // otherwise it stays null and bound LiveData fields do not push updates to the views.
            it.lifecycleOwner = view.context as? LifecycleOwner
            it.viewModel = CheckoutPaymentMethodItemViewModel(
                NorviTixApplication.getInstance(
                    arrayOf<Any>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication,
                MutableLiveData(type),
                MutableLiveData(themeMode),
                createSource
            )
        }
        return CheckoutPaymentMethodViewHolder(binding)
    }

    protected fun bindViewHolder(headers: CheckoutPaymentMethodViewHolder) {
        // Every bind passes this item's own values, so a recycled holder does not keep data from
        // the previous row.
        headers.applyGatewayState(
            gatewayModel = gatewayModel,
            cardInfo = cardInfo,
            exclusiveOfferAddCard = exclusiveOfferAddCard,
            listener = clickListener
        )

    }

    inner class CheckoutPaymentMethodViewHolder(
        private val binding: LayoutCheckoutPaymentMethodItemBinding?
    ) :
        NorviTixRecyclerViewHolder(binding?.root) {
        fun applyGatewayState(
            gatewayModel: GatewayModel?,
            cardInfo: GatewayModel.CardInfoModel?,
            exclusiveOfferAddCard: Boolean?,
            listener: View.OnClickListener?
        ) {
            // Each flag compares the gateway code with one PaymentGateway value; a null
            // gatewayModel makes all of them false.
            binding?.viewModel?.let {
                it.isWeChatSelected = gatewayModel?.gateway == PaymentGateway.WeChat.value()
                it.isAlipaySelected = gatewayModel?.gateway == PaymentGateway.Alipay.value()
                it.isGooglePaySelected = gatewayModel?.gateway == PaymentGateway.GooglePay.value()
                it.isMineSecSelected = gatewayModel?.gateway == PaymentGateway.MineSec.value()
                it.isClickToPaySelected =
                    gatewayModel?.gateway == PaymentGateway.ClickToPay.value()
                // Resolves the code through fromCode and asks whether it supports paying by URL; a
                // null model or a null lookup result gives false.
                it.isPayByUrl =
                    gatewayModel?.let { model -> PaymentGateway.fromCode(model.gateway) }
                        ?.isSupportedPayByUrl()
                        ?: false
                // These LiveData values are replaced on every bind, including with null.
                it.flag.value = exclusiveOfferAddCard
                it.gatewayModel.value = gatewayModel
                it.cardInfoModel.value = cardInfo
                it.setOnCardClickListener(listener)
            }
        }
    }
}
