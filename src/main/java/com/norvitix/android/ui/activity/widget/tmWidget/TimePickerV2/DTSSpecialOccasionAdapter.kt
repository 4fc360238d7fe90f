/*
 * Lists special occasions as selectable rows in the time picker. Submitted lists are diffed by id
 * and by equality, and a changed item reports its new selection flag as the change payload. Each
 * bind passes the premium flag, the model, the position and a wrapping click listener to the row's
 * layout variables, and sets the text colour selector in code.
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
import com.norvitix.android.network.models.SpecialOccasionUIModel
import unnamed.OnItemClickListener
import unnamed.ItemDtsSpecialOccasionBinding

class DTSSpecialOccasionAdapter(
        val isPremiumMenu: Boolean,
        val onItemClickedListener: OnItemClickListener<SpecialOccasionUIModel>
): ListAdapter<SpecialOccasionUIModel, DTSSpecialOccasionAdapter.SpecialOccasionViewHolder> (
        object: DiffUtil.ItemCallback<SpecialOccasionUIModel>() {
            override fun areItemsTheSame(
                    oldItem: SpecialOccasionUIModel,
                    newItem: SpecialOccasionUIModel
            ): Boolean {
                // Occasions with matching ids are treated as one row that changed, so a new
                // selection state animates in place.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                    oldItem: SpecialOccasionUIModel,
                    newItem: SpecialOccasionUIModel
            ): Boolean {
                // Relies on the model's equals; any field difference marks the row as changed.
                return oldItem == newItem
            }

            override fun getChangePayload(old: SpecialOccasionUIModel, new: SpecialOccasionUIModel): Any? {
                // Runs only for rows that are the same item but whose contents differ; the payload
                // is the new isSelected value, for example true when a row becomes selected.
                return new.isSelected
            }
        }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialOccasionViewHolder {
        val binding =
                ItemDtsSpecialOccasionBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                ).apply {
                    // The layout observes the host's lifecycle only when the context is a
                    // LifecycleOwner; otherwise the owner stays null.
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
        return SpecialOccasionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecialOccasionViewHolder, position: Int) {
        getItem(position).let {
            holder.bindingData(it, position, onItemClickedListener)
        }
    }


    inner class SpecialOccasionViewHolder(val binding: ItemDtsSpecialOccasionBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindingData(model: SpecialOccasionUIModel, position: Int, listener: OnItemClickListener<SpecialOccasionUIModel>) {

            binding.isPremiumMenu = isPremiumMenu
            binding.model = model
            // The colour selector is set again on each bind, so a recycled text view always
            // matches this adapter's menu style.
            if (isPremiumMenu) {
                binding.textView.setTextColor(ContextCompat.getColorStateList(binding.root.context, R.color.premium_time_picker_text_selector))
            } else {
                binding.textView.setTextColor(ContextCompat.getColorStateList(binding.root.context, R.color.time_picker_date_text_selector))
            }
            // This is the position at bind time, which goes stale after items move; the listener
            // below uses the live adapter position instead.
            binding.position = position
            // The position passed is the row's current adapter position at click time.
            binding.listener = OnItemClickListener<SpecialOccasionUIModel> { item, _, view ->
                val currentPosition = adapterPosition
                // Taps on a row that was removed or is waiting for a layout pass are ignored.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(item, currentPosition, view)
                }
            }
            // Applies the layout variables set above right away, so the row draws this item's
            // state and not a recycled one.
            binding.executePendingBindings()

        }
    }
}
