/*
 * Shows offer rows in a RecyclerView, each inflated from a data-binding layout and filled from one
 * BookingOfferItemUI. When a new list is submitted, DiffUtil compares it with the old one so only
 * changed rows rebind. Each item carries its own click callbacks, so taps go straight to whoever
 * built the item, not through the adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The offer layer's offer rows: title, icon and a check box; a tap on the row opens the offer and
 * a tap on the check box selects it.
 */
class SeatListAdapter : ListAdapter<BookingMenuItemUI.BookingOfferItemUI, SeatListAdapter.OfferViewHolder>(
    object : DiffUtil.ItemCallback<BookingMenuItemUI.BookingOfferItemUI>() {
        /**
         * Rows match by offerId, so a changed title or selection for the same offer is shown as an
         * update to the row rather than a removal and insertion.
         */
        override fun areItemsTheSame(oldItem: BookingMenuItemUI.BookingOfferItemUI, newItem: BookingMenuItemUI.BookingOfferItemUI): Boolean =
            oldItem.offerId == newItem.offerId

        /**
         * Any difference under equals, such as selected going from false to true, rebinds the row.
         */
        override fun areContentsTheSame(oldItem: BookingMenuItemUI.BookingOfferItemUI, newItem: BookingMenuItemUI.BookingOfferItemUI): Boolean =
            oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = ItemBookingOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The safe cast gives null when the context is not a LifecycleOwner, which leaves the
        // binding without a lifecycle owner.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class OfferViewHolder(private val binding: ItemBookingOfferBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookingMenuItemUI.BookingOfferItemUI) {
            binding.offerTitle.text = item.offerTitle
            binding.offerCheckBox.visibility = if (item.hideCheckBox) View.GONE else View.VISIBLE
            binding.offerCheckBox.isChecked = item.selected
            // Both listeners are set again on every bind, replacing those of the previous item, so
            // a recycled holder never calls an old item's callbacks.
            binding.offerCheckBox.setOnClickListener { item.onOfferSelected() }
            binding.root.setOnClickListener { item.onOfferClick() }
            Glide.with(binding.offerIcon).load(item.offerIconUrl).into(binding.offerIcon)
            // Applies pending binding changes now, so the row is complete before it is measured
            // and drawn.
            binding.executePendingBindings()
        }
    }
}
