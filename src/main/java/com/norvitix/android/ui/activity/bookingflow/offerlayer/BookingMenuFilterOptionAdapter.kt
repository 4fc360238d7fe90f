/*
 * Shows a flat list of filter menu entries where group titles and selectable options are mixed,
 * choosing a row layout from each entry's runtime type. getItemViewType maps each entry to an int
 * code. onCreateViewHolder inflates the binding and holder for that code, and onBindViewHolder
 * casts the entry back to the type that holder expects. The premium flag given at construction
 * goes to every option row.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import unnamed.CommonUtils
import unnamed.BookingMenuItemUI.MenuFilterOptionBase as FilterMenuItem
import unnamed.BookingMenuItemUI.MenuFilterOptionItemUI as Option
import unnamed.BookingMenuItemUI.MenuFilterOptionTypeItemUI as Title
import unnamed.ItemMenuFilterTypeBinding as MenuFilterGroupTitleBinding
import unnamed.ItemMenuFilterOptionBinding as MenuFilterOptionBinding

class BookingMenuFilterOptionAdapter(
    private val isPremiumMenu: Boolean
) :
    ListAdapter<FilterMenuItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FilterMenuItem>() {
        /**
         * Identity is name plus typeTag, so two entries with the same name but different typeTag
         * count as separate rows.
         */
        override fun areItemsTheSame(oldItem: FilterMenuItem, newItem: FilterMenuItem): Boolean {
            return oldItem.name == newItem.name && oldItem.typeTag == newItem.typeTag
        }

        /**
         * Relies on the items' equals, so any changed field in a matched entry rebinds that row.
         */
        override fun areContentsTheSame(oldItem: FilterMenuItem, newItem: FilterMenuItem): Boolean {
            return oldItem == newItem
        }

    }) {

    // Any entry that is not a Title gets the option code, and onBindViewHolder casts it to Option.
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is Title) EnumFilterOptionType.GROUP_TITLE_TYPE.value
        else EnumFilterOptionType.OPTION.value

    enum class EnumFilterOptionType(val value: Int) {
        GROUP_TITLE_TYPE(1), OPTION(2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EnumFilterOptionType.GROUP_TITLE_TYPE.value) {
            val binding = MenuFilterGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // This is null when the context is not a LifecycleOwner, and then the binding does not
            // observe LiveData.
            binding.lifecycleOwner = parent.context as? LifecycleOwner
            GroupTitleViewHolder(binding)
        } else {
            val binding = MenuFilterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.lifecycleOwner = parent.context as? LifecycleOwner
            OptionViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupTitleViewHolder -> holder.bind(getItem(position) as Title)
            else -> (holder as OptionViewHolder).bind(getItem(position) as Option)
        }
    }

    inner class GroupTitleViewHolder(val binding: MenuFilterGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Title) {
            binding.setRawText(item.typeName)
            // Only the row at position 0 gets 0dp. Every later title gets 26dp converted to
            // pixels, checked again on each bind.
            if (layoutPosition == 0) {
                binding.setRawFloat(CommonUtils.dpToPx(binding.root.context, 0).toFloat())
            } else {
                binding.setRawFloat(CommonUtils.dpToPx(binding.root.context, 26).toFloat())
            }
            // Applies the new values at once, so the row is measured with them before RecyclerView
            // lays it out.
            binding.executePendingBindings()
        }
    }

    inner class OptionViewHolder(val binding: MenuFilterOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(option: Option) {
            binding.setOptionItem(option)
            binding.setFlag(isPremiumMenu)
            binding.executePendingBindings()
        }
    }
}
