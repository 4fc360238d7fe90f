/*
 * Shows a list of menu offer alerts, diffing old against new lists so that only changed rows
 * rebind. Each row gets its own ItemMenuOfferAlertBinding. The holder gives the binding the
 * alert's tag as content and routes a tap on the whole row to the item's own onOfferAlertClicked.
 * The binding is flushed at once so that a recycled row is never drawn with stale content.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The offer layer's menu offer alerts (membership or card offers on a price); a tap hands the
 * alert to the layer, which opens its redirect.
 */
class MenuOfferAlertAdapter(private val isPremiumMenu: Boolean) :
    ListAdapter<BookingMenuItemUI.MenuOfferAlertItemUI, MenuOfferAlertAdapter.AlertViewHolder>(
        object : DiffUtil.ItemCallback<BookingMenuItemUI.MenuOfferAlertItemUI>() {
            /**
             * Row identity is the alertTag alone, so two alerts with an equal tag count as one row
             * that is updated, not replaced.
             */
            override fun areItemsTheSame(oldItem: BookingMenuItemUI.MenuOfferAlertItemUI, newItem: BookingMenuItemUI.MenuOfferAlertItemUI): Boolean =
                oldItem.alertTag == newItem.alertTag

            /**
             * Relies on the item's equals. Equal items keep their row without a rebind.
             */
            override fun areContentsTheSame(oldItem: BookingMenuItemUI.MenuOfferAlertItemUI, newItem: BookingMenuItemUI.MenuOfferAlertItemUI): Boolean =
                oldItem == newItem
        }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val binding = ItemMenuOfferAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A context that is not a LifecycleOwner leaves the owner null, so lifecycle-aware values
        // in the layout are not observed.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return AlertViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class AlertViewHolder(private val binding: ItemMenuOfferAlertBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookingMenuItemUI.MenuOfferAlertItemUI) {
            binding.setContent(item.alertTag)
            // Replaced on every bind, so a recycled holder always calls back the alert it
            // currently shows.
            binding.root.setOnClickListener { item.onOfferAlertClicked() }
            // Applies the new content now rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
