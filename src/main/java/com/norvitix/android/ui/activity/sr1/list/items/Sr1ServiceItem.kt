/*
 * Builds one row of a list that shows a single service for a place, such as booking, takeaway,
 * vouchers, queuing or award bars, and binds it from a PoiModel. Each row item holds the model, a
 * Type and an index, and hands them with three click listeners to its view holder on every bind.
 * The holder first resets the shared views to neutral defaults, then lets the Type pick which
 * model fields fill the icon, title, description, button and web content. Type also supplies the
 * default button label and colours. Expanding an award row replaces it in the adapter with one row
 * per bottom bar.
 */
package com.norvitix.android.ui.activity.sr1.list.items

import unnamed.DensityUtils
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.util.DeviceUtil
import androidx.core.content.ContextCompat
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import unnamed.MultiTypeAdapter
import unnamed.ItemSr1ServiceBinding
import unnamed.StringUtils
import unnamed.TextViewBindingAdapters.bindHtml
import unnamed.MetaIconHelper
import unnamed.ImageBindingAdapter

/**
 * One list row. The index is only read by PROMOTION rows and award rows, where it picks an entry
 * from the model's list.
 */
class Sr1ServiceItem (
    private val model: PoiModel?,
    val type: Type,
    private val index: Int,
    private val parentOnClick: View.OnClickListener?,
    private val titleOnClick: View.OnClickListener?,
    private val buttonOnClick: View.OnClickListener?,
) : NorviTixRecyclerViewItem<Sr1ServiceItem.Sr1ViewHolder>() {

    /**
     * A null view throws at once. Otherwise the view is used only for its context, and a fresh
     * binding is inflated as the row.
     */
    override fun onCreateViewHolder(view: View?): Sr1ViewHolder {
        if (view == null) throw NullPointerException("view is null")
        return Sr1ViewHolder(ItemSr1ServiceBinding.inflate(LayoutInflater.from(view.context)))
    }

    /**
     * A null holder is ignored. Otherwise the values captured at construction are passed through
     * unchanged, so rebinding the same item gives the same output.
     */
    override fun onBindViewHolder(holder: Sr1ViewHolder?) {
        holder?.bind(
            model, type, index,
            parentOnClick, titleOnClick, buttonOnClick,
        )
    }

    // Combines model, type and index into a single id.
    override fun getItemId(): Long =
        (model?.hashCode() ?: 0).toLong() shl 42 or (type.hashCode().toLong() shl 21) or index.toLong()

    /**
     * R.layout.item_sr1_service serves as this row's view type.
     */
    override fun getLayoutId(): Int = R.layout.item_sr1_service

    /**
     * Every view in the binding is shared by all Types. A recycled holder keeps whatever the last
     * bind set, which is why bind resets text colour, background, button and visibility before the
     * per-type branch.
     */
    class Sr1ViewHolder(private val binding: ItemSr1ServiceBinding?) : NorviTixRecyclerViewHolder(binding?.root) {

        companion object {
            private const val GONE = View.GONE
        }

        /**
         * Resources are resolved through the application object from
         * NorviTixApplication.getInstance rather than the row's context. The lookup runs again on
         * each call.
         */
        val getString = { id: Int ->
            (NorviTixApplication.getInstance(
                arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getString(id)
        }
        /**
         * Resolves a colour resource against the same application object as getString, through
         * ContextCompat.
         */
        val getColor = { id: Int ->
            ContextCompat.getColor(
                NorviTixApplication.getInstance(
                    arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                ) as NorviTixApplication, id
            )
        }

        /**
         * Each branch overwrites only the fields it uses, on top of the defaults set above it.
         */
        fun bind(
            model: PoiModel?,
            type: Type,
            index: Int,
            parentOnClick: View.OnClickListener?,
            titleOnClick: View.OnClickListener?,
            buttonOnClick: View.OnClickListener?,
        ) {

            // If the binding, the root's context or the model is missing, the method returns
            // before touching any view, so the row keeps its previous content.
            val binding = this.binding ?: return
            val context = binding.root?.context ?: return
            model ?: return

            val deviceWidth = DeviceUtil.getScreenWidth(context)
            // White is the default for every Type. Award rows may replace it with their own
            // colour.
            binding.root.setBackgroundColor(Color.WHITE)
            binding.titleView.setTextColor(getColor(R.color.dr))

            // The title is capped at the screen width minus 134dp in pixels, which leaves room for
            // the icon and button. For example, at density 3 a 1080px screen gives 1080 − 402 =
            // 678px.
            val maxWidthDp = DensityUtils.dpToPx(context.resources, 134f)
            binding.titleView.maxWidth = deviceWidth - maxWidthDp

            // Types whose text resource is not positive, here RESTAURANT_OFFER and PROMOTION with
            // -1, get an empty, hidden button.
            binding.buttonView.text = if (type.btnTxtRes > 0) getString(type.btnTxtRes) else ""
            binding.buttonView.setBackgroundColor(getColor(type.btnBgColorRes))
            binding.buttonView.setTextColor(getColor(type.btnTxtColorRes))
            binding.buttonView.visibility = if (type.btnTxtRes > 0) View.VISIBLE else GONE

            // The root listener is set only when parentOnClick is non-null.
            parentOnClick?.let { binding.root.setOnClickListener(it) }
            // The action area uses the title listener when there is one, and otherwise falls back
            // to the row listener. The button below follows the same pattern with its own
            // listener.
            if (titleOnClick != null) {
                binding.contentWebView.isClickable = true
                binding.actionView.setOnClickListener(titleOnClick)
            } else {
                binding.contentWebView.isClickable = true
                binding.actionView.setOnClickListener(parentOnClick)
            }
            if (buttonOnClick != null) {
                binding.buttonView.setOnClickListener(buttonOnClick)
            } else {
                binding.buttonView.setOnClickListener(parentOnClick)
            }

            binding.expandView.setOnClickListener(parentOnClick)
            // The web view is hidden by default, and only BOOKING shows it again.
            binding.contentWebView.visibility = GONE

            when (type) {
                Type.OR_PAY -> {
                    binding.expandView.visibility = GONE

                    binding.titleView.text = ""

                    var iconImageUrl = ""
                    var msg1 = ""
                    var msg2 = ""

                    // The first merchant offer takes priority over the reminder. With neither, the
                    // icon URL and both texts stay empty.
                    val firstMerchant = model.orPayInfo?.orPayMerchantOffers?.firstOrNull()
                    val orPayReminder = model.orPayInfo?.orPayReminder
                    if (firstMerchant != null) {
                        iconImageUrl = firstMerchant.iconObj?.url ?: ""
                        // A trailing space follows the discount text.
                        msg1 = "${firstMerchant.discountDesc} "
                        msg2 = firstMerchant.desc ?: ""
                    } else {
                        orPayReminder?.let {
                            iconImageUrl = it.iconObj?.url ?: ""
                            msg1 = ""
                            msg2 = it.subTitle ?: ""
                        }
                    }
                    ImageBindingAdapter.loadImage(binding.iconView, iconImageUrl)
                    binding.titleView.text = msg1
                    MetaIconHelper.bindMetaTextContent(binding.descriptionView, msg2, 14, 1.0f, null)
                }
                Type.RESTAURANT_OFFER -> {
                    binding.expandView.visibility = GONE
                    binding.iconView.setImageResource(R.drawable.sr_1_biz_icon_offer)
                    binding.titleView.text = ""
                    // Only the first coupon is shown. Without one, the description is empty.
                    val msg2 = model.coupons?.firstOrNull()?.title ?: ""
                    binding.titleView.text = ""
                    MetaIconHelper.bindMetaTextContent(binding.descriptionView, msg2, 14, 1.0f, null)
                }
                Type.BOOKING -> {
                    binding.expandView.visibility = GONE
                    binding.iconView.setImageResource(R.drawable.sr_1_badge_offer)
                    binding.titleView.text = ""
                    // BOOKING shows its promotion tag in the web view, so the plain description is
                    // cleared to avoid showing stale text beside it.
                    binding.descriptionView.text = ""
                    val msg2 = model.tmBookingWidget.sr1PromotionTag ?: ""
                    binding.contentWebView.visibility = View.VISIBLE
                    MetaIconHelper.bindMetaWebContent(binding.contentWebView, msg2, 14, null, null)
                }
                Type.PROMOTION -> {
                    binding.expandView.visibility = GONE
                    // An index outside the promotions list gives no promotion, so the row shows an
                    // empty icon URL and an empty description.
                    val promotion =
                        if (index < (model.promotions?.size ?: 0)) model.promotions?.get(index) else null
                    val iconImageUrl: String = promotion?.iconObj?.url ?: ""
                    val msg2: String = promotion?.desc ?: ""
                    ImageBindingAdapter.loadImage(binding.iconView, iconImageUrl)
                    binding.titleView.text = ""
                    MetaIconHelper.bindMetaTextContent(binding.descriptionView, msg2, 14, 1.0f, null)
                }
                Type.DINE_IN -> {
                    binding.expandView.visibility = GONE
                    binding.iconView.setImageResource(R.drawable.sr_1_biz_icon_order)
                    // The model's button text is used when present. Otherwise the Type's default
                    // label is shown.
                    binding.buttonView.text = model.dineInInfo?.btnInfoDisplay ?: getString(type.btnTxtRes)
                    binding.titleView.text = ""
                    MetaIconHelper.bindMetaTextContent(binding.descriptionView, model.dineInInfo?.infoDisplay ?: "", 14, 1.0f, null)
                }
                Type.TAKEAWAY -> {
                    binding.expandView.visibility = GONE
                    binding.iconView.setImageResource(R.drawable.sr_1_biz_icon_takeaway)

                    // The first e-menu offer goes in the title and the first earn-promotion offer
                    // in the description. They are joined by " + " only when both are non-empty:
                    // "A" and "B" give the title "A" and the description " + B".
                    var msg1 = model.takeAwayInfo?.emenuOrderOffers?.firstOrNull()?.subTitle ?: ""
                    var msg2 = model.takeAwayInfo?.earnPromotionOffers?.firstOrNull()?.subTitle ?: ""
                    val symbol =
                        if (StringUtils.isEmpty(msg1) || StringUtils.isEmpty(msg2)) ""
                        else " + "
                    // Only when both messages are empty does the row fall back to the takeaway
                    // infoDisplay as its description.
                    if ((msg1 + symbol + msg2).isEmpty()) {
                        msg1 = ""
                        msg2 = model.takeAwayInfo?.infoDisplay ?: ""
                    }
                    binding.buttonView.text = model.takeAwayInfo?.btnInfoDisplay ?: getString(type.btnTxtRes)
                    binding.titleView.text = msg1
                    MetaIconHelper.bindMetaTextContent(binding.descriptionView, symbol + msg2, 14, 1.0f, null)
                }
                Type.VOUCHER -> {
                    binding.expandView.visibility = GONE
                    binding.iconView.setImageResource(R.drawable.sr_1_biz_icon_voucher)
                    // Only the first voucher is read, for its discounted price, original price and
                    // title.
                    val msg1 = model.vouchers?.firstOrNull()?.discountPriceTag ?: ""
                    val msg2 = model.vouchers?.firstOrNull()?.originalPriceTag ?: ""
                    val msg3 = model.vouchers?.firstOrNull()?.title ?: ""

                    // The built text has the form "discount original ". For example, "$10" and
                    // "$20" give "$10 $20 ", with m1 = 4 and m2 = 7.
                    val msg = "$msg1 $msg2 "
                    val m0 = 0
                    val m1 = msg1.length + 1
                    val m2 = m1 + msg2.length

                    SpannableStringBuilder(msg).also {
                        // The discounted price covers 0..m1−1, which excludes its separating
                        // space, and is shown at 14sp, bold, in the dr colour.
                        it.setSpan(AbsoluteSizeSpan(14, true), m0, m1 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dr)), m0, m1 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(StyleSpan(Typeface.BOLD), m0, m1 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The original price covers m1..m2 and is shown at 12sp, struck through,
                        // in the dineIn_theme colour.
                        it.setSpan(AbsoluteSizeSpan(12, true), m1, m2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(StrikethroughSpan(), m1, m2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.dineIn_theme)), m1, m2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(StyleSpan(Typeface.NORMAL), m1, m2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.also {
                        binding.titleView.text = it
                    }

                    MetaIconHelper.bindMetaTextContent(binding.descriptionView, msg3, 14, 1.0f, null)
                }
                Type.BOOKING_MENU -> {
                    binding.expandView.visibility = GONE
                    val msg1: String?

                    val model1 = model.bookingMenu?.firstOrNull { it.isPremiumMenu }
                    if (model1 != null) {
                        binding.iconView.setImageResource(R.drawable.sr_1_biz_icon_reserve_premium)
                        // This branch changes the title colour and button background, which the
                        // next bind resets to their defaults.
                        binding.titleView.setTextColor(getColor(R.color.premium_bg))
                        binding.buttonView.setBackgroundColor(getColor(R.color.premium_bg))
                    } else {
                        binding.iconView.setImageResource(R.drawable.sr_1_biz_icon_reserve)
                        binding.titleView.setTextColor(getColor(R.color.dr))
                        binding.buttonView.setBackgroundColor(getColor(R.color.dr))
                    }

                    // The first menu's price tag is trimmed. A null tag leaves the title with only
                    // the suffix.
                    msg1 = model.bookingMenu?.firstOrNull()?.priceTag?.trim()

                    SpannableStringBuilder().also {
                        val isShowUp = model.bookingMenu?.firstOrNull()?.isShowUp
                        val stringToAppend = if (isShowUp == true) getString(R.string.booking_menu_price_up) else ""
                        it.append(msg1 ?: "")
                        // m1 and m2 bracket the optional "price up" suffix so that only the suffix
                        // gets the 10sp size. The trailing space is appended after m2 and stays
                        // outside the span.
                        val m1 = it.length; it.append(stringToAppend)
                        val m2 = it.length; it.append(" ")
                        it.setSpan(AbsoluteSizeSpan(10, true), m1, m2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }.also {
                        binding.titleView.text = it
                    }

                    run {
                        model.bookingMenu?.firstOrNull()?.let {
                            val msg11: String? = it.promotionTag
                            val msg22: String? = it.title
                            var msg3 = ""
                            // The "+" joins the tag and the title only when both are non-empty.
                            // For example, "10% off" and "Set A" give "10% off+Set A".
                            if (msg11.isNullOrEmpty().not() && msg22.isNullOrEmpty().not()) {
                                msg3 = "+"
                            }
                            msg3 = String.format("%s%s%s", msg11 ?: "", msg3, msg22 ?: "")
                            MetaIconHelper.bindMetaTextContent(binding.descriptionView, msg3, 14, 1.0f, null)
                        } ?: run {
                            // With no menu, the description is bound with null content.
                            MetaIconHelper.bindMetaTextContent(binding.descriptionView, null, 14, 1.0f, null)
                        }
                    }
                }
                Type.AWARD_OTHER,
                Type.AWARD_OTHER_EXPANDED -> {
                    val list = model.genericBottomBars
                    // The expand control shows only while the bars are not expanded and there is
                    // more than one bar. For example, three bars start as one collapsed row.
                    val bottomBarCollapsed = !model.isGenericBottomBarsExpanded && list != null && list.size > 1

                    // The holder must be attached through a MultiTypeAdapter, or this cast throws.
                    val adapter = bindingAdapter as MultiTypeAdapter
                    // Replaces this row with one expanded row per bottom bar.
                    binding.expandView.setOnClickListener {
                        // The expanded flag is stored on the shared model, so rows built later see
                        // it as expanded.
                        model.isGenericBottomBarsExpanded = true
                        // Read when the click happens, so the removal and the inserts use the
                        // same current position.
                        val itemPos = bindingAdapterPosition

                        // The collapsed row is removed, and each bar is inserted at the same
                        // position with its own index. For three bars at position 5, the new rows
                        // sit at 5, 6 and 7 with indices 0, 1 and 2.
                        adapter.removeItem(itemPos)
                        adapter.notifyItemRemoved(itemPos)

                        for (i in 0..<model.genericBottomBars.size) {
                            adapter.addItem(
                                itemPos + i,
                                Sr1ServiceItem(
                                    model, Type.AWARD_OTHER_EXPANDED, i, parentOnClick, titleOnClick, buttonOnClick
                                )
                            )
                            adapter.notifyItemInserted(itemPos + i)
                        }
                    }
                    binding.expandView.visibility = if (bottomBarCollapsed) View.VISIBLE else GONE

                    binding.titleView.text = ""
                    run {
                        // An index outside the bar list leaves the row with the defaults set
                        // above.
                        val item = if (index < (model.genericBottomBars?.size ?: 0)) model.genericBottomBars?.get(index) else null
                        item?.let {
                            val html = it.text ?: ""
                            // The bar text is bound as HTML.
                            binding.descriptionView.bindHtml(html)

                            ImageBindingAdapter.loadImage(binding.iconView, item.icon)

                            binding.buttonView.visibility = if (item.hasButton) View.VISIBLE else GONE
                            binding.buttonView.text = item.buttonText ?: getString(type.btnTxtRes)

                            val backgroundColor = item.buttonBackgroundColor
                            // The button colour is parsed from the bar's colour string. If the
                            // string is null or Color.parseColor rejects it, the Type's default
                            // colour is used.
                            val buttonBackgroundColor = runCatching { backgroundColor?.let { color -> Color.parseColor(color) } }.getOrNull()
                                ?: getColor(type.btnBgColorRes)
                            binding.buttonView.setBackgroundColor(buttonBackgroundColor)

                            val backgroundColor2 = item.backgroundColor
                            // The row background comes from the bar's own colour. A null or
                            // invalid value gives 0, which is fully transparent, instead of the
                            // white default.
                            val rowBackgroundColor = runCatching { backgroundColor2?.let { color -> Color.parseColor(color) } }.getOrNull()
                                ?: 0
                            binding.root.setBackgroundColor(rowBackgroundColor)
                        }
                    }
                }
                Type.QUEUING -> {
                    binding.expandView.visibility = GONE
                    binding.iconView.setImageResource(R.drawable.sr_1_biz_icon_queue)
                    binding.titleView.text = ""
                    val buttonVisible: Int
                    val msg2: String?
                    if (model.queuingInfo?.is_issuing == true) {
                        // A null remaining count counts as 0, so an issuing queue with no ticket
                        // data still shows seats available and the button.
                        if ((model.ticket?.remaining ?: 0) >= 0) {
                            msg2 = getString(R.string.sr1_status_seat_available)
                            buttonVisible = View.VISIBLE
                        } else {
                            msg2 = getString(R.string.sr1_queuing_service_not_available_status)
                            buttonVisible = GONE
                        }
                    } else {
                        // When tickets are not being issued, the row shows the not-available
                        // status and hides the button.
                        msg2 = getString(R.string.sr1_queuing_service_not_available_status)
                        buttonVisible = GONE
                    }
                    binding.buttonView.visibility = buttonVisible
                    MetaIconHelper.bindMetaTextContent(binding.descriptionView, msg2, 14, 1.0f, null)
                }
            }
        }
    }

    /**
     * Each Type holds its default button label, background colour and text colour. A label of -1
     * means no button.
     */
    enum class Type(val btnTxtRes: Int, val btnBgColorRes: Int, val btnTxtColorRes: Int) {
        BOOKING(R.string.button_book, R.color.dr, R.color.w),
        BOOKING_MENU(R.string.booking_sr1_menu_reserve_button, R.color.dr, R.color.w),
        VOUCHER(R.string.voucher_sr1_title, R.color.voucher_green, R.color.w),
        TAKEAWAY(R.string.takeaway_sr1_widget_button, R.color.semi_o, R.color.w),
        DINE_IN(R.string.order_widget_order_button, R.color.primary, R.color.w),
        OR_PAY(R.string.sr1_orpay_buttonmsg, R.color.y, R.color.br),
        RESTAURANT_OFFER(-1, R.color.transparent, R.color.transparent),
        PROMOTION(-1, R.color.transparent, R.color.transparent),
        AWARD_OTHER(R.string.button_vote_site, R.color.y, R.color.br),
        AWARD_OTHER_EXPANDED(R.string.button_vote_site, R.color.y, R.color.br),
        QUEUING(R.string.sr1_queue_button, R.color.y, R.color.br),
    }
}
