/*
 * Builds the tappable info rows shown for one place (the POI) beside a reel photo and binds them
 * into a RecyclerView. The item list is assembled once during construction in a fixed order: the
 * booking widget, then booking menus, takeaway, vouchers and OrPay info. Every holder receives the
 * same POI, region id and photo id. bind renders each title with an optional leading icon or text
 * span, trimmed to at most two lines. Taps are routed by the item's click action to a picker, a
 * detail screen or a URL, and several routes first log an analytics event tagged with those ids.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.network.models.OrPayInfo
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuListActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailActivity
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum

/**
 * context is a plain constructor parameter rather than a property, so it is only used while the
 * item list is built and is not kept by the adapter.
 */
class ReelPhotoAdapter(val poiModel: PoiModel, context: Context, val regionId: Int, val photoId: Int) : RecyclerView.Adapter<ReelPhotoAdapter.PoiInfoHolder>() {

    /**
     * Evaluated once during construction; regionId is already assigned because constructor
     * properties are set before body initializers run. Later changes to poiModel are not reflected
     * until a new adapter is created.
     */
    val items: List<ItemInfo> = createItemList(poiModel, context)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiInfoHolder {
        // There is a single row type, so viewType is ignored. Each holder is given the adapter's
        // POI and ids so its click handlers can build analytics tags and intents.
        return PoiInfoHolder(PoiInfoItemBinding.inflate(LayoutInflater.from(parent.context)), poiModel, regionId, photoId)
    }

    override fun onBindViewHolder(holder: PoiInfoHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Keeps no per-row state beyond the binding. Everything a tap needs comes from the bound
     * ItemInfo or from the POI, region id and photo id passed in by the adapter.
     */
    class PoiInfoHolder(val binding: PoiInfoItemBinding, val poiModel: PoiModel, val regionId: Int, val photoId: Int) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemInfo) {
            // Exposes the item to the layout's binding expressions before bindText builds the
            // title text.
            this.binding.item = item
            bindText(item)

            // Set the click listener for that item.
            binding.itemContainer.setOnClickListener { view ->
                val context: Context? = binding.root.context

                // The context is read at click time from the row's root view. Actions without a
                // branch here make the row do nothing when tapped.
                item.clickAction().let {
                    when (it) {
                        ItemInfo.ClickAction.FACEBOOK_DIALOG -> showFacebookDialog(context, item)
                        ItemInfo.ClickAction.BOOKING_MENU_DETAIL -> openBookingMenu(context, item)
                        ItemInfo.ClickAction.ORPAY_INFO -> openOrPay(context, item)
                        ItemInfo.ClickAction.BOOKING_MENU_OFFER -> openBookingMenuOffer(context, item, poiModel)
                        ItemInfo.ClickAction.TAKEAWAY_ORDER -> openTakeaway(context!!, item)
                        ItemInfo.ClickAction.VOUCHER_DETAIL -> openVoucher(context, item)
                        else -> {
                            // no-op
                        }
                    }
                }
            }
        }

