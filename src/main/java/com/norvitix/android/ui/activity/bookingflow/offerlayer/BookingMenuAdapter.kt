/*
 * Shows a RecyclerView list of prepaid booking menus, one row per BookingPrepaidMenuItemUI. Its
 * bookingMenuModel supplies the title, prices, quantity limits, quota and photos. ListAdapter
 * diffs new lists by bookingMenuId and then by equality. Each row is bound by
 * BookingMenuViewHolder.bind, which pushes the model into the data binding, runs a fixed chain of
 * set* steps and then executes pending bindings. Three update* methods rerun only some of those
 * steps. Picker and click listeners write error flags back into the item and report changes
 * through the item's own callbacks.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.widget.text.span.BetterImageSpan
import com.google.android.flexbox.FlexboxLayoutManager
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.DishPhotoModel
import com.norvitix.android.ui.activity.widget.NumberPicker
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import com.norvitix.android.ui.enums.BookingPeriodEnum
import unnamed.BookingMenuItemBinding
import unnamed.BookingMenuItemUI
import unnamed.ClassResolver
import unnamed.CommonUtils
import unnamed.DrawableUtil
import unnamed.OfferBadgeAdapter

class BookingMenuAdapter :
    ListAdapter<BookingMenuItemUI.BookingPrepaidMenuItemUI, BookingMenuAdapter.BookingMenuViewHolder>(object : DiffUtil.ItemCallback<BookingMenuItemUI.BookingPrepaidMenuItemUI>() {
        /**
         * Rows count as the same menu when their bookingMenuId matches, so a menu whose other
         * fields change is rebound in place rather than removed and re-inserted.
         */
        override fun areItemsTheSame(
            oldItem: BookingMenuItemUI.BookingPrepaidMenuItemUI,
            newItem: BookingMenuItemUI.BookingPrepaidMenuItemUI
        ): Boolean {
            return oldItem.bookingMenuModel.bookingMenuId == newItem.bookingMenuModel.bookingMenuId
        }

        /**
         * Uses the item's equals, so any field difference that equals compares triggers a rebind
         * of that row.
         */
        override fun areContentsTheSame(
            oldItem: BookingMenuItemUI.BookingPrepaidMenuItemUI,
            newItem: BookingMenuItemUI.BookingPrepaidMenuItemUI
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onBindViewHolder(holder: BookingMenuViewHolder, position: Int) {
        // The local named viewHolder is the list item, not a ViewHolder; the same naming is used
        // throughout the holder.
        val viewHolder = getItem(position)
        holder.bind(viewHolder)
    }

    // Every viewType gets the same layout, because createItemViewHolder ignores the type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingMenuViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): BookingMenuViewHolder {
        val binding = BookingMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The lifecycle owner is set only when the parent's context is a LifecycleOwner; otherwise
        // it is null.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return BookingMenuViewHolder(binding)
    }

    inner class BookingMenuViewHolder(val binding: BookingMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Cached from the root view once per holder and used by setQuotaAndPicker for strings and
         * colours.
         */
        val context: Context = binding.root.context
        /**
         * The order matters: setPicker resets the picker and installs its listener, and
         * setQuotaAndPicker and setSubPrices may then disable it or remove that listener. Running
         * setPicker last would undo those restrictions.
         */
        fun bind(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            binding.bind(viewHolder)
            setIcon(viewHolder)
            setTitle(viewHolder.bookingMenuModel)
            setPriceBadges(viewHolder)
            setOriginalPrice(viewHolder.bookingMenuModel)
            setPicker(viewHolder)
            setQuotaAndPicker(viewHolder)
            setBadges(viewHolder)
            setSubPrices(viewHolder)
            setPhotos(viewHolder.bookingMenuModel)
            binding.executePendingBindings()
        }

        /**
         * Reruns only the steps that depend on quantity or the error flags, and keeps the same
         * picker-before-restriction order as bind.
         */
        fun updateQuantity(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            binding.bind(viewHolder)
            setIcon(viewHolder)
            setPicker(viewHolder)
            setQuotaAndPicker(viewHolder)
            setBadges(viewHolder)
            binding.executePendingBindings()
        }

        /**
         * Refreshes price-related parts; setPicker is not called here, so the current picker
         * listener and range stay as they are.
         */
        fun updatePriceTag(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            binding.bind(viewHolder)
            setOriginalPrice(viewHolder.bookingMenuModel)
            setQuotaAndPicker(viewHolder)
            setBadges(viewHolder)
            setPriceBadges(viewHolder)
            setSubPrices(viewHolder)
            binding.executePendingBindings()
        }

        /**
         * Runs setPicker before setSubPrices so that a sub-price list with several entries can
         * still redirect picker taps to the expand callback.
         */
        fun updateSubPriceMenu(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            binding.bind(viewHolder)
            setIcon(viewHolder)
            setBadges(viewHolder)
            setPicker(viewHolder)
            setSubPrices(viewHolder)
            binding.executePendingBindings()
        }

        /**
         * Error states come first: either error flag gives the error selector regardless of
         * quantity. With no error, a quantity above zero picks the premium or the standard
         * selected selector, and zero picks the plain offer selector.
         */
        private fun setIcon(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            if (viewHolder.noQuotaError || viewHolder.minPurchaseQuantityError) {
                binding.iconDrawable =
                    binding.root.context.resources.getDrawable(R.drawable.selector_o_radius16)
            } else {
                if (viewHolder.bookingMenuModel.quantity > 0) {
                    binding.iconDrawable = if (viewHolder.bookingMenuModel.isPremiumMenu) binding.root
                        .context.getResources().getDrawable(R.drawable.selector_premium_radius16)
                    else binding.root.context.getResources()
                        .getDrawable(R.drawable.selector_g_radius16)
                } else {
                    binding.iconDrawable = binding.root.context.resources
                        .getDrawable(R.drawable.selector_booking_offer)
                }
            }
        }

        /**
         * A null model title leaves title null, so the text view is cleared.
         */
        private fun setTitle(model: BookingMenuModel) {
            var title: SpannableString? = null
            if (model.title != null) {
                if (model.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
                    // The premium prefix is read reflectively from a looked-up class
                    val special = (ClassResolver.resolve(
                        View.MeasureSpec.getSize(0) + 12,
                        1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 13490).toChar()
                    ) as Class<*>).getField("getForInit")
                        .get(null) as String
                    // The premium title is the looked-up prefix, a space, and then the model
                    // title, with no icon span.
                    title = SpannableString("$special ${model.title}")
                } else {
                    // Index 0 is a "$" placeholder that the image span covers. For a title of "Set
                    // A" the text is "$Set A" and the icon replaces the "$"; an empty title
                    // becomes "$ ".
                    title = if (model.title!!.length == 0) SpannableString("$ ")
                    else SpannableString("$" + model.title)
                    // period is compared with enum ordinals: Dinner and LateNight show the night
                    // icon, and every other period shows the daytime icon.
                    var imageDrawable =
                        if (model.period == BookingPeriodEnum.Dinner.ordinal || model.period == BookingPeriodEnum.LateNight.ordinal
                        ) ContextCompat.getDrawable(
                            binding.root.context, R.drawable.menu_nighttime
                        ) else ContextCompat.getDrawable(
                            binding.root.context, R.drawable.daytime
                        )
                    // Converts 3dp to pixels for the current density, giving a right inset that
                    // separates the icon from the title text.
                    val right = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f, binding.root.resources.displayMetrics
                    ).toInt()
                    imageDrawable = DrawableUtil.insetDrawable(imageDrawable, 0, 0, right, 0)
                    val betterImageSpan = BetterImageSpan(imageDrawable, BetterImageSpan.ALIGN_CENTER)
                    // The span covers only character 0, the placeholder.
                    title.setSpan(betterImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            binding.titleText.text = title
        }

        /**
         * The badge adapter, layout manager and click listener are set up only the first time a
         * holder binds. Later binds only submit the new badge list to the existing adapter.
         */
        private fun setPriceBadges(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            if (binding.priceBadgeList.adapter == null) {
                val adapter = OfferBadgeAdapter(20, true, 16, null, null, null)
                binding.priceBadgeList.layoutManager = FlexboxLayoutManager(binding.root.context)
                // With no item animator, resubmitted badges appear without change animations.
                binding.priceBadgeList.itemAnimator = null
                binding.priceBadgeList.adapter = adapter
                binding.priceBadgeLayout.setOnClickListener { viewHolder.onMenuPriceTierClicked() }
                adapter.submitList(viewHolder.bookingMenuModel.menuPriceBadges)
            } else {
                val adapter = binding.priceBadgeList.adapter as OfferBadgeAdapter
                adapter.submitList(viewHolder.bookingMenuModel.menuPriceBadges)
            }
        }

        private fun setOriginalPrice(model: BookingMenuModel) {
            // Assigning the flags replaces every existing paint flag with strike-through alone.
            binding.originalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.setStrikeThroughWidth(CommonUtils.dpToPx(binding.root.context, 1))
        }

        /**
         * Clearing the disable-click listener and resetting the range, value and listener undoes
         * any restriction left by an earlier bind of this recycled holder.
         */
        private fun setPicker(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            binding.quantityPicker.clearDisableClickListener()
            binding.quantityPicker.setRange(0, viewHolder.bookingMenuModel.maxQuantity)
            binding.quantityPicker.setCurrentNum(viewHolder.bookingMenuModel.quantity)
            binding.quantityPicker.setOnNumberChangedListener(object : NumberPicker.OnNumberChangedListener {
                override fun add(num: Int) {
                    // An increment is reported only while the model's current quantity is below
                    // maxQuantity.
                    if (viewHolder.bookingMenuModel.quantity < viewHolder.bookingMenuModel.maxQuantity) {
                        val minQuantity = viewHolder.bookingMenuModel.minQuantity
                        if (minQuantity != null) {
                            // With a minimum set, the error flag is true whenever the new count
                            // differs from it. With minQuantity 2, moving to 1 or 3 sets the
                            // error, and moving to 2 clears it.
                            viewHolder.minPurchaseQuantityError = num != minQuantity
                        }
                        viewHolder.onMenuNumberChanged
                            .onNumberChanged(viewHolder.bookingMenuModel.bookingMenuId, num)
                    }
                }

                // Unlike add, a decrement has no bound check here; the range set by setRange is
                // the only limit.
                override fun sub(num: Int) {
                    val minQuantity = viewHolder.bookingMenuModel.minQuantity
                    if (minQuantity != null) {
                        viewHolder.minPurchaseQuantityError = num != minQuantity
                    }
                    viewHolder.onMenuNumberChanged
                        .onNumberChanged(viewHolder.bookingMenuModel.bookingMenuId, num)
                }
            })
        }

        /**
         * Three cases: quotaLeft null shows only the picker, zero hides the picker and shows the
         * full message, and any other value shows both the picker and the remaining count.
         */
        private fun setQuotaAndPicker(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            if (viewHolder.bookingMenuModel.quotaLeft == null) {
                binding.quantityPicker.visibility = View.VISIBLE
                binding.quotaText.visibility = View.GONE
            } else {
                if (viewHolder.bookingMenuModel.quotaLeft!!.toInt() == 0) {
                    binding.quantityPicker.visibility = View.GONE
                    binding.quotaText.visibility = View.VISIBLE
                    binding.quotaText.text = context.getString(R.string.booking_menu_full)
                    binding.quotaText.setTextColor(context.resources.getColor(R.color.or_cancel))
                } else {
                    // A minimum order larger than the remaining quota cannot be met. For example,
                    // minQuantity 5 with quotaLeft 3 caps the picker at 0, shows the dimmed add
                    // icon and removes the change listener.
                    if (viewHolder.bookingMenuModel.minQuantity != null && viewHolder.bookingMenuModel.minQuantity > (viewHolder.bookingMenuModel.quotaLeft?.toInt()
                            ?: 0)
                    ) {
                        binding.quantityPicker.setmMax(0)
                        binding.quantityPicker.disabled(context.getDrawable(R.drawable.common_select_add_s_dim))
                        binding.quantityPicker.setOnNumberChangedListener(null)
                    }
                    binding.quantityPicker.visibility = View.VISIBLE
                    binding.quotaText.visibility = View.VISIBLE
                    binding.quotaText.text = context.getString(
                        R.string.booking_menu_quota_left, viewHolder.bookingMenuModel.quotaLeft
                    )

                    // The error background is set only when noQuotaError is true; the else branch
                    // changes only the text colour.
                    if (viewHolder.noQuotaError) {
                        binding.quotaText.setTextColor(context.resources.getColor(R.color.or_cancel))
                        binding.quotaBackground.setBackgroundResource(R.drawable.selector_o_radius16)
                    } else {
                        binding.quotaText.setTextColor(context.resources.getColor(R.color.a_rg))
                    }
                }
            }
        }

        private fun setBadges(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            // The minimum-order text is updated only for a positive minQuantity; otherwise moqText
            // keeps whatever it held before.
            if (viewHolder.bookingMenuModel.minQuantity != null && viewHolder.bookingMenuModel.minQuantity > 0) {
                binding.moqText.text = binding.root.context.getString(
                    R.string.booking_menu_moq, viewHolder.bookingMenuModel.minQuantity
                )
                if (viewHolder.noQuotaError || viewHolder.minPurchaseQuantityError) {
                    binding.moqText.setTextColor(binding.root.context.resources.getColor(R.color.o))
                } else {
                    binding.moqText.setTextColor(binding.root.context.resources.getColor(R.color.br))
                }
            }
        }

        private fun setSubPrices(viewHolder: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
            if (!viewHolder.priceSubMenuList.isEmpty()) {
                // Only SubPriceMenuItemUI entries are counted, so other item kinds in
                // priceSubMenuList do not decide whether the menu expands.
                val priceForActualQuantity = viewHolder.priceSubMenuList.filterIsInstance<BookingMenuItemUI.SubPriceMenuItemUI>()
                // With more than one sub-price, picker and select-button taps open the sub-price
                // menu instead of changing the quantity directly, because the picker listener is
                // removed.
                if (priceForActualQuantity.size > 1) {
                    binding.quantityPicker.setOnNumberChangedListener(null)
                    binding.quantityPicker.setDisableClickListener { viewHolder.onExpandSubPriceMenuClicked() }
                    binding.selectButton.setOnClickListener { viewHolder.onExpandSubPriceMenuClicked() }
                } else {
                    binding.selectButton.setOnClickListener { viewHolder.onMenuClicked() }
                }
                // The sub-price adapter is created once per holder and reused. maxQuantity is set
                // before each submitList so the new list is drawn against the current limit.
                if (binding.subPriceList.adapter == null) {
                    val adapter = BookingSubPriceMenuAdapter()
                    adapter.maxQuantity = viewHolder.bookingMenuModel.maxQuantity
                    adapter.submitList(viewHolder.priceSubMenuList)
                    binding.subPriceList.adapter = adapter
                } else {
                    val adapter = binding.subPriceList.adapter as BookingSubPriceMenuAdapter
                    adapter.maxQuantity = viewHolder.bookingMenuModel.maxQuantity
                    adapter.submitList(viewHolder.priceSubMenuList)
                }
            }
        }

        /**
         * Menu photos take priority over door photos; the photo count passed to the binding is the
         * list size, even when more than three photos exist.
         */
        private fun setPhotos(model: BookingMenuModel) {
            if (model.menuPhotos.isNotEmpty()) {
                binding.photoOne.visibility = View.VISIBLE
                binding.photoTwo.visibility = View.VISIBLE
                binding.setPhotoCount(model.menuPhotos.size)
                // One photo loads slot one, two photos load slots one and two, and three or more
                // load only the first three.
                when (model.menuPhotos.size) {
                    1 -> {
                        binding.loadPhotoOne((model.menuPhotos[0] as DishPhotoModel).url)
                    }

                    2 -> {
                        binding.loadPhotoOne((model.menuPhotos[0] as DishPhotoModel).url)
                        binding.loadPhotoTwo((model.menuPhotos[1] as DishPhotoModel).url)
                    }

                    else -> {
                        binding.loadPhotoOne((model.menuPhotos[0] as DishPhotoModel).url)
                        binding.loadPhotoTwo((model.menuPhotos[1] as DishPhotoModel).url)
                        binding.loadPhotoThree((model.menuPhotos[2] as DishPhotoModel).url)
                    }
                }
            } else {
                // The door photo is used only when the list has a first entry with a non-empty
                // url; otherwise the count is set to zero.
                if (model.doorPhotos.isNullOrEmpty() || model.doorPhotos[0] == null || model.doorPhotos[0].url == null || model.doorPhotos[0].url.isEmpty()) {
                    binding.setPhotoCount(0)
                } else {
                    binding.setPhotoCount(1)
                    binding.loadPhotoOne(model.doorPhotos[0].url)
                }
            }
        }
    }

    // Each constant carries a fixed integer value. The last three names match updateQuantity,
    // updatePriceTag and updateSubPriceMenu.
    enum class EnumUpdatedStatusType(val value: Int) {
        MENU_CHANGED(0), MENU_QUATITY(1), MENU_PRICE_TAG(2), SUB_PRICE_MENU(3)
    }
}

/**
 * Binds one booking-menu row: the row's menu model drives the title, tags, prices and icons of the
 * layout (the rest is set by the holder's set* steps).
 */
private fun BookingMenuItemBinding.bind(item: BookingMenuItemUI.BookingPrepaidMenuItemUI) {
    // Only the menu model is handed to the layout; error flags and callbacks on the item are
    // applied by the holder's own steps.
    setMenuModel(item.bookingMenuModel)
}
