/*
 * Lists checkout offers in a RecyclerView, inflating one data-bound promo code row per offer; a
 * null offer list shows no rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.R
import com.norvitix.android.network.models.TakeAwayCheckOutModel

class PromoCodeAdapter(private val offers: List<TakeAwayCheckOutModel.BillingModel.OfferModel>?) : RecyclerView.Adapter<PromoCodeAdapter.OfferViewHolder>() {
    class OfferViewHolder(private val binding: PromoCodeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: TakeAwayCheckOutModel.BillingModel.OfferModel?) {
            binding.setOffer(model)
            // Applies the new offer right away rather than on the next frame, so a recycled row
            // never shows the previous offer.
            binding.executePendingBindings()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(DataBindingUtil.inflate<PromoCodeItemBinding>(LayoutInflater.from(parent.context), R.layout.`payment_detail_promocode_item`, parent, false)!!)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // getOrNull yields a null offer rather than throwing for an out-of-range position.
        holder.bind(offers?.getOrNull(position))
    }

    override fun getItemCount() = offers?.size ?: 0
}
