/*
 * Shows a RecyclerView list that mixes group-title rows with priced sub-menu rows, each priced row
 * holding a NumberPicker for its quantity. After a new list is submitted, DiffUtil matches rows by
 * title. When two price rows differ only in sameMenuSelectedQuantity, the new quantity becomes a
 * payload, and the row gets a partial rebind that re-runs only bindPrice. bindPrice chooses the
 * picker state: disabled with an alert, disabled because another price tier is selected,
 * add-and-subtract enabled, or subtract-only once the shared cap is reached. Picker changes go
 * back through the item's onSubMenuNumberChanged callback, and the adapter never edits its own
 * list.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.widget.NumberPicker
import unnamed.BookingMenuItemUI
import unnamed.ItemSubPriceMenuBinding
import unnamed.ItemSubPriceMenuTitleBinding
import unnamed.ToastUtils

class BookingSubPriceMenuAdapter :
    ListAdapter<BookingMenuItemUI.BookingSubPriceItemUI, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<BookingMenuItemUI.BookingSubPriceItemUI>() {
        /**
         * Two price rows are compared with ==, so any changed field counts as a content change,
         * while every other pair of rows is compared only by title.
         */
        override fun areContentsTheSame(oldItem: BookingMenuItemUI.BookingSubPriceItemUI, newItem: BookingMenuItemUI.BookingSubPriceItemUI): Boolean =
            contentsSame(oldItem, newItem)

        /**
         * Row identity is the title alone, so two rows with the same title count as one item for
         * move and change detection.
         */
        override fun areItemsTheSame(oldItem: BookingMenuItemUI.BookingSubPriceItemUI, newItem: BookingMenuItemUI.BookingSubPriceItemUI): Boolean =
            itemsSame(oldItem, newItem)

        /**
         * A non-null result makes RecyclerView call the three-argument onBindViewHolder with this
         * value in payloads instead of doing a full rebind.
         */
        override fun getChangePayload(oldItem: BookingMenuItemUI.BookingSubPriceItemUI, newItem: BookingMenuItemUI.BookingSubPriceItemUI): Any? =
            changePayload(oldItem, newItem)

        private fun itemsSame(oldItem: BookingMenuItemUI.BookingSubPriceItemUI, newItem: BookingMenuItemUI.BookingSubPriceItemUI): Boolean = oldItem.title == newItem.title

        private fun contentsSame(oldItem: BookingMenuItemUI.BookingSubPriceItemUI, newItem: BookingMenuItemUI.BookingSubPriceItemUI): Boolean =
            if (oldItem is BookingMenuItemUI.SubPriceMenuItemUI && newItem is BookingMenuItemUI.SubPriceMenuItemUI) {
                oldItem == newItem
            } else {
                oldItem.title == newItem.title
            }

        /**
         * A payload is returned only when both rows are price rows and their
         * sameMenuSelectedQuantity differs; for example, old 1 and new 2 gives payload 2. Any
         * other content change returns null and leads to a full bind.
         */
        private fun changePayload(oldItem: BookingMenuItemUI.BookingSubPriceItemUI, newItem: BookingMenuItemUI.BookingSubPriceItemUI): Any? =
            if (oldItem is BookingMenuItemUI.SubPriceMenuItemUI && newItem is BookingMenuItemUI.SubPriceMenuItemUI) {
                if (oldItem.sameMenuSelectedQuantity != newItem.sameMenuSelectedQuantity) {
                    newItem.sameMenuSelectedQuantity
                } else {
                    null
                }
            } else {
                null
            }
    }) {

    // Adapter-wide cap on the quantity selected for the same menu. bindPrice falls back to each
    // item's maxQuantity only when this is null. With the default 0, the check in bindPrice takes
    // the limit-reached branch for any non-negative selected quantity.
    var maxQuantity: Int? = 0

    // These values are returned by getItemViewType and compared again in onCreateViewHolder.
    enum class EnumSubMenuType(val value: Int) {
        GROUP_TITLE_TYPE(1), PRICE_MENU(2)
    }

    // Only group items get the title type, and every other item is bound as a price row.
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is BookingMenuItemUI.SubPriceGroupItemUI) {
            EnumSubMenuType.GROUP_TITLE_TYPE.value
        } else {
            EnumSubMenuType.PRICE_MENU.value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == EnumSubMenuType.GROUP_TITLE_TYPE.value) {
            GroupTitleViewHolder(
                ItemSubPriceMenuTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    // The binding gets a lifecycle owner only when the parent's context is one;
                    // otherwise it gets null.
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
            )
        } else {
            PriceViewHolder(
                ItemSubPriceMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupTitleViewHolder -> {
                // Each holder is built from its view type, so the casts here rely on
                // getItemViewType having sent group items to GroupTitleViewHolder and all others
                // to PriceViewHolder.
                holder.bind(getItem(position) as BookingMenuItemUI.SubPriceGroupItemUI)
            }
            else -> {
                (holder as PriceViewHolder).bind(getItem(position) as BookingMenuItemUI.SubPriceMenuItemUI)
            }
        }
    }

    // payloads can only be non-empty because of changePayload, which emits only for price rows, so
    // the cast to PriceViewHolder holds. The payload value is not read, because update takes the
    // current item instead. An empty list goes to super, which does the full two-argument bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            (holder as PriceViewHolder).update(getItem(position) as BookingMenuItemUI.SubPriceMenuItemUI)
        }
    }

    inner class GroupTitleViewHolder(val binding: ItemSubPriceMenuTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(groupTitle: BookingMenuItemUI.SubPriceGroupItemUI) {
            binding.setGroupTitle(groupTitle)
            // Applies the new variable at once, so the row has its final layout before
            // RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    inner class PriceViewHolder(val binding: ItemSubPriceMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        /**
         * bindQuota runs after bindPrice, so its quota check can override the picker maximum and
         * listener that bindPrice just set.
         */
        fun bind(price: BookingMenuItemUI.SubPriceMenuItemUI) {
            binding.setSubPriceItem(price)
            bindEmpty(price)
            bindPrice(price)
            bindQuota(price)
        }

        /**
         * A partial refresh: the binding's item variable and the quota text keep the values from
         * the last full bind.
         */
        fun update(price: BookingMenuItemUI.SubPriceMenuItemUI) {
            bindPrice(price)
        }

        private fun bindEmpty(price: BookingMenuItemUI.SubPriceMenuItemUI) {
        }

        private fun bindQuota(price: BookingMenuItemUI.SubPriceMenuItemUI) {
            // A null quotaLeft clears the quota text. Zero shows the full message in the or_cancel
            // color, and any other value shows the remaining count.
            price.quotaLeft.also {
                when {
                    it == null -> binding.setQuotaText(null)
                    it == 0 -> {
                        binding.setQuotaText(context.getString(R.string.booking_menu_full))
                        binding.setQuotaTextColor(context.resources.getColor(R.color.or_cancel))
                    }
                    else -> {
                        // If the minimum step exceeds the remaining quota, the picker is disabled.
                        // For example, minQuantity 4 with quotaLeft 2 sets the maximum to 0, dims
                        // the add icon and removes the change listener.
                        price.minQuantity?.also { step ->
                            if (step > it) {
                                binding.numberPicker.setmMax(0)
                                binding.numberPicker.disabled(context.getDrawable(com.norvitix.android.R.drawable.common_select_add_s_dim))
                                binding.numberPicker.setOnNumberChangedListener(null)
                            }
                        }
                        binding.setQuotaText(context.getString(R.string.booking_menu_quota_left, price.quotaLeft))
                        // The remaining-count text turns the or_cancel color when the item flags
                        // noQuotaError, and a_rg otherwise.
                        if (price.noQuotaError) {
                            binding.setQuotaTextColor(context.resources.getColor(R.color.or_cancel))
                        } else {
                            binding.setQuotaTextColor(context.resources.getColor(R.color.a_rg))
                        }
                    }
                }
            }
        }

        private fun bindPrice(price: BookingMenuItemUI.SubPriceMenuItemUI) {
            binding.numberPicker.setNeedRequestLayout(false)
            when {
                // An alert string blocks selection entirely, and tapping the disabled picker runs
                // the item's alert callback instead.
                !price.alertString.isNullOrEmpty() -> {
                    binding.numberPicker.setmMax(0)
                    binding.numberPicker.setAddDrawable(context.getDrawable(com.norvitix.android.R.drawable.common_select_add_s_dim))
                    binding.numberPicker.setOnNumberChangedListener(null)
                    binding.numberPicker.setDisableClickListener {
                        runClickCallback(price, it)
                    }
                }
                else -> {
                    // The range is always reset from 0 to the item's maxQuantity, and the current
                    // value is reset from subQuantity, because recycled holders keep earlier
                    // state.
                    binding.numberPicker.setRange(0, price.maxQuantity)
                    binding.numberPicker.setCurrentNum(price.subQuantity)
                    // A different price tier is already selected, so changes are not reported, the
                    // add icon follows the premium flag, and a tap shows the no-conjunction
                    // message.
                    if (!price.selectedOtherPriceTierType.isNullOrEmpty()) {
                        binding.numberPicker.setOnNumberChangedListener(null)
                        if (price.isPremiumMenu) {
                            binding.numberPicker.setAddDrawable(context.getDrawable(R.drawable.common_select_add_bgy))
                        } else {
                            binding.numberPicker.setAddDrawable(context.getDrawable(R.drawable.common_select_add_s_g))
                        }
                        binding.numberPicker.setDisableClickListener {
                            showNoConjunctionAlert(price, this, it)
                        }
                    } else {
                        // The cap is the adapter's maxQuantity, or the item's own maxQuantity if
                        // that is null. For example, with cap 3, a selected quantity of 2 enables
                        // both directions, and 3 goes to the subtract-only branch.
                        if (price.sameMenuSelectedQuantity < (maxQuantity ?: price.maxQuantity)) {
                            // Clears any disable listener left on this recycled view by an earlier
                            // bind.
                            binding.numberPicker.clearDisableClickListener()
                            binding.numberPicker.setOnNumberChangedListener(object : NumberPicker.OnNumberChangedListener {
                                // Both directions pass the picker's new count together with the
                                // menu, price and tier ids, leaving the totals to the callback's
                                // owner.
                                override fun add(currentNum: Int) {
                                    price.onSubMenuNumberChanged.onChanged(
                                        price.bookingMenuId,
                                        price.bookingMenuPriceId,
                                        price.priceTierType,
                                        currentNum
                                    )
                                }

                                override fun sub(currentNum: Int) {
                                    price.onSubMenuNumberChanged.onChanged(
                                        price.bookingMenuId,
                                        price.bookingMenuPriceId,
                                        price.priceTierType,
                                        currentNum
                                    )
                                }
                            })
                        } else {
                            // Limit reached: only decreasing is allowed
                            binding.numberPicker.setOnNumberChangedListener(object : NumberPicker.OnNumberChangedListener {
                                // At the cap, increments are ignored, so nothing is reported
                                // upward.
                                override fun add(currentNum: Int) {
                                }

                                override fun sub(currentNum: Int) {
                                    price.onSubMenuNumberChanged.onChanged(
                                        price.bookingMenuId,
                                        price.bookingMenuPriceId,
                                        price.priceTierType,
                                        currentNum
                                    )
                                }
                            })

                            // A tap on the disabled add control shows a toast with the adapter's
                            // maxQuantity, not the item's own limit.
                            binding.numberPicker.setDisableClickListener {
                                showMaxSelectionToast(this, this@BookingSubPriceMenuAdapter, it)
                            }
                        }
                    }
                }
            }
        }

        private fun runClickCallback(price: BookingMenuItemUI.SubPriceMenuItemUI, it: View?) {
            // The alert handling belongs to the item's own callback, and the clicked view is not
            // passed on.
            price.onOfferAlertToastClicked.invoke()
        }

        private fun showNoConjunctionAlert(price: BookingMenuItemUI.SubPriceMenuItemUI, priceViewHolder: PriceViewHolder, it: View?) {
            // The message has the other selected tier type filled in, and it is passed to the
            // item's callback, which decides how to show it.
            price.priceTierNoConjunctionClicked
                .onClicked(
                    priceViewHolder.binding.root.context.getString(R.string.booking_price_tier_no_conjunction_alert, price.selectedOtherPriceTierType)
                )
        }

        private fun showMaxSelectionToast(priceViewHolder: PriceViewHolder, bookingSubPriceMenuAdapter: BookingSubPriceMenuAdapter, view: View) {
            // Shown at the top of the screen with the bgy color, using the holder's context.
            ToastUtils.showCustomToast(
                priceViewHolder.binding.root.context,
                priceViewHolder.binding.root.context.getString(R.string.maximun_selection, bookingSubPriceMenuAdapter.maxQuantity),
                Gravity.TOP,
                R.color.bgy
            )
        }
    }
}
