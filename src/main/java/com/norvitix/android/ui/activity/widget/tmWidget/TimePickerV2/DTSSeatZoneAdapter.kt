/*
 * Shows seat zones as selectable text rows in the time picker. The ListAdapter diffs each
 * submitted list by zone id and by equality. Each bind styles the row for the premium or regular
 * menu, copies the zone's availability and selection onto the text view, and forwards taps to the
 * listener. The adapter never changes a zone's selection itself, so a tap only shows once a new
 * list is submitted.
 */
package com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.SeatZoneUIModel
import unnamed.OnItemClickListener
import unnamed.ItemSeatZoneBinding

class DTSSeatZoneAdapter (
        val isPremiumMenu: Boolean,
        val onItemClickedListener: OnItemClickListener<SeatZoneUIModel>
) : ListAdapter<SeatZoneUIModel, DTSSeatZoneAdapter.SeatZoneViewHolder>(
        object: DiffUtil.ItemCallback<SeatZoneUIModel>() {
            /**
             * Rows count as the same zone when their ids match, so a zone whose name or state
             * changes is updated in place rather than removed and re-added.
             */
            override fun areItemsTheSame(oldItem: SeatZoneUIModel, newItem: SeatZoneUIModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SeatZoneUIModel, newItem: SeatZoneUIModel): Boolean {
                // Uses the model's equals, so any difference, such as isSelected flipping, rebinds
                // that row.
                return oldItem == newItem
            }
        }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatZoneViewHolder {
        val binding =
                ItemSeatZoneBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ).apply {
                    // The binding follows the host's lifecycle only when the context is a
                    // LifecycleOwner; otherwise the owner stays null.
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
        return SeatZoneViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeatZoneViewHolder, position: Int) {
        getItem(position).let {
            holder.bindingData(it, position, onItemClickedListener)
        }
    }


    inner class SeatZoneViewHolder(val binding: ItemSeatZoneBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindingData(
                model: SeatZoneUIModel,
                position: Int,
                listener: OnItemClickListener<SeatZoneUIModel>
        ) {

            if (isPremiumMenu) {
                binding.textView.setTextColor(ContextCompat.getColorStateList(binding.root.context, R.color.premium_time_picker_text_selector))
                binding.textView.background = ContextCompat.getDrawable(binding.root.context, R.drawable.premium_date_item_bg)
            } else {
                binding.textView.setTextColor(ContextCompat.getColorStateList(binding.root.context, R.color.time_picker_date_text_selector))
                binding.textView.background = ContextCompat.getDrawable(binding.root.context, R.drawable.date_item_bg)
            }

            // An unavailable zone disables the text view, which picks the disabled colour from the
            // selector and stops the click listener from firing.
            binding.textView.isEnabled = model.isAvailable
            binding.textView.isSelected = model.isSelected

            binding.textView.text = model.name
            binding.textView.setOnClickListener {
                // The position passed is the row's current adapter position at click time.
                val currentPosition = adapterPosition
                // NO_POSITION means the row was removed or is waiting for a layout pass, so the
                // tap is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(model, currentPosition, it)
                }
            }
            // Applies the bindings now, so the row is measured with this zone's data before
            // RecyclerView lays it out.
            binding.executePendingBindings()
        }
    }
}
