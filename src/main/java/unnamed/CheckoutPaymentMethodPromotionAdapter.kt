/*
 * Lists the credit-card promotions for one checkout payment method, with one row per promotion.
 * Each created row gets its own view model, built with the shared type and exclusiveOfferAddCard
 * live data, the full promotion list and the adapter's internal click listener. Binding a row then
 * writes that row's promotion and the adapter's single card into its view model. A click inside
 * any row rebinds all rows before it reaches the outer listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.CreditCardPromotionModel
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodPromotionItemViewModel

class CheckoutPaymentMethodPromotionAdapter(
    private val itemClickListener: View.OnClickListener?,
    private val cardInfo: GatewayModel.CardInfoModel?,
    private val promotions: List<CreditCardPromotionModel>?,
    private val type: MutableLiveData<Int>,
    private val exclusiveOfferAddCard: MutableLiveData<Boolean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Refreshes the list, then forwards the click to the outer listener
    private val clickListener = View.OnClickListener { view ->
        notifyDataSetChanged()
        itemClickListener?.onClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPromotionHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindPromotion(holder as PromotionViewHolder, position)
    }

    fun createPromotionHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val binding: LayoutCheckoutPaymentMethodPromotionItemBinding =
            DataBindingUtil.inflate<LayoutCheckoutPaymentMethodPromotionItemBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.layout_checkout_payment_method_promotion_item,
                parent,
                false
            )
        // If the context is not a LifecycleOwner, the safe cast gives null, and the binding then
        // does not observe LiveData values.
        binding.setLifecycleOwner(parent.getContext() as? LifecycleOwner)
        // The view model is built only when a holder is created, so a recycled holder keeps it and
        // bind only replaces the values inside it.
        binding.setViewModel(
            CheckoutPaymentMethodPromotionItemViewModel(
                NorviTixApplication.dispatchStatic(
                    arrayOfNulls<Any>(0),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication,
                clickListener, type, promotions, exclusiveOfferAddCard
            )
        )
        return PromotionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null promotion list counts as zero rows, so bindPromotion is never called for it.
        return if (this.promotions != null) this.promotions!!.size else 0
    }

    fun bindPromotion(holder: PromotionViewHolder, position: Int) {
        // The position stays below the list size because getItemCount reads the same list; a null
        // list gives a null model here.
        holder.bind(this.promotions?.get(position))
    }

    inner class PromotionViewHolder(private val binding: LayoutCheckoutPaymentMethodPromotionItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(model: CreditCardPromotionModel?) {
            binding.getViewModel()?.selectedPromotion?.value = model
            // Every row receives the same cardInfo; only selectedPromotion differs from row to
            // row.
            binding.getViewModel()?.selectedCard?.setValue(this@CheckoutPaymentMethodPromotionAdapter.cardInfo)
        }
    }
}
