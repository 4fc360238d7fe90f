/*
 * Shows TMOfferModel entries from a LiveData list as data-bound item_payment_offer rows.
 * onCreateViewHolder inflates a single OfferViewHolder type, and onBindViewHolder hands it the
 * entry at its position. bind then pushes the shared click listener, the presenter, the divider
 * flag, the row position, the first door photo URL and the offer into the binding. It also picks
 * the title style from the offer's selected flag.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.TMOfferModel

/**
 * The booking form's payment-offer list (item_payment_offer rows; BookingPreviewFragment). It stood
 * as OfferAdapter.2.kt under the campaign-offer adapter's name. Item count and contents are read
 * from offers.value on every call, so a new list shows only after notifyDataSetChanged or similar.
 */
class PaymentOfferAdapter @JvmOverloads constructor(
    private val offers: MutableLiveData<ArrayList<TMOfferModel>>,
    private val clickListener: View.OnClickListener,
    private val presenter: AbstractData,
    private val showDivider: Boolean? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val OFFER_VIEW_TYPE = 8
    }

    override fun getItemCount(): Int {
        val value = offers.value
        if (value != null) {
            return value.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an OfferViewHolder.
        bindOffer(holder as OfferViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun bindOffer(holder: OfferViewHolder, position: Int) {
        // A null list gives a null model, which bind accepts: the row then gets no image URL, no
        // offer and the unselected style.
        val model = offers.value?.get(position)
        holder.bind(model)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        // The cast assumes item_payment_offer generates ItemPaymentOfferBinding; any other binding
        // throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            com.norvitix.android.R.layout.item_payment_offer, parent, false
        ) as ItemPaymentOfferBinding

        return OfferViewHolder(binding)
    }

    inner class OfferViewHolder(private val binding: ItemPaymentOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TMOfferModel?) {
            binding.clickListener = clickListener
            binding.data = presenter
            binding.count = adapterPosition
            binding.visible = showDivider
            // Only the last row gets false; for example, with three offers position 2 is false,
            // and a lone offer at position 0 is false as well.
            binding.enabled = adapterPosition != itemCount - 1

            // This is null when the item, its doorPhotos or the first entry's url is null, or when
            // the photo list is empty.
            val imageUrl = item?.doorPhotos?.firstOrNull()?.url
            binding.name = imageUrl
            binding.offer = item

            // A null item or a null isSelected counts as unselected.
            if (item?.isSelected == true) {
                binding.titleText.setTextAppearance(binding.root.context, com.norvitix.mpsdk.R.style.BGY16M)
            } else {
                binding.titleText.setTextAppearance(binding.root.context, com.norvitix.mpsdk.R.style.BGY16N)
            }
        }
    }

}
