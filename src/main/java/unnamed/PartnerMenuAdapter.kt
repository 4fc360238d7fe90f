package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The booking form's selected partner menus: title, sub name, quantity, price and, when the menu
 * has one, the HKD price with its sign; a tap on the row edits that menu.
 */
class PartnerMenuAdapter : ListAdapter<BookingMenuItemUI.PartnerBookingMenuItemUI, PartnerMenuAdapter.PartnerMenuViewHolder>(
    object : DiffUtil.ItemCallback<BookingMenuItemUI.PartnerBookingMenuItemUI>() {
        override fun areItemsTheSame(oldItem: BookingMenuItemUI.PartnerBookingMenuItemUI, newItem: BookingMenuItemUI.PartnerBookingMenuItemUI): Boolean =
            oldItem.menuId == newItem.menuId

        override fun areContentsTheSame(oldItem: BookingMenuItemUI.PartnerBookingMenuItemUI, newItem: BookingMenuItemUI.PartnerBookingMenuItemUI): Boolean =
            oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerMenuViewHolder =
        PartnerMenuViewHolder(ItemBookingFormPartnerMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PartnerMenuViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PartnerMenuViewHolder(private val binding: ItemBookingFormPartnerMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookingMenuItemUI.PartnerBookingMenuItemUI) {
            binding.firstTextView.text = item.menuTitle
            showOptionalText(binding.secondTextView, item.subTitle)
            binding.thirdTextView.text = item.quantity
            binding.fourthTextView.text = item.priceTag
            // The HKD price is shown only when the menu has one.
            showOptionalText(binding.fifthTextView, item.priceHKTag?.let { item.hkSign })
            showOptionalText(binding.sixthTextView, item.priceHKTag)
            binding.root.setOnClickListener { item.onMenuClick() }
            binding.executePendingBindings()
        }
    }
}
