/*
 * Shows booking menu cards and voucher cards for one POI, reading its items from a MutableLiveData
 * list that can hold both kinds. getItemViewType gives BookingMenuModelWithVoucher entries a
 * negative type. onCreateViewHolder inflates the voucher widget for any type that is not above
 * zero, and onBindViewHolder picks the holder with the same instanceof test. Menu cards build
 * their title, price and offer badges, and a tap opens a web page, the menu list, the menu detail
 * or the premium menu screen; voucher taps open the voucher list or detail. The booking context
 * (POI, date, time slot, period, seat) lives in fields that updateMenuList replaces and that every
 * click reads when it happens.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.facebook.widget.text.span.BetterImageSpan
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuModelWithVoucher
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.OfferBadgeModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.Sr1SubItemInterface
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuListActivity
import com.norvitix.android.ui.activity.home.controller.NavigationController
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import com.norvitix.android.ui.enums.BookingPeriodEnum
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.PartnerMenuTypeEnum

import java.io.Serializable
import unnamed.BindingAdapters.setMargins
import java.util.ArrayList

/**
 * partnerMenuClickLauncher is optional, and without it openWebView returns at once, so menu links
 * open only when a launcher is passed. seatZoneId, specialOccasionIds and remark are fixed at
 * construction and are forwarded only to the menu list screen.
 */
