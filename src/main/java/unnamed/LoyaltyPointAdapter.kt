/*
 * Shows the loyalty point options in a RecyclerView through ListAdapter, which diffs each
 * submitted list off the main thread. Rows are matched by point type and redrawn only when the
 * item data differs. Each bind copies the text and the checked and enabled state onto the row and
 * routes taps to the item's own click handler.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The booking form's loyalty points: a check box per point type, checked when selected and
 * disabled when the point cannot be used; a tap on the row selects that point.
 */
class LoyaltyPointAdapter : ListAdapter<BookingMenuItemUI.LoyaltyPointItemUI, LoyaltyPointAdapter.PointViewHolder>(
    object : DiffUtil.ItemCallback<BookingMenuItemUI.LoyaltyPointItemUI>() {
        /**
         * A row keeps its identity across updates as long as its membership point type stays the
         * same.
         */
        override fun areItemsTheSame(oldItem: BookingMenuItemUI.LoyaltyPointItemUI, newItem: BookingMenuItemUI.LoyaltyPointItemUI): Boolean =
            oldItem.membershipPointType == newItem.membershipPointType

        /**
         * Uses the item's equals, so any changed field, such as isSelected, triggers a rebind of
         * that row.
         */
        override fun areContentsTheSame(oldItem: BookingMenuItemUI.LoyaltyPointItemUI, newItem: BookingMenuItemUI.LoyaltyPointItemUI): Boolean =
            oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder =
        PointViewHolder(ItemBookingFormLoyaltyPointBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PointViewHolder(private val binding: ItemBookingFormLoyaltyPointBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookingMenuItemUI.LoyaltyPointItemUI) {
            binding.titleText.text = item.points
            binding.checkBox.isChecked = item.isSelected
            binding.checkBox.isEnabled = !item.pointDisabled
            // The box ignores taps itself, so the row's listener handles every touch and the item
            // decides selection.
            binding.checkBox.isClickable = false
            binding.rootLayout.setOnClickListener { item.onLoyaltyPointClick() }
            binding.executePendingBindings()
        }
    }
}