        /**
         * Builds the title as a placeholder tag, then a space, then the trimmed text. setIconText
         * is then given a map from the tag to the span that should replace it.
         */
        private fun bindText(item: ItemInfo) {
            val context = binding.titleView.context
            val spanMap: MutableMap<String, IconSpanInfo> = HashMap()
            val spanTag = "{icon}"
            val builder = SpannableStringBuilder()

            // Add the span id to the prefix.
            if (item.iconOrText() != null) {
                // The tag is added only when the item has an icon or prefix text, so rows without
                // one start directly with their text.
                builder.append(spanTag).append(" ")
            }

            // Generate the icon span from a drawable resource or a text.
            val iconOrText = item.iconOrText()
            val span: IconSpanInfo?
            if (iconOrText is Int) {
                val iconSize = DensityUtils.dpToPx(binding.root.context.resources, 16f)
                // A drawable icon is drawn as a 16dp square. Its width and height reuse the same
                // pixel value in the positions where the text branch passes margins.
                span = IconSpanInfo(spanTag, "", iconSize, iconSize, ContextCompat.getDrawable(context, item.iconOrText() as Int), true)
            } else if (iconOrText is String) {
                // A text prefix carries no drawable and uses the item's left and right margins,
                // with 0 for either one that is null.
                span = IconSpanInfo(spanTag, iconOrText, item.leftMargin() ?: 0, item.rightMargin() ?: 0, null, true)
            } else {
                span = null
            }

            // Item text.
            try {
                val text = item.text()
                if (text != null) {
                    // The first line is measured at 240dp minus the item's left margin. The second
                    // line is measured at a further 74dp narrower, minus the width of "... ",
                    // which leaves room for the ellipsis.
                    val PADDING_RIGHT_PX = CommonUtils.dpToPx(context, 240).toInt()
                    val SECOND_ROW_PADDING_RIGHT_PX = CommonUtils.dpToPx(context, 74).toInt()
                    val paddingLeft = item.leftMargin() ?: 0


                    val tp = TextPaint().apply { textSize = binding.titleView.textSize }
                    val firstTextLayout = StaticLayout(text, tp, PADDING_RIGHT_PX - paddingLeft, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)

                    // Worked example: a 100-character text wraps into three lines ending at 40, 78
                    // and 100. firstString takes characters 0 to 40 and secondText takes 40 to 78.
                    // If the narrower layout fits only 30 of those 38 characters, "..." follows
                    // the 30. If it fits all 38, "..." is still added because the original had
                    // more than two lines. A two-line text that fits gets no ellipsis.
                    if (firstTextLayout.lineCount < 2) {
                        // Fits in one line, no need to adjust the text.
                        builder.append(text);
                    } else {
                        // At least two lines consumed, need to adjust.
                        val oneLineString = if (firstTextLayout.lineCount > 2) "..." else ""
                        val firstString = text.substring(0, firstTextLayout.getLineEnd(0))
                        val secondLineStart = firstTextLayout.getLineEnd(0)
                        val secondLineEnd = firstTextLayout.getLineEnd(1)

                        val secondText = text.substring(secondLineStart, secondLineEnd)
                        val secondStringCount = StaticLayout(secondText, tp, (PADDING_RIGHT_PX - SECOND_ROW_PADDING_RIGHT_PX - tp.measureText("... ").toInt()), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineEnd(0)
                        val secondString = secondText.substring(0, secondStringCount) + (if (secondStringCount < secondText.length) "..." else oneLineString)

                        builder.append(firstString + secondString)
                    }
                }
            } catch (ignored: Exception) {
                // The trimmed text is appended only as the final step, so a failure while
                // measuring leaves no partial text before the full text is appended here.
                builder.append(item.text())
            }

            // Bind the span.
            if (span != null) {
                // The span is registered only when one was built, so the map stays empty for rows
                // with no icon or prefix.
                spanMap[spanTag] = span
            }

            binding.titleView.setIconText(builder, 20, 3f, spanMap)
        }

        private fun showFacebookDialog(context: Context?, item: ItemInfo) {
            // The item is not used here. The cast requires the row's context to be a
            // FragmentActivity.
            PoiTimePickerHelper.showTimePicker(poiModel, context as FragmentActivity, "")
        }

        /**
         * With at least one merchant offer, opens the reward screen for the first offer. Otherwise
         * it logs the info screen and opens the OrPay URL, which is null when originModel is not
         * OrPayInfo.
         */
        private fun openOrPay(context: Context?, item: ItemInfo) {
            val orPay = item.originModel as? OrPayInfo

            orPay?.orPayMerchantOffers?.firstOrNull()?.let { dealModel ->
                AnalyticsTracker.getInstance().trackScreen(context, GAScreenNameEnum.ORPAYOFFER.gaTagName + dealModel.offerId)
                AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.OrPay.gaTagName, GAActionNameEnum.ORPAYOFFERDETAIL.gaTagName, "CityId:" + regionId + "; poiId: " + poiModel.poiId + "; offerId:" + dealModel.offerId + "; Sr:Reel; SrcPhotoId:" + photoId)
                val intent = Intent(context, RewardDetailActivity::class.java)
                // The intent carries the offer's own regionId, while the analytics tag above uses
                // the adapter's regionId.
                intent.putExtra("regionId", dealModel.regionId)
                intent.putExtra("offerId", dealModel.offerId)
                context?.startActivity(intent)
            } ?: run {
                // Fall back to open OrPay information page.
                AnalyticsTracker.getInstance().trackScreen(context, GAScreenNameEnum.ORPAYOFFERINFO.gaTagName)
                val tag = "CityId:$regionId; poiId: ${poiModel.poiId}; Sr:Reel; url:${orPay?.url}; SrcPhotoId:$photoId"
                AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.OrPay.gaTagName, GAActionNameEnum.ORPAYINFO.gaTagName, tag)

                // This fallback requires the context to be an Activity.
                UrlOpener.openUrl(context as Activity, orPay?.url)
            }
        }

        private fun openVoucher(context: Context?, item: ItemInfo) {
            val intent = Intent(context, VoucherDetailActivity::class.java)
            // couponId is null when originModel is not a CouponModel. GASource records the reel
            // origin, the photo id and the POI id.
            intent.putExtra("couponId", (item.originModel as? CouponModel)?.couponId)
            intent.putExtra("GASource", "Reel; SrcPhotoId:$photoId; PoiId:${poiModel.poiId}");
            context?.startActivity(intent)
        }

        /**
         * Always logs the detail action, even when the menu is a multi-menu and the list screen
         * opens instead. A null or non-menu originModel goes to the premium screen.
         */
        private fun openBookingMenuOffer(context: Context?, item: ItemInfo, poi: PoiModel) {

            val bookingMenuOffer = (item.originModel as? BookingMenuModel)

            AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.TableMapRelated.gaTagName, GAActionNameEnum.TMMENUOFFERDETAIL.gaTagName, "CityId:" + regionId + "; poiId: " + poiModel.poiId + "; offerId:" + bookingMenuOffer?.bookingMenuId + ";Sr:Reel;SrcPhotoId:" + photoId)
            if (bookingMenuOffer?.isMultiMenu == true) {
                openBookingMenuList(context, bookingMenuOffer, poi)
            } else {
                openPremiumMenu(context, bookingMenuOffer)
            }

        }

        /**
         * The analytics action follows the multi-menu flag: a list event for multi-menus and a
         * detail event otherwise.
         */
        private fun openBookingMenu(context: Context?, item: ItemInfo) {
            val bookingMenuOffer = (item.originModel as? BookingMenuModel)

            val actionEnum = if (bookingMenuOffer?.isMultiMenu == true) {
                GAActionNameEnum.TMMENUOFFERLIST
            } else {
                GAActionNameEnum.TMMENUOFFERDETAIL
            }
            AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.TableMapRelated.gaTagName, actionEnum.gaTagName, "CityId:" + regionId + "; poiId: " + poiModel.poiId + "; offerId:" + bookingMenuOffer?.bookingMenuId + ";Sr:Reel;SrcPhotoId:" + photoId)
            if (bookingMenuOffer?.isMultiMenu == true) {
                openBookingMenuList(context, bookingMenuOffer, poiModel)
            } else {
                val intent = Intent(context, BookingMenuDetailActivity::class.java)
                if (bookingMenuOffer != null) {
                    // The ids are set only when the cast succeeded, but the next line passes the
                    // raw originModel either way.
                    intent.putExtra("menuId", bookingMenuOffer.bookingMenuId)
                    intent.putExtra("PoiID", bookingMenuOffer.poiId)
                }

                intent.putExtra("booking_menu_offer_model", item.originModel);
                context?.startActivity(intent)
            }
        }

        /**
         * The list screen receives the whole POI. Period and menu id are null when no menu model
         * is available.
         */
        private fun openBookingMenuList(context: Context?, bookingMenuOffer: BookingMenuModel?, poi: PoiModel) {
            val intent = Intent(context, BookingMenuListActivity::class.java)
            intent.putExtra("EXTRA_POI_MODEL", poi)
            intent.putExtra("period", bookingMenuOffer?.period)
            intent.putExtra("bookingMenuId", bookingMenuOffer?.bookingMenuId)
            context?.startActivity(intent)
        }

        /**
         * The model is attached even when null, and the POI and menu ids are added only when it
         * exists.
         */
        private fun openPremiumMenu(context: Context?, bookingMenuOffer: BookingMenuModel?) {
            val premiumIntent = Intent(context, PremiumMenuDetailActivity::class.java)
            premiumIntent.putExtra("booking_menu_offer_model", bookingMenuOffer)
            bookingMenuOffer?.also { it ->
                premiumIntent.putExtra("PoiID", it.poiId)
                premiumIntent.putExtra("menuId", it.bookingMenuId)
            }
            context?.startActivity(premiumIntent)
        }

        /**
         * Takes a non-null context, since the caller forces it non-null. The delivery option is
         * hidden for orders started from the reel.
         */
        private fun openTakeaway(context: Context, item: ItemInfo) {
            AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.Takeaway.gaTagName, GAActionNameEnum.TAKEAWAYORDER.gaTagName, "CityId:" + regionId + "; poiId: " + poiModel.poiId + "; Sr:Reel; SrcPhotoId:" + photoId)
            val intent = Intent(context, Scan2OrderActivity::class.java)
            intent.putExtras(Scan2OrderActivity.createArguments(poiModel, 1))
            intent.putExtra("HIDE_DELIVERY", true)
            context.startActivity(intent)
        }
    }

    /**
     * Each add step appends to the same list, so the call order here is the display order.
     */
    private fun createItemList(model: PoiModel, context: Context): List<ItemInfo> {
        val items = mutableListOf<ItemInfo>()

        // TableMap Booking Widget
        addTmBookingWidget(items, model, context, regionId)

        // order of item definitions affects order of display
        // Booking menu offers.
        addBookingMenus(items, model, context)

        // TakeAway
        addTakeAway(items, model, context)

        // coupon model.
        addVouchers(items, model, context)

        // OrPay info.
        addOrPayInfo(items, model, context)

        // Null sections in the model contribute no rows.
        return items
    }

    /**
     * Contributes at most one row.
     */
    private fun addOrPayInfo(list: MutableList<ItemInfo>, model: PoiModel, context: Context) {
        model.orPayInfo?.also { item ->
            list.add(fromOrPay(item, context))
        }
    }

    /**
     * One row per voucher, kept in the model's order.
     */
    private fun addVouchers(list: MutableList<ItemInfo>, model: PoiModel, context: Context) {
        model.vouchers?.also { items ->
            items.forEach { item ->
                list.add(fromCoupon(item, context))
            }
        }
    }

    /**
     * The first pass only detects whether any premium menu exists. return@forEach ends just the
     * current lambda call, so scanning continues, but the flag stays true once set.
     */
    private fun addBookingMenus(list: MutableList<ItemInfo>, model: PoiModel, context: Context) {
        val bookingMenu = model.bookingMenu
        var containsPremiumMenu = false
        bookingMenu?.forEach { menu -> if (menu.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
            containsPremiumMenu = true
            return@forEach
        } }

        // When a premium menu exists, only premium menus are listed.
        bookingMenu?.filter { !containsPremiumMenu || it.type == BookingMenuTypeEnum.PREMIUM_MENU.value }?.forEach { item ->
            list.add(fromBookingMenu(item, context, item.type == BookingMenuTypeEnum.PREMIUM_MENU.value))
        }
    }

    /**
     * The regionId parameter shadows the property of the same name. The widget row is added only
     * when the conversion returns non-null.
     */
    private fun addTmBookingWidget(list: MutableList<ItemInfo>, model: PoiModel, context: Context, regionId: Int) {
        model.tmBookingWidget?.also { tmBookingWidget ->
            val tmBookingJsonItem = fromTmBookingWidget(tmBookingWidget, context, regionId)
            if (tmBookingJsonItem != null) {
                list.add(tmBookingJsonItem)
            }

        }
    }

    /**
     * Contributes at most one takeaway row when the POI has takeaway info.
     */
    private fun addTakeAway(list: MutableList<ItemInfo>, model: PoiModel, context: Context) {
        model.takeAwayInfo?.also { takeAwayInfo ->
            list.add(fromTakeAway(takeAwayInfo))
        }
    }
}