class BookingMenuPagerAdapter(
    private var menuItems: MutableLiveData<List<Sr1SubItemInterface>>,
    private var poiModel: PoiModel?,
    private var bookingDate: String?,
    private var timeSlot: String?,
    private var period: Int?,
    private var seat: Int?,
    private val partnerMenuClickLauncher: ActivityResultLauncher<Intent>? = null,
    private val seatZoneId: String?,
    private val specialOccasionIds: ArrayList<Int>?,
    private val remark: String?
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        /**
         * Key under which poiModel is put in the detail and list intents and in the premium menu
         * bundle.
         */
        const val EXTRA_POI_MODEL: String = "EXTRA_POI_MODEL"
        /**
         * Key for the menu list handed to BookingMenuListActivity, which receives only
         * BookingMenuModel entries.
         */
        const val EXTRA_BOOKING_MENU_MODEL_LIST: String = "EXTRA_BOOKING_MENU_MODEL_LIST"
        const val MENU_ITEM_LIMIT = 8
    }

    fun updateMenuList(
        menuList: List<BookingMenuModel>,
        poiModel: PoiModel?,
        date: String?,
        time: String?,
        period: Int?,
        seat: Int?,
    ) {
        // Setting value follows LiveData.setValue rules, so this must run on the main thread.
        // getItemCount and every bind read menuItems.value directly, so later binds and clicks see
        // the new list; this method makes no notify call. seatZoneId, remark and
        // specialOccasionIds are not replaced.
        menuItems.value = menuList
        this.poiModel = poiModel
        this.bookingDate = date
        this.timeSlot = time
        this.period = period
        this.seat = seat
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any positive type gets a menu card. getItemViewType returns 1 for menus and -999 for
        // vouchers, so only voucher entries reach the else branch.
        return if (viewType > 0) {
            MenuViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_booking_with_menu_sub_item,
                    parent, false
                )
            )
        } else {
            VoucherViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.sr1_voucher_widget,
                    parent, false
                )
            )
        }
    }


    override fun getItemCount(): Int {
        // An unset LiveData value counts as an empty list.
        return menuItems.value?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry is treated as a menu, so MenuViewHolder binds it with a null model.
        return if (menuItems.value?.get(position) != null){
            if (menuItems.value?.get(position) is BookingMenuModelWithVoucher){
                -999
            } else{
                1
            }
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder casts rely on getItemViewType having used the same test for this position, so
        // the inflated holder type matches the entry type.
        if (menuItems.value?.get(position) != null &&
            menuItems.value?.get(position) is BookingMenuModelWithVoucher) {
            val bookingModelWithVoucher = holder as VoucherViewHolder
            bookingModelWithVoucher.bind(menuItems.value?.get(position) as BookingMenuModelWithVoucher)
        } else {
            val menuViewHolder = holder as MenuViewHolder
            // as? turns a null entry into a null menu, and the null-safe chains in bind then pass
            // null text to the binding.
            menuViewHolder.bind(menuItems.value?.get(position) as? BookingMenuModel, position)
        }
    }

    /**
     * More than one voucher on the POI opens the whole voucher list, whichever card was tapped.
     * Exactly one voucher opens this voucher's detail when it is non-null, and an empty list does
     * nothing. Both calls pass sr1 as the analytics source.
     */
    private fun handleVoucherClick(item: BookingMenuPagerAdapter, voucher: CouponModel?, view: View) {
        if (item.poiModel?.vouchers?.size!! > 1) {
            NavigationController
                .openVoucherList(view.context, item.poiModel!!.poiId, true, gaSource = "sr1")
            return
        }
        if (item.poiModel?.vouchers?.size!! == 1) {
            voucher?.let { NavigationController.openVoucherDetail(view.context, it, "sr1") }
            return
        }
    }

    private fun performRootClick(spec: LayoutBookingWithMenuSubItemBinding, view: View) {
        // Forwards a tap on the offer badge area to the card root, so it runs the same
        // handleMenuClick path as a tap on the card.
        spec.root.performClick()
    }

    inner class MenuViewHolder(private val binding: LayoutBookingWithMenuSubItemBinding) :
        ViewHolder(binding.root) {

        /**
         * Rebinds a recycled holder: title span, card width, badge area, price text, click
         * handlers, bottom margin, promotion tag and image.
         */
        fun bind(menu: BookingMenuModel?, position: Int) {
            val partnerMenuType = menu?.type
            val isPremiumMenu = partnerMenuType == BookingMenuTypeEnum.PREMIUM_MENU.value
            binding.setPremiumMenu(isPremiumMenu)
            // The title has three styles. Partner menus (partnerBookingMenuId set) get a bold
            // title led by a dot tinted from partnerMenuType, premium menus get plain text, and
            // other menus get a day or night icon. A null title leaves partnerTitleString null.
            val partnerTitleString = menu?.title?.let { ss ->
                if (menu?.partnerBookingMenuId != null) {
                    // Only partner menus set the reserve button text here, using the prepaid
                    // wording when isPayNow is true.
                    if (menu?.isPayNow == true) {
                        binding.reserveButton.text = binding.getRoot().context.getString(com.daltelor.R.string.booking_with_menu_partner_reserve_button_prepaid)
                    } else {
                        binding.reserveButton.text = binding.getRoot().context.getString(com.daltelor.R.string.booking_with_menu_partner_reserve_button)
                    }
                    binding.menuTitle.typeface = Typeface.DEFAULT_BOLD
                    val dotCharSequence =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.partner_menu_dot)
                    // mutate() gives this drawable its own state, so tinting it does not recolour
                    // other users of the same resource.
                    val dotDrawable = dotCharSequence?.mutate()
                    // The leading $ is a placeholder that the image span covers at index 0, with
                    // no space after it, because the drawable's 5dp right inset makes the gap. An
                    // empty title becomes "$ " so the span still has a character to cover.
                    val spanText = SpannableString(if (ss.isNotEmpty()) "$$ss" else "$ ")
                    // The tint comes from PartnerMenuTypeEnum.bulletColorFor, with 0 when
                    // partnerMenuType is null, and getColorFromName parses it.
                    val drawable = DrawableUtil.tintDrawable(
                        dotDrawable,
                        getColorFromName(
                            PartnerMenuTypeEnum.bulletColorFor(menu?.partnerMenuType ?: 0),
                            binding.root.context
                        )
                    )
                    // 5dp converted to pixels for the current density, for example 15 px at
                    // density 3.
                    val rightMarginPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        binding.root.resources.displayMetrics
                    ).toInt()
                    val margeDrawable = DrawableUtil.insetDrawable(drawable, 0, 0, rightMarginPx, 0)
                    val betterImageSpan = BetterImageSpan(margeDrawable, BetterImageSpan.ALIGN_CENTER)
                    // SPAN_INCLUSIVE_EXCLUSIVE over [0, 1) covers only the placeholder character.
                    spanText.setSpan(betterImageSpan, 0, 1, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    return@let spanText
                } else if (isPremiumMenu) {
                    return@let SpannableString(ss)
                } else {
                    val spanText = SpannableString(if (ss.isNotEmpty()) "$$ss" else "$ ")
                    val drawable =
                        if (menu?.period == BookingPeriodEnum.Dinner.ordinal || menu?.period == BookingPeriodEnum.LateNight.ordinal)
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.menu_nighttime
                            )
                        else
                            ContextCompat.getDrawable(binding.root.context, R.drawable.daytime)
                    val rightMarginPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        binding.root.resources.displayMetrics
                    ).toInt()
                    val drawableWithMargin = DrawableUtil.insetDrawable(drawable, 0, 0, rightMarginPx, 0)
                    val betterImageSpan = BetterImageSpan(drawableWithMargin, BetterImageSpan.ALIGN_CENTER)
                    spanText.setSpan(betterImageSpan, 0, 1, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    return@let spanText
                }
            }
            binding.setTitleText(partnerTitleString)
            // Screen width less 112dp. If getScreenWidth returns 1080 and density is 3, this gives
            // 1080 - 336 = 744 px.
            val metrics = CommonUtils.getScreenWidth(binding.root.context)
            val maxTitlePaddingWidthPx =
                metrics - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    112f,
                    binding.root.resources.displayMetrics
                )
            val bookingMenuList = menuItems.value

            // A lone card stretches to that width. With zero items, several items or a null list,
            // each card is a fixed 220dp (660 px at density 3).
            binding.setCardWidth(
                if (bookingMenuList == null || bookingMenuList.size != 1)
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        220f,
                        binding.root.resources.displayMetrics
                    ).toInt()
                else
                    maxTitlePaddingWidthPx.toInt()
            )

            // Badge views show whenever the raw badge list is non-empty, even when every badge has
            // empty text and badge mode 2 is set below.
            if ( (menu?.menuPriceBadges?.size ?: 0 ) > 0) {
                binding.offerBadgeList.visibility = View.VISIBLE
                binding.offerBadgeClickArea.visibility = View.VISIBLE
            } else {
                binding.offerBadgeList.visibility = View.GONE
                binding.offerBadgeClickArea.visibility = View.GONE
            }

            // Premium menus without badges get a 5dp top margin, and every other case gets 0.
            if (menu?.menuPriceBadges?.size ?: 0 > 0) {
                binding.setContentMarginTop(0f)
            } else if (menu != null && menu.isPremiumMenu) {
                val margin = CommonUtils.dpToPx(binding.root.context, 5)
                binding.setContentMarginTop( margin.toFloat())
            } else {
                binding.setContentMarginTop(0f)
            }

            menu?.menuPriceBadges?.let { badges -> // Offer Badges
                val filteredOfferBadges = badges.filter { item -> item.text.isNotEmpty() }
                if (filteredOfferBadges.isNotEmpty()) {
                    // Mode 1 is set when at least one badge has text, and mode 2 when badges exist
                    // but all their texts are empty. A null badge list sets neither.
                    binding.setBadgeMode(1)

                    // The badge adapter, held in metrics. The layout manager below resubmits
                    // trimmed lists to it.
                    val metrics = OfferBadgeAdapter(20, false, 12, null, null, null)
                    binding.offerBadgeList.adapter = metrics

                    // Keeps only the badges of the first line and appends a "more offers" badge
                    val layoutManager = object : FlexboxLayoutManager(binding.root.context) {
                        // Guards the first trimming pass. Once it is true, later passes rebuild
                        // the list without checking currentList again.
                        var hasMoreItem = false

                        // Flexbox calls this during layout. When the badges wrap onto more than
                        // one line, the list is cut to the first line and a "+more offers" badge
                        // is added. The lines returned are from this pass, so the resubmitted list
                        // only shows in a later layout.
                        override fun getFlexLinesInternal(): List<FlexLine> {
                            val lines = super.getFlexLinesInternal()
                            if (lines.size > 1) {
                                if (hasMoreItem == false) {
                                    // Becomes true only if the adapter's current list already
                                    // holds an entry with moreItem text when this check runs.
                                    hasMoreItem = metrics.currentList.firstOrNull { item -> !item.moreItem.isNullOrEmpty() } != null
                                    val firstLineCount = lines[0].itemCount
                                    // One slot on the first line is given up for the more badge.
                                    // For example, if the first line holds 4 of 6 badges, badges 0
                                    // to 2 plus the more badge are submitted. A first line with a
                                    // single badge keeps that badge.
                                    val currentList = filteredOfferBadges.subList(0, if (firstLineCount == 1) firstLineCount else firstLineCount - 1)
                                    metrics.submitList(
                                        currentList.toMutableList().also { itemList ->
                                            itemList.add(OfferBadgeModel().apply {
                                                moreItem = "+${binding.root.context.getString(com.daltelor.R.string.title_more_offers)}"
                                            })
                                        }
                                    )
                                } else {
                                    // Same cut as the first pass, but when the first line holds
                                    // only one entry no more badge is added, leaving just that
                                    // badge.
                                    val currentList =
                                        if (lines[0].itemCount == 1)
                                            filteredOfferBadges.subList(0, lines[0].itemCount)
                                        else
                                            filteredOfferBadges.subList(0, lines[0].itemCount - 1)
                                    metrics.submitList(
                                        currentList.toMutableList().also { itemList ->
                                            if (lines[0].itemCount > 1) {
                                                itemList.add(OfferBadgeModel().apply {
                                                    moreItem = "+${binding.root.context.getString(com.daltelor.R.string.title_more_offers)}"
                                                })
                                            }
                                        }
                                    )
                                }
                            }
                            return lines
                        }
                    }

                    // Row direction with wrapping lets extra badges spill onto further lines,
                    // which getFlexLinesInternal then trims.
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.flexWrap = FlexWrap.WRAP
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                    binding.offerBadgeList.layoutManager = layoutManager
                    // The full filtered list is submitted first, and trimming happens only after
                    // layout finds more than one line.
                    metrics.submitList(filteredOfferBadges)
                } else {
                    binding.setBadgeMode(2)
                }
            }

            binding.setPeriod(menu?.period)
            // With an HKD price tag, that tag is the title and priceTag becomes a styled subtitle.
            // Otherwise priceTag is the title and no subtitle is set here.
            if (menu?.hkdPriceTag?.isNotEmpty() == true) {
                val priceText = menu?.hkdPriceTag
                binding.setTitleBuilder(SpannableStringBuilder(priceText))
                menu?.priceTag?.let {
                    val spannable = SpannableString(it)
                    // The style starts at the first occurrence of the first character of price's
                    // string form. For example, priceTag "$388" with price 388 gives index 1, so
                    // "388" is styled. If that character is absent, the whole text is styled.
                    val pos = spannable.toString().indexOf(menu.price.toString()[0])
                    spannable.setSpan(
                        TextAppearanceSpan(binding.root.context, com.norvitix.mpsdk.R.style.DGY14B),
                        if (pos == -1) {
                            0
                        } else {
                            pos
                        },
                        spannable.length,
                        android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.setSubtitleText(spannable)
                }
            } else {
                binding.setTitleBuilder(
                    menu?.priceTag?.let {
                        val spannableString = SpannableStringBuilder(it)
                        // With isShowUp, the up-price string is appended and sized to 12dp. Its
                        // start is found with indexOf, so the span begins where that text first
                        // appears in the whole builder.
                        if (menu?.isShowUp == true){
                            val stringUp = binding.root.context.getString(com.daltelor.R.string.booking_menu_price_up)
                            spannableString.append(stringUp)
                            val absoluteSizeSpanInput = AbsoluteSizeSpan(12, true)
                            spannableString.setSpan(absoluteSizeSpanInput, spannableString.toString().indexOf(stringUp), spannableString.length, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        return@let spannableString
                    }
                )
            }

            binding.offerBadgeClickArea.setOnClickListener { performRootClick(
                binding,
                it
            ) }
            // The listener captures this bind's menu, so a tap acts on the model the holder was
            // last bound to.
            binding.root.setOnClickListener {
                handleMenuClick(menu, this, binding, this@BookingMenuPagerAdapter, it)
            }

            // With more than one item, each card gets a -10dp bottom margin (-30 px at density 3).
            if (itemCount > 1) {
                val marginBottomPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -10f,
                    binding.root.resources.displayMetrics
                )
                // menuCardLayout: the row's card, which in layout_booking_with_menu_sub_item is the item's root.
                binding.root.setMargins(0f, 0f, 0f, marginBottomPx)
            }

            // Handle promotionTag visibility
            binding.promotionTagView.visibility =
                if(!StringUtils.isEmpty(menu?.promotionTag)) View.VISIBLE else View.GONE
            // setPromotionTag is called only for a non-null tag, while visibility comes from
            // StringUtils.isEmpty on the same value.
            menu?.promotionTag?.let {
                binding.setPromotionTag(it)
            }

            // The first door photo's standard URL, or null when there are no photos. For a null
            // model Glide shows the placeholder, because no error or fallback drawable is set.
            var url = menu?.doorPhotos?.firstOrNull()?.urls?.standard
            // Set corner radius for Glide
            val radius = DensityUtils.dpToPx(itemView.resources, 6F).toFloat()
            // All four corners use the same 6dp radius. CenterCrop runs first, so the corners are
            // cut on the cropped bitmap.
            val multiTransform = GranularRoundedCorners(
                radius,
                radius,
                radius,
                radius
            )
            Glide.with(binding.menuImage.context)
                .load(url)
                .placeholder(R.drawable.shape_lgy_radius6)
                .transform(CenterCrop(), multiTransform)
                .into(binding.menuImage)
        }

        /**
         * A menu link, when present, always wins and opens in the web view. Otherwise multi-menus
         * open the menu list and single menus open the detail. A null menu counts as single with
         * no link, so it reaches openMenuDetail as null.
         */
        private fun handleMenuClick(
            menu: BookingMenuModel?,
            viewHolder: MenuViewHolder,
            binding: LayoutBookingWithMenuSubItemBinding,
            item: BookingMenuPagerAdapter,
            view: View
        ) {
            if (menu?.isMultiMenu ?: false) {
                if(!menu?.menuLink.isNullOrEmpty()) {
                    item.openWebView(viewHolder.binding.root.context, menu?.menuLink ?: "")
                } else {
                    // Passes every BookingMenuModel from the adapter, dropping voucher entries,
                    // plus the tapped menu's period and id (0 when null).
                    viewHolder.showBookingMenuList(
                        binding.root.context,
                        menuItems.value?.filterIsInstance<BookingMenuModel>(),
                        menu?.period ?: 0,
                        menu?.bookingMenuId ?: 0
                    )
                }
            } else {
                if(!menu?.menuLink.isNullOrEmpty()) {
                    item.openWebView(viewHolder.binding.root.context, menu?.menuLink ?: "")
                } else {
                    viewHolder.openMenuDetail(binding.root.context, menu)
                }
            }
        }

        /**
         * Logs a TMMENUOFFERLIST event under TableMapRelated with region, POI and menu ids.
         * Premium menus then go to RNLocalizeModule.openPremiumMenu with a Bundle, and all other
         * menus go to BookingMenuDetailActivity.
         */
        private fun openMenuDetail(context: Context, model: BookingMenuModel?) {
            val tracker = AnalyticsTracker.getInstance()
            val actionGroup = GAActionGroupEnum.TableMapRelated.gaTagName
            val actionName = GAActionNameEnum.TMMENUOFFERLIST.gaTagName
            tracker.trackEvent(
                context,
                actionGroup,
                actionName,
                "CityId:${poiModel?.regionId}; POIID:${poiModel?.poiId}; Sr:sr1; OfferId:${model?.bookingMenuId}"
            )
            if (model != null && model.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
                val bundle = Bundle()
                bundle.putInt("menuId", model.bookingMenuId)
                // Seat falls back to 2, and period falls back to the menu's own period, when the
                // adapter fields are null.
                bundle.putInt("seat", seat ?: 2)
                bundle.putString("timeSlot", timeSlot)
                bundle.putString("bookingDate", bookingDate)
                bundle.putInt("period", period ?: model.period)
                poiModel?.let {
                    // PoiID is added only when a POI is set, but the POI is still put under
                    // EXTRA_POI_MODEL even when it is null.
                    bundle.putInt("PoiID", it.poiId)
                }
                bundle.putParcelable(EXTRA_POI_MODEL, poiModel)
                RNLocalizeModule.openPremiumMenu(context, bundle)
            } else {
                val intent = Intent(context, BookingMenuDetailActivity::class.java)
                if (model != null) {
                    intent.putExtra("menuId", model.bookingMenuId)
                    intent.putExtra("booking_menu_offer_model", model)
                }
                if (poiModel != null) {
                    intent.putExtra("PoiID", poiModel!!.poiId)
                }
                intent.putExtra(EXTRA_POI_MODEL, poiModel)
                intent.putExtra("bookingDate", bookingDate)
                intent.putExtra("timeSlot", timeSlot)
                // The casts select putExtra's Serializable overload, which accepts a nullable Int,
                // so a null period or seat is stored as a null extra.
                intent.putExtra("period", period as Serializable?)
                intent.putExtra("seat", seat as Serializable?)
                context.startActivity(intent)
            }
        }

        private fun showBookingMenuList(
            context: Context,
            list: List<BookingMenuModel>?,
            period: Int,
            bookingMenuId: Int
        ) {
            // Same event as openMenuDetail, but without an OfferId field.
            val tracker = AnalyticsTracker.getInstance()
            val actionGroup = GAActionGroupEnum.TableMapRelated.gaTagName
            val actionName = GAActionNameEnum.TMMENUOFFERLIST.gaTagName
            tracker.trackEvent(
                context,
                actionGroup,
                actionName,
                "CityId:${poiModel?.regionId}; POIID:${poiModel?.poiId}; Sr:sr1"
            )
            val intent = Intent(context, BookingMenuListActivity::class.java)
            if (list != null) {
                // filterIsInstance builds an ArrayList, so this cast holds for the list that
                // handleMenuClick passes.
                intent.putParcelableArrayListExtra(EXTRA_BOOKING_MENU_MODEL_LIST, list as ArrayList<BookingMenuModel>)
            }
            intent.putExtra(EXTRA_POI_MODEL, poiModel)
            intent.putExtra("bookingDate", bookingDate)
            intent.putExtra("timeSlot", timeSlot)
            // period here is the clicked menu's period, not the adapter's period field.
            intent.putExtra("period", period)
            intent.putExtra("seat", seat as Serializable?)
            intent.putExtra("bookingMenuId", bookingMenuId)
            // Only this screen receives seatZoneId, remark and specialOccasionIds.
            intent.putExtra("seatZoneId", seatZoneId)
            intent.putExtra("remark", remark)
            intent.putIntegerArrayListExtra("specialOccasionIds", specialOccasionIds)
            context.startActivity(intent)
        }

    }

    inner class VoucherViewHolder(private val binding: Sr1VoucherWidgetBinding) :
        ViewHolder(binding.getRoot()) {
        /**
         * Nothing is bound when the entry has no voucher.
         */
        fun bind(bookingMenu: BookingMenuModelWithVoucher?) {
            val voucher = bookingMenu?.voucher
            if (voucher != null) {
                binding.textViewSr1VoucherWidgetTitle.text = voucher.title
                binding.textViewSr1VoucherWidgetDiscountPrice.text = voucher.discountPriceTag
                // The strike-through flag is OR'd into the existing flags, so repeated binds leave
                // it set once.
                if (voucher.originalPriceTag.length > 0) {
                    binding.textViewSr1VoucherWidgetOriginalPrice.visibility = View.VISIBLE
                    binding.textViewSr1VoucherWidgetOriginalPrice.text = voucher.originalPriceTag
                    binding.textViewSr1VoucherWidgetOriginalPrice.paintFlags = binding.textViewSr1VoucherWidgetOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    binding.textViewSr1VoucherWidgetOriginalPrice.visibility = View.GONE
                }
                // Set image using Glide
                val imageUrl = voucher.doorPhoto?.urls?.standard
                val radius = DensityUtils.dpToPx(binding.contentLayout.resources, 6F).toFloat()
                val multiTransform = GranularRoundedCorners(
                    radius,
                    radius,
                    radius,
                    radius
                )
                Glide.with(binding.imageView.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.shape_lgy_radius6)
                    .transform(CenterCrop(), multiTransform)
                    .into(binding.imageView)
                // The sold count shows only when it is positive, formatted by
                // CommonUtils.formatCount and inserted into the voucher_bought format string.
                if (voucher.soldAmount > 0) {
                    binding.textViewSr1VoucherWidgetStockInfo.visibility = View.VISIBLE
                    val purchasedText =
                        binding.textViewSr1VoucherWidgetStockInfo.context.getString(com.daltelor.R.string.voucher_bought)
                    val formattedText = String.format(
                        purchasedText,
                        CommonUtils.formatCount(voucher.soldAmount, false)
                    )
                    binding.textViewSr1VoucherWidgetStockInfo.text = formattedText
                } else {
                    binding.textViewSr1VoucherWidgetStockInfo.visibility = View.GONE
                }

                // The route depends on the POI's voucher count, not on this entry alone; see
                // handleVoucherClick.
                binding.container.setOnClickListener { handleVoucherClick(
                    this@BookingMenuPagerAdapter,
                    voucher,
                    it
                ) }
                // Same -10dp overlap as menu cards, applied to shadowLayout instead of the root.
                if (itemCount > 1) {
                    val marginBottomPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        -10f,
                        binding.shadowLayout.resources.displayMetrics
                    )
                    binding.shadowLayout.setMargins(0f, 0f, 0f, marginBottomPx)
                }
            }
        }
    }

    // PartnerMenuTypeEnum's bullet colours are #RRGGBB strings.
    private fun getColorFromName(colorName: String, context: Context): Int = android.graphics.Color.parseColor(colorName)

    /**
     * Does nothing without a launcher. Otherwise it opens WebViewActivity in COMMON mode through
     * the launcher, so any result goes back to whoever registered it.
     */
    fun openWebView(context: Context, url: String) {
        if (partnerMenuClickLauncher == null) {
            return
        }
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra("type", WebViewActivity.WebViewType.COMMON)
            // Removes every "#opensafari" occurrence from the URL before it is passed on.
            putExtra("url", url.replace("#opensafari", ""))
            putExtra(
                "title",
                context.getString(com.daltelor.R.string.booking_partner_hh_menu_list_title)
            )
            putExtra("poiModel", poiModel)
        }
        partnerMenuClickLauncher?.launch(intent)
    }

}
