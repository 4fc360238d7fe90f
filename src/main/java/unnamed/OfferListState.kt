package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferViewModel
import com.norvitix.android.ui.activity.widget.ItemClickListener

/**
 * RecyclerView adapter that shows a list of booking offers, one data-bound row per offer. Each
 * time a row is bound, the adapter builds a fresh BookingOfferViewModel from the application
 * instance, the offer at that position and both listeners. The holder then sets that model on the
 * row's binding and marks the root as selected when the offer is. Afterwards onBindViewHolder
 * picks the background and title style from the offer's isSelected flag and flushes the bindings
 * immediately.
 */
class OfferListState(private val bookingOffers: ArrayList<TMOfferModel>,
                          private val onItemClickListener: ItemClickListener<TMOfferModel>?,
                          private val onItemSelectedListener: ItemClickListener<TMOfferModel>?): RecyclerView.Adapter<OfferListState.BookingOfferViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder call, so it always holds the binding of the most
     * recently inflated row.
     */
    lateinit var binding: ItemBookingLayerOfferBinding
    /**
     * Reassigned on every bind, so it holds the view model of the row bound last.
     */
    lateinit var viewModel: BookingOfferViewModel
    override fun getItemCount(): Int {
        return bookingOffers.size
    }

    override fun onBindViewHolder(holder: BookingOfferViewHolder, position: Int) {
        // A new view model is created for each bind, pairing the offer at this position with both
        // click listeners.
        viewModel = BookingOfferViewModel(NorviTixApplication.getInstance(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                bookingOffers[position],
                onItemClickListener,
                onItemSelectedListener)
        holder.bind(viewModel)
        // The itemView was inflated through DataBindingUtil in onCreateViewHolder, so a binding is
        // attached to it and the non-null assertion holds.
        val rowBinding = DataBindingUtil.getBinding<ItemBookingLayerOfferBinding>(holder.itemView)!!
        // Both branches set the background and the text style, so a recycled row never keeps the
        // previous offer's selected look.
        if (bookingOffers[position].isSelected) {
            rowBinding.container.setBackgroundResource(R.drawable.selector_g_radius16)
            rowBinding.titleText.setTextAppearance(com.norvitix.mpsdk.R.style.BGY17M)
        } else {
            rowBinding.container.setBackgroundResource(R.drawable.selector_booking_offer)
            rowBinding.titleText.setTextAppearance(com.norvitix.mpsdk.R.style.BGY16N)
        }
        // Applies the newly set view model to the views right away instead of at the next frame.
        rowBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingOfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(inflater, R.layout.item_booking_layer_offer, parent, false)
        // Set only when the parent's context is a LifecycleOwner; otherwise the binding gets a
        // null owner.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return BookingOfferViewHolder(binding)
    }

    fun getItemRootView(position: Int): View {
        return binding.root
    }

    class BookingOfferViewHolder(private val binding: ItemBookingLayerOfferBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: BookingOfferViewModel) {
            binding.setViewModel(model)
            // Selected state on the root lets state-list drawables, such as the selector
            // backgrounds, follow the offer's selection.
            binding.root.isSelected = model.bookingOfferModel.isSelected
        }
    }
}
