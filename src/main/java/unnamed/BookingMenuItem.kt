/*
 * Renders one booking menu entry as a recycler row. The item supplies the layout id, wraps the
 * inflated view's data binding in a holder, and on each bind hands the stored model and click
 * listener to that holder. The holder fills the binding with a title margin, a title, a badge list
 * and price text. It builds the title and price as spannable text from the model's type, period,
 * badges, price tag and show-up flag, and rebuilds all of these on every bind.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.ExpandableListView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.facebook.widget.text.span.BetterImageSpan
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import com.norvitix.android.ui.enums.BookingPeriodEnum

/**
 * Each instance holds one model and one listener, and passes that same pair to whichever holder it
 * is bound to.
 */
class BookingMenuItem(
    private var bookingMenu: BookingMenuModel,
    private val listener: ItemClickListener<BookingMenuModel>
) : NorviTixRecyclerViewItem<BookingMenuItem.BookingMenuViewHolder>() {

    override fun getLayoutId(): Int {
        return R.layout.layout_booking_menu_list
    }

    override fun onCreateViewHolder(view: View): BookingMenuViewHolder {
        return BookingMenuViewHolder(DataBindingUtil.bind(view))
    }

    override fun onBindViewHolder(holder: BookingMenuViewHolder) {
        holder.bind(bookingMenu, listener)
    }

    /**
     * The binding is nullable, so when it is null bind does nothing at all, because every step
     * runs inside binding?.apply.
     */
    inner class BookingMenuViewHolder(private val binding: LayoutBookingMenuListBinding?) :
        NorviTixRecyclerViewHolder(binding?.root) {

        fun bind(model: BookingMenuModel, listener: ItemClickListener<BookingMenuModel>) {
            binding?.apply {
                setListener(listener)
                setModel(model)
                // Premium menus get a 2dp title margin and all other menus get 5dp, each converted
                // through CommonUtils.dpToPx with the row's context.
                if (model.isPremiumMenu) {
                    setTitleMargin(CommonUtils.dpToPx(root.context, 2))
                } else {
                    setTitleMargin(CommonUtils.dpToPx(root.context, 5))
                }

                // When the model has no title, the let block is skipped and the binding receives a
                // null title.
                val menuTitle = model.title?.let { title ->
                    if (model.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
                        // For the premium type the title gets no icon. Instead, a string read from
                        // the static field getForInit of the class returned by
                        // ClassResolver.resolve is placed in front of it.
                        val span = SpannableString(
                            (ClassResolver.resolve(
                                TextUtils.getTrimmedLength("") + 12,
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1,
                                (TextUtils.getCapsMode("", 0, 0) + 13489).toChar()
                            ) as Class<*>).getField("getForInit")
                                .get(null) as String + title
                        )
                        span
                    } else {
                        // In "$$title" the first $ is a literal and the second interpolates, so a
                        // title Lunch becomes $Lunch; that leading character is only a placeholder
                        // that the image span below draws over.
                        SpannableString("$$title").apply {
                            // The period is compared with enum ordinals, so Dinner and LateNight
                            // pick the night icon and every other value falls to the daytime icon;
                            // reordering BookingPeriodEnum would change this mapping.
                            val icon = when (model.period) {
                                BookingPeriodEnum.Dinner.ordinal,
                                BookingPeriodEnum.LateNight.ordinal -> {
                                    ContextCompat.getDrawable(
                                        root.context,
                                        R.drawable.menu_nighttime
                                    )
                                }
                                else -> {
                                    ContextCompat.getDrawable(
                                        root.context,
                                        R.drawable.daytime
                                    )
                                }
                            }

                            // The icon is padded 3dp on its right so it does not touch the title;
                            // at a display density of 2.0 that is 6 pixels.
                            val insetRight =
                                DrawableUtil.insetDrawable(
                                    icon,
                                    0,
                                    0,
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        3f,
                                        root.resources.displayMetrics
                                    ).toInt(),
                                    0
                                )

                            val betterImageSpan =
                                BetterImageSpan(insetRight, BetterImageSpan.ALIGN_CENTER)

                            // The span covers index 0 up to 1, which is exactly the placeholder
                            // character, and the icon is centred against the text.
                            setSpan(betterImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                setMenuTitle(menuTitle)
                val menuPriceBadges = model.menuPriceBadges
                // When there are badges, the margin is zeroed and a wrapping, row-direction
                // flexbox lays them out from the start; a new adapter and layout manager are built
                // on every bind.
                if (menuPriceBadges.isNotEmpty()) {
                    setBadgeMargin(0f)
                    val adapter = OfferBadgeAdapter(20, true, 12, null, null, null)
                    badgeRecyclerView.adapter = adapter
                    badgeRecyclerView.layoutManager =
                        FlexboxLayoutManager(root.context).apply {
                            flexDirection = FlexDirection.ROW
                            flexWrap = FlexWrap.WRAP
                            justifyContent = JustifyContent.FLEX_START
                        }
                    adapter.submitList(menuPriceBadges)
                } else {
                    // Clearing the adapter keeps a recycled row from still showing a previous
                    // model's badges.
                    badgeRecyclerView.adapter = null
                    setBadgeMargin(CommonUtils.dpToPx(root.context, 5))
                }
                val menuPriceText =
                    SpannableStringBuilder(model.priceTag ?: "")
                // Show-up prices put the tag at 26sp, then append the up text, a space and the
                // price label at 14sp. For a four-character tag, the 26sp span first covers
                // indices 0 to 4, and each later span starts where indexOf finds the string just
                // appended.
                if (model.isShowUp) {
                    menuPriceText.setSpan(
                        AbsoluteSizeSpan(26, true),
                        0,
                        menuPriceText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val priceString =
                        root.context.getString(com.daltelor.R.string.booking_form_menu_price)

                    var priceUpString =
                        root.context.getString(com.daltelor.R.string.booking_menu_price_up)

                    menuPriceText.append(priceUpString)
                    menuPriceText.setSpan(
                        AbsoluteSizeSpan(14, true),
                        menuPriceText.toString().indexOf(priceUpString),
                        menuPriceText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    menuPriceText.append(" ")

                    menuPriceText.append(priceString)
                    menuPriceText.setSpan(
                        AbsoluteSizeSpan(14, true),
                        menuPriceText.toString().indexOf(priceString),
                        menuPriceText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // Only the price label gets the normal-style span; the tag and the up text
                    // keep whatever style the view applies.
                    menuPriceText.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        menuPriceText.toString().indexOf(priceString),
                        menuPriceText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } else {
                    // Without show-up, the tag is left at the view's own text size and only the
                    // price label is appended, at 14sp and in normal style.
                    val priceString =
                        root.context.getString(com.daltelor.R.string.booking_form_menu_price)
                    menuPriceText.append(priceString)
                    menuPriceText.setSpan(
                        AbsoluteSizeSpan(14, true),
                        menuPriceText.toString().indexOf(priceString),
                        menuPriceText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    menuPriceText.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        menuPriceText.toString().indexOf(priceString),
                        menuPriceText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                setMenuPrice(menuPriceText)
            }
        }
    }
}
