/*
 * Wraps the booking form's selected prepaid menus in a RecyclerView adapter. Each submitted list
 * is diffed through the callback below. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the item at that position to MenuViewHolder.bind. bind fills the texts,
 * hides empty optional lines through showOptionalText and routes the row tap to the item's own
 * callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The booking form's selected prepaid menus, one row per menu or price line: title, price tier,
 * price, quantity and special note; a tap on the row goes back to edit the menus.
 */
class BookingFormMenuAdapter : ListAdapter<BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI, BookingFormMenuAdapter.MenuViewHolder>(
    object : DiffUtil.ItemCallback<BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI>() {
        /**
         * Rows with the same title and subtitle count as one item, so a changed price or quantity
         * updates that row in place. Two menus that share both texts are treated by the diff as
         * the same item.
         */
        override fun areItemsTheSame(oldItem: BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI, newItem: BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI): Boolean =
            oldItem.menuTitle == newItem.menuTitle && oldItem.subTitle == newItem.subTitle

        /**
         * Any difference under the item's equals makes the row rebind.
         */
        override fun areContentsTheSame(oldItem: BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI, newItem: BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI): Boolean =
            oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder =
        MenuViewHolder(ItemBookingFormSelectedMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class MenuViewHolder(private val binding: ItemBookingFormSelectedMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI) {
            binding.textView1.text = item.menuTitle
            showOptionalText(binding.textView2, item.subTitle)
            binding.textView3.text = item.priceTag
            binding.textView4.text = item.quantity
            showOptionalText(binding.textView5, item.specialNote)
            // The listener is set again on every bind, so a recycled row calls the callback of the
            // item it now shows, not of an earlier one.
            binding.root.setOnClickListener { item.onMenuClick() }
            // Applies the binding's pending changes now rather than at the next frame, so a
            // recycled row does not briefly show the previous item's values.
            binding.executePendingBindings()
        }
    }
}

/** An optional line: hidden when there is no text. */
internal fun showOptionalText(view: TextView, text: CharSequence?) {
    view.text = text
    // isNullOrEmpty does not trim, so text made of a single space keeps the line visible.
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
