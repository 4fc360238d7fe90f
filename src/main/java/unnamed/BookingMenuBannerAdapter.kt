/*
 * Shows booking menu models as cards in a looping banner pager. onCreateViewHolder inflates a
 * data-bound card, and onBindViewHolder maps the pager position to a list index and passes the
 * model to MenuViewHolder.bind. bind builds the title, price text, badge row and click handler.
 * The color map and the drawables are shared by every card, and PriceBadgeLayoutManager trims each
 * badge row to one line.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.facebook.widget.text.span.BetterImageSpan
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.ui.activity.widget.autoLoopViewPager2.BaseBannerViewPager2Adapter
import com.norvitix.android.ui.enums.BookingPeriodEnum

/**
 * The color map keys read are menuTitleSectionBackgroundColor, itemStrokeColor, normalTextColor
 * and selectedTextColor. A null map leaves the theme colors unset.
 */
class BookingMenuBannerAdapter(
    private val colorMap: HashMap<String, Int>?,
    private val selectedBackground: Drawable?,
    private val normalBackground: Drawable? = null,
    private val listener: ItemClickListener<BookingMenuModel>
) : BaseBannerViewPager2Adapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MenuViewHolder.
        bindMenuViewHolder(holder as MenuViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateMenuViewHolder(parent, viewType)
    }

    /**
     * viewType is ignored, so every page uses the same layout. The lifecycle owner is null unless
     * the parent's context is a LifecycleOwner.
     */
    fun inflateMenuViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            BookingMenuItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                lifecycleOwner = parent.context as? LifecycleOwner
            })
    }

    /**
     * Only the list lookup uses getRealPosition. The raw position i is passed on so that the click
     * handler can convert it again.
     */
    fun bindMenuViewHolder(holder: MenuViewHolder, i: Int) {
        holder.bind(
            mList[getRealPosition(i)] as BookingMenuModel,
            i,
            colorMap
        )
    }

    inner class MenuViewHolder(val binding: BookingMenuItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(
            model: BookingMenuModel,
            i: Int,
            colorMap: HashMap<String, Int>?
        ) {
            // Without a map entry, the background falls back to the black_70_transparent color,
            // read through the application instance that dispatch returns.
            binding.titleSectionBackgroundColor =
                colorMap?.get("menuTitleSectionBackgroundColor") ?: (NorviTixApplication.dispatch(
                    arrayOfNulls<Any>(0),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication).getResources().getColor(com.norvitix.mpsdk.R.color.black_70_transparent)
            binding.iconDrawable = normalBackground
            binding.curatedMenu = model
            // A null title leaves titleText null, and premium menus get the plain title with no
            // icon.
            val title = if (model.title != null) {
                if (model.isPremiumMenu)
                    SpannableString("" + model.title)
                else {
                    // the leading "$" is replaced by a day/night icon
                    SpannableString("$" + if (model.title?.length == 0) " " else model.title)
                        .apply {
                            // Dinner and LateNight, compared by ordinal, get the night icon, and
                            // every other period gets the day icon. An empty title is padded to
                            // one space.
                            val drawableId =
                                if (model.period == BookingPeriodEnum.Dinner.ordinal || model.period == BookingPeriodEnum.LateNight.ordinal)
                                    ContextCompat.getDrawable(
                                        binding.root.context,
                                        com.norvitix.android.R.drawable.menu_nighttime
                                    )
                                else
                                    ContextCompat.getDrawable(
                                        binding.root.context,
                                        com.norvitix.android.R.drawable.daytime
                                    )
                            // The 5dp spacing is converted to pixels and truncated, for example
                            // 13.125 becomes 13 px at density 2.625.
                            val d = DrawableUtil.withSpacing(
                                drawableId,
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    5f,
                                    binding.root.resources.getDisplayMetrics()
                                )
                                    .toInt()
                            )
                            // The span covers only index 0, the placeholder character.
                            setSpan(
                                BetterImageSpan(d, BetterImageSpan.ALIGN_CENTER),
                                0,
                                1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                }
            } else {
                null
            }
            binding.titleText = title
            // Badges with empty text are dropped, but the top margin below tests the unfiltered
            // list.
            val badgeList =
                model.menuPriceBadges.filter { it -> it.text.isNotEmpty() }

            if (badgeList.isNotEmpty()) {
                // The stroke and text colors may be null when the map lacks them, and the badge
                // background is fully transparent.
                val adapter = OfferBadgeAdapter(
                    20,
                    false,
                    12,
                    colorMap?.get("itemStrokeColor"),
                    ColorUtil.parseColor(
                        "#00000000",
                        binding.root.context
                    ),
                    colorMap?.get("normalTextColor")
                )
                // A fresh adapter and layout manager are built on each bind, so a recycled card
                // keeps no badge state from its previous model.
                binding.recyclerViewBadges.setAdapter(adapter)
                val layoutManager = PriceBadgeLayoutManager(
                    badgeList,
                    adapter,
                    this,
                    binding.root.context
                )
                // Wrapping must be on, because overflow shows up as a second flex line, which
                // PriceBadgeLayoutManager uses to shorten the list.
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.justifyContent = JustifyContent.FLEX_START
                binding.recyclerViewBadges.setLayoutManager(layoutManager)
                adapter.submitList(badgeList)
            } else {
                // Clearing the adapter removes badges left over from a recycled card.
                binding.recyclerViewBadges.setAdapter(null)
            }

            val html = SpannableStringBuilder()
            if (model.isShowUp) {
                val up = binding.root.context.getString(com.daltelor.R.string.booking_menu_price_up)
                html.append(model.priceTag).append(up)
                val span = TextAppearanceSpan(binding.root.context, com.norvitix.android.R.style.premium12N)
                // The suffix range is found by searching the built text. For example, priceTag
                // "$30" with suffix " up" gives the range 3 to 6.
                html.setSpan(
                    span,
                    html.toString().indexOf(up),
                    html.toString().indexOf(up) + up.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The color covers both price and suffix. The non-showUp branch never adds a color
                // span.
                colorMap?.get("normalTextColor")?.let {
                    html.setSpan(
                        ForegroundColorSpan(it),
                        0,
                        html.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                html.append(model.priceTag)
            }
            binding.descriptionText = html

            // The margin is 6dp only when the model has no badges at all, and 1dp otherwise.
            binding.priceTagTopMargin = if (model.menuPriceBadges.isEmpty())
                CommonUtils.dpToPx(
                    binding.root.context,
                    6
                )
            else
                CommonUtils.dpToPx(
                    binding.root.context,
                    1
                )

            binding.promotionTag = model.promotionTag
            // The click reports the model and getRealPosition of the position captured at this
            // bind.
            binding.clickListener = View.OnClickListener {
                listener.onItemClicked(model, getRealPosition(i), it)
            }

            // apply color theme
            colorMap?.run {
                // run's receiver is the map, so get reads map entries, while selectedBackground
                // still refers to the adapter's drawable.
                binding.normalTextColor = get("normalTextColor")
                binding.selectedTextColor = get("selectedTextColor")
                binding.selectedBackground =
                    selectedBackground
            }
            // Applies the changes immediately so that the card is measured with the new data
            // before the pager lays it out.
            binding.executePendingBindings()
        }
    }
}
