/*
 * Shows one row per offer in a RecyclerView list, each row bound to its own item view model. Every
 * view model shares the same type, theme, add-card and offers LiveData, so a change to any of them
 * reaches all rows at once. Binding a row only pushes that row's offer and the card info into its
 * view model's LiveData. Row clicks go through an internal listener that refreshes the whole list
 * before passing the click on to the caller's listener.
 */
package unnamed

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodDiscountItemViewModel

class CheckoutPaymentMethodDiscountAdapter constructor(
        private val itemOnClickListener: View.OnClickListener?,
        private val cardInfoModel: GatewayModel.CardInfoModel?,
        private val offers: List<TakeAwayCheckOutModel.BillingModel.OfferModel>?,
        private val type: MutableLiveData<Int>,
        private val themeMode: MutableLiveData<out String?>,
        private val exclusiveOfferAddCard: MutableLiveData<out Boolean?>,
        private val createSource: Int?
) : RecyclerView.Adapter<CheckoutPaymentMethodDiscountAdapter.ItemHolder>() {

    /**
     * Rebinds every row before forwarding, so each row re-reads the shared state after a click;
     * the caller's listener may be null, and then only the refresh happens.
     */
    private val internalClickListener = View.OnClickListener {
        notifyDataSetChanged()
        itemOnClickListener?.onClick(it)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // A null offers list gives a count of zero, so get is never reached with a null list here.
        holder.bind(offers?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = DataBindingUtil.inflate<CheckoutItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_checkout_payment_method_discount_item,
                parent,
                false
        )
        // If the context is not a LifecycleOwner this is null, and then LiveData-backed bindings
        // in the layout are not observed.
        binding.lifecycleOwner = (parent.context as? LifecycleOwner)
        val application: Application = NorviTixApplication.dispatch(emptyArray<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        // The view model is built once per holder, not per bind, so recycled holders keep it and
        // only its selectedOffer and cardInfo values change.
        binding.viewModel = CheckoutPaymentMethodDiscountItemViewModel(application, internalClickListener, type, themeMode, offers, exclusiveOfferAddCard, createSource)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return offers?.size ?: 0
    }

    /**
     * Inner class, so bind can read the adapter's cardInfoModel; the same card info is set on
     * every row.
     */
    inner class ItemHolder(private val binding: CheckoutItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: TakeAwayCheckOutModel.BillingModel.OfferModel?) {
            // Safe calls: if the binding has no view model, or the LiveData is null, nothing is
            // set.
            binding.viewModel?.selectedOffer?.value = model
            binding.viewModel?.cardInfo?.value = cardInfoModel
        }
    }
}
