/*
 * Adapts a list of price groups to ItemBookingMenuPriceBinding rows. onBindViewHolder passes each
 * group's badges, its prices and whether it is the last group to PriceGroupViewHolder.bind, which
 * fills the binding variables and builds a nested BookingMenuPriceAdapter with the shared regionId
 * and isPremiumMenu.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.BookingMenuPriceGroupModel
import com.norvitix.android.network.models.BookingMenuPriceModel
import com.norvitix.android.network.models.OfferBadgeModel

/**
 * The premium menu's price tiers: one row per price group, its first offer badge and its prices
 * (a BookingMenuPriceAdapter). It stood as a second class named BookingMenuPriceAdapter.
 */
class PriceTierInfo(
    private val bookingMenuPriceGroups: List<BookingMenuPriceGroupModel>,
    private val regionId: Int,
    private val isPremiumMenu: Boolean?
) : RecyclerView.Adapter<PriceTierInfo.PriceGroupViewHolder>() {

    inner class PriceGroupViewHolder(val binding: ItemBookingMenuPriceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(offerBadges: List<OfferBadgeModel>?, prices: List<BookingMenuPriceModel>?, isLastPriceGroup: Boolean) {
            // Only the first badge is shown, and width and height fall back to 16 when the badge
            // gives none.
            offerBadges?.firstOrNull()?.let {
                binding.icon = it.icon
                binding.width = it.width ?: 16
                binding.height = it.height ?: 16
                binding.text = it.text
                binding.borderColor = BindingAdapters.parseColorOrDefault(offerBadges[0].borderColor, binding.root.context)
                binding.textColor = offerBadges[0].textColor
            }
            // A new nested adapter is built on every bind, carrying the outer regionId and
            // isPremiumMenu.
            prices?.let { binding.prices = BookingMenuPriceAdapter(regionId, it, isPremiumMenu) }
            binding.isLast = isLastPriceGroup
            // Applies the variables now rather than on the next frame, so the row is laid out with
            // this group's data.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceGroupViewHolder {
        val binding: ItemBookingMenuPriceBinding =
            ItemBookingMenuPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // When the context is not a LifecycleOwner this is null, and LiveData used in the row's
        // layout are not observed.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return PriceGroupViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bookingMenuPriceGroups.size
    }

    override fun onBindViewHolder(holder: PriceGroupViewHolder, position: Int) {
        // Example: with 3 groups, only position 2 is bound as the last one.
        holder.bind(
            bookingMenuPriceGroups[position].offerBadges,
            bookingMenuPriceGroups[position].bookingMenuPrices,
            (position == bookingMenuPriceGroups.size - 1)
        )
    }
}
