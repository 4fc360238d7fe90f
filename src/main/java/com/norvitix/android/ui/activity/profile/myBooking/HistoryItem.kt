/*
 * Binds one points-history entry into a recycled list row. bind formats the entry's creation time
 * into month, day and year labels, sets the status badge and expiry row, then picks title and
 * detail text by matching the entry's numeric type against HistoryType ids. bindPartner runs last
 * and can override the earlier expiry and amount settings by partner point type. It hands off to
 * setAmount, which builds the signed amount text and, when a partner icon URL exists, loads the
 * icon with Glide and puts it into that text through ImageTarget. The private helpers reach the
 * row through the inherited viewHolder property, cast to ViewHolder, rather than through the
 * holder that bind receives. isRedeemed is written in bind and read later in setAmount.
 */
package com.norvitix.android.ui.activity.profile.myBooking

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.PointsHistoryRoot
import com.norvitix.android.ui.activity.widget.ListItemClickListener
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import unnamed.AVMDLTaskEventID

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.abs

import unnamed.BaseViewHolder
import unnamed.CipherBlock
import unnamed.CipherRound
import unnamed.CommonUtils
import unnamed.DrawableUtil

/**
 * mData may be null, in which case bind only sets the tag and click listener and hides the expiry
 * and service-tag rows. userPointPartnerIcon is searched by pointType to find the icon shown
 * beside the amount.
 */
class HistoryItem(
    private val mData: PointsHistoryRoot.PointHistory?,
    private val clickListener: ListItemClickListener<PointsHistoryRoot.PointHistory>?,
    private val userPointPartnerIcon: List<CountryModel.UserPointPartnerModel>?
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    /**
     * Recomputed on every bind. It is true only when the reward's redeemStatus is 2, the same code
     * bindRedeemStatus shows as cancelled. setAmount reads it to choose dimUrl over url.
     */
    private var isRedeemed: Boolean = false

    /**
     * Only the id of each constant matters, because bind compares the raw PointHistory.type
     * against these ids. Ids 0 and 4 have no branch in bind and fall to its else case, which shows
     * the remark as the title.
     */
    enum class HistoryType(val id: Int) {
        POINT_TYPE_NOSHOW(0),
        POINT_TYPE_ATTENDED(2),
        POINT_TYPE_REDEEM(3),
        POINT_TYPE_OTHER(4),
        POINT_TYPE_TAS(6),
        POINT_TYPE_CUSTOM_MSG(7),
        BOOKING_WITH_OR_PAY(8),
        OR_PAY(9),
        BOOKING_WITH_MENU(10),
        VOUCHER(11),
        /**
         * Declaration order does not follow id order, and nothing here relies on ordinal.
         */
        REFUND_NORVITIX_PAY_BURN(301),
        REFUND_NORVITIX_PAY_EARN(306),
        REFUND_BOOKING_PREPAID_MENU_BURN(303),
        REFUND_BOOKING_PREPAID_EARN(305),
        REFUND_BOOKING_PREPAID_MENU_EARN(308),
        REFUND_TAKEAWAY_BURN(302),
        REFUND_TAKEAWAY_EARN(307),
        REFUND_VOUCHER_BURN(304),
        REFUND_VOUCHER_EARN(309),
        OR_PAY_BURN(201),
        TAKEAWAY_BURN(202),
        BOOKING_MENU_BURN(203),
        VOUCHER_BURN(204)
    }

    /**
     * Every view is looked up once, when the holder is built. offerLayout is nullable, so a layout
     * without that id is tolerated. The other fields are non-null, so a missing id throws during
     * construction.
     */
    inner class ViewHolder(view: View) : NorviTixRecyclerViewHolder(view) {
        val monthView: TextView = view.findViewById(R.id.month)
        val dateView: TextView = view.findViewById(R.id.date)
        val weekView: TextView = view.findViewById(R.id.week)
        val titleView: TextView = view.findViewById(R.id.title)
        val pointView: TextView = view.findViewById(R.id.poi_point)
        val contentView: TextView = view.findViewById(R.id.content)
        val offerLayout: View? = view.findViewById(R.id.offer_layout)
        val offerNameView: TextView = view.findViewById(R.id.offer_name)
        val bookingStatusView: TextView = view.findViewById(R.id.booking_status)
        val statusExpLayout: RelativeLayout = view.findViewById(R.id.relative_status_exp)
        val statusExpView: TextView = view.findViewById(R.id.booking_status_exp)
        val partnerDescView: TextView = view.findViewById(R.id.tvPointHistoryPartnerDesc)
        val subTextView: TextView = view.findViewById(R.id.historyItemSubText)
        val serviceTagView: TextView = view.findViewById(R.id.tvPointHistoryServiceTag)

        /**
         * Drops any click listener on offerLayout so a recycled row does not keep one from an
         * earlier binding.
         */
        public override fun onViewRecycled() {
            super.onViewRecycled()
            offerLayout?.setOnClickListener(null)
        }
    }

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder) {
        // The cast holds only if the holder was made by onCreateViewHolder below. Any other holder
        // type throws ClassCastException.
        bind(viewHolder as ViewHolder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createViewHolder(view)
    }

    /**
     * Because rows are recycled, the expiry and service-tag rows are reset to GONE before anything
     * else, and the content and subtext rows are reset further down. Each later branch turns on
     * only what it needs.
     */
    protected fun bind(holder: ViewHolder) {
        holder.itemView.tag = mData
        // The lambda passes this item to the companion's onItemClick, so a click reports this
        // item's own mData.
        holder.itemView.setOnClickListener({ view -> onItemClick(this, view) })
        holder.statusExpLayout.visibility = View.GONE
        holder.serviceTagView.visibility = View.GONE
        mData?.let {
            // Each date part gets its pattern string from decipher, which writes it into a
            // one-element array. Only the first argument changes between the three calls, and it
            // sets how many decoded characters are kept. The result is interned and passed as
            // formatDate's third argument.
            val monthPattern = arrayOfNulls<Any>(1)
            decipher(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10,
                intArrayOf(412252841, -642427856, 90419464, 618688892, -60588192, -745442342),
                monthPattern
            )
            val monthString = CommonUtils.formatDate(
                it.createTime,
                "MMM",
                (monthPattern[0] as String).intern(),
                null
            )
            val dayPattern = arrayOfNulls<Any>(1)
            decipher(
                9 - MotionEvent.axisFromString(""),
                intArrayOf(412252841, -642427856, 90419464, 618688892, -60588192, -745442342),
                dayPattern
            )
            var dayString = CommonUtils.formatDate(
                mData.createTime,
                "dd",
                (dayPattern[0] as String).intern(),
                null
            )
            val yearPattern = arrayOfNulls<Any>(1)
            decipher(
                10 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                intArrayOf(412252841, -642427856, 90419464, 618688892, -60588192, -745442342),
                yearPattern
            )
            val yearString = CommonUtils.formatDate(
                mData.createTime,
                "yyyy",
                (yearPattern[0] as String).intern(),
                null
            )
            // Removes one leading zero from the two-digit day, so "05" becomes "5" and "10" stays
            // as it is. The !! throws if formatDate returned null.
            if (dayString!!.startsWith("0"))
                dayString = dayString!!.substring(1)

            holder.monthView.text = monthString
            holder.dateView.text = dayString
            // The year string goes into weekView.
            holder.weekView.text = yearString

            // Attended entries never show the redeem badge. Every other type lets bindRedeemStatus
            // decide whether the badge is shown.
            if (mData?.type == HistoryType.POINT_TYPE_ATTENDED.id) {
                holder.bookingStatusView.visibility = View.GONE
            } else {
                bindRedeemStatus(holder)
            }

            // This is only a first pass. bindPartner hides the expiry row again for every point
            // type except NORVITIX.
            if (mData?.expireTime != null && mData?.statusTag == null) {
                holder.statusExpLayout.visibility = View.VISIBLE
                holder.statusExpView.text = holder.itemView.context.getString(
                    R.string.my_booking_points_history_expiry,
                    mData?.expireTime
                )
            } else {
                holder.statusExpLayout.visibility = View.GONE
            }

            // The amount turns dgy only when the entry is redeemed and negative. For example,
            // point -50 with redeemStatus 2 gives dgy, while point 50 or a reward with status 3
            // gives bgy. bindPartner later fixes a different colour for AsiaMiles.
            isRedeemed = mData?.reward != null && mData?.reward?.redeemStatus == 2
            holder.pointView.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (isRedeemed && it.point < 0) R.color.dgy else R.color.bgy
                )
            )

            // Both rows start hidden, so a branch that leaves them untouched keeps them hidden.
            holder.contentView.visibility = View.GONE
            holder.subTextView.visibility = View.GONE

            // The remark is shown as subtext by default. The branches that use the remark as the
            // title hide the subtext again so it does not appear twice.
            if (!it.remark.isNullOrEmpty()) {
                holder.subTextView.text = mData?.remark
                holder.subTextView.visibility = View.VISIBLE
            }
            // The when compares the raw int type, so a type with no matching id takes the else
            // branch.
            when (it.type) {
                HistoryType.POINT_TYPE_ATTENDED.id, HistoryType.POINT_TYPE_REDEEM.id -> {
                    // With a reward, the title reads "2 x Name" when quantity is above zero and
                    // just "Name" otherwise. The content line shows the coupon reference built
                    // from refId.
                    if (it.reward != null) {
                        val builder: StringBuilder = StringBuilder()
                        if (it.reward.quantity > 0) {
                            builder.append(it.reward.quantity).append(" x ")
                        }
                        if (!TextUtils.isEmpty(it.reward.name)) {
                            builder.append(it.reward.name)
                        }
                        holder.titleView.text = builder
                        holder.contentView.text = String.format(
                            holder.itemView.context.getString(R.string.coupon_reference),
                            it.reward.refId.toString()
                        )
                        TextViewCompat.setTextAppearance(holder.contentView, R.style.DGY14N)
                        holder.contentView.visibility = View.VISIBLE
                    } else if (it.type == HistoryType.POINT_TYPE_ATTENDED.id) {
                        holder.titleView.setText(R.string.my_booking_points_about_bookings)
                        if (!TextUtils.isEmpty(it.poiName)) {
                            val sb = StringBuilder()
                            if (!TextUtils.isEmpty(it.poiName)) {
                                sb.append(it.poiName)
                            }
                            if (!TextUtils.isEmpty(it.poiDistrict)) {
                                sb.append(" (")
                                sb.append(it.poiDistrict)
                                sb.append(')')
                            }
                            holder.contentView.text = sb
                        } else {
                            if (it.reward != null) {
                                holder.contentView.text = it.reward.name
                            }
                        }
                        TextViewCompat.setTextAppearance(holder.contentView, R.style.BGY14N)
                        holder.contentView.visibility = View.VISIBLE
                    } else {
                        holder.titleView.text = it.remark
                        holder.subTextView.visibility = View.GONE
                    }
                }

                HistoryType.POINT_TYPE_TAS.id -> {
                    // The POI text here is always shown, even when both poiName and poiDistrict
                    // are empty.
                    holder.titleView.setText(R.string.mypoint_record_takeaway)
                    // BGY color font appearance
                    val sb = StringBuilder()
                    if (!TextUtils.isEmpty(it.poiName)) {
                        sb.append(it.poiName)
                    }
                    if (!TextUtils.isEmpty(it.poiDistrict)) {
                        sb.append(" (")
                            .append(it.poiDistrict)
                            .append(')')
                    }
                    holder.contentView.text = sb
                    TextViewCompat.setTextAppearance(holder.contentView, R.style.BGY14N)
                    holder.contentView.visibility = View.VISIBLE
                }

                HistoryType.POINT_TYPE_CUSTOM_MSG.id -> {
                    holder.titleView.text = it.pointTypeTag
                    holder.contentView.visibility = View.GONE
                }

                // Unlike the branches that call bindPoiText, this one keeps the content row
                // visible even when the built text is empty.
                HistoryType.BOOKING_WITH_OR_PAY.id -> {
                    holder.titleView.setText(R.string.mypoint_history_attend_booking_paid)
                    holder.contentView.visibility = View.VISIBLE
                    val sb = StringBuilder()
                    if (!TextUtils.isEmpty(it.poiName)) {
                        sb.append(it.poiName)
                    }
                    if (!TextUtils.isEmpty(it.poiDistrict)) {
                        sb.append(" (")
                            .append(it.poiDistrict)
                            .append(')')
                    }
                    TextViewCompat.setTextAppearance(holder.contentView, R.style.BGY14N)
                    holder.contentView.text = sb
                }

                // Each branch that calls bindPoiText first makes the content row visible, and
                // bindPoiText hides it again if there is no POI text.
                HistoryType.OR_PAY.id -> {
                    holder.titleView.setText(R.string.mypoint_history_or_pay)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                HistoryType.BOOKING_WITH_MENU.id -> {
                    holder.titleView.setText(R.string.point_page_book_with_menu_purchase)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                HistoryType.VOUCHER.id -> {
                    holder.titleView.setText(R.string.mypoint_history_voucher)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                // Three prepaid-menu refund ids share the same title string.
                HistoryType.REFUND_BOOKING_PREPAID_EARN.id, HistoryType.REFUND_BOOKING_PREPAID_MENU_BURN.id, HistoryType.REFUND_BOOKING_PREPAID_MENU_EARN.id -> {
                    holder.titleView.setText(R.string.point_page_history_menu_refund)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                HistoryType.REFUND_NORVITIX_PAY_BURN.id, HistoryType.REFUND_NORVITIX_PAY_EARN.id -> {
                    holder.titleView.setText(R.string.point_page_history_orpay_refund)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                HistoryType.REFUND_VOUCHER_BURN.id, HistoryType.REFUND_VOUCHER_EARN.id -> {
                    holder.titleView.setText(R.string.point_page_history_voucher_refund)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                HistoryType.REFUND_TAKEAWAY_BURN.id, HistoryType.REFUND_TAKEAWAY_EARN.id -> {
                    holder.titleView.setText(R.string.point_page_history_tas_refund)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                HistoryType.OR_PAY_BURN.id -> {
                    holder.titleView.setText(R.string.point_page_pay_bill_button)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                HistoryType.TAKEAWAY_BURN.id -> {
                    holder.titleView.setText(R.string.myorder_subtitle_takeaway)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                HistoryType.BOOKING_MENU_BURN.id -> {
                    holder.titleView.setText(R.string.point_page_book_with_menu_purchase)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }

                HistoryType.VOUCHER_BURN.id -> {
                    holder.titleView.setText(R.string.point_page_voucher_purchase)
                    holder.contentView.visibility = View.VISIBLE
                    bindPoiText(it)
                }


                else -> {
                    holder.titleView.text = it.remark
                    holder.subTextView.visibility = View.GONE
                    holder.contentView.visibility = View.GONE
                }
            }

            // Runs after the type branches, so the visibility it sets for the expiry row, partner
            // line and amount wins over what was set above.
            bindPartner(it.pointType)
        }
    }

    /**
     * Builds "Name (District)". With a name only it gives "Name". With a district only it gives "
     * (District)" with a leading space. When both are empty the builder is empty and the content
     * row is hidden. It writes through viewHolder, not through a holder argument.
     */
    private fun bindPoiText(item: PointsHistoryRoot.PointHistory) {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(item.poiName)) {
            builder.append(item.poiName)
        }
        if (!TextUtils.isEmpty(item.poiDistrict)) {
            builder.append(" (")
                .append(item.poiDistrict)
                .append(')')
        }
        (viewHolder as ViewHolder).contentView.text = builder
        if (builder.isEmpty()) {
            (viewHolder as ViewHolder).contentView.visibility = View.GONE
        }
    }

    /**
     * NORVITIX keeps the expiry row chosen in bind. AsiaMiles hides the partner line and expiry
     * row and sets a fixed amount colour. Any other point type hides both rows and then shows
     * pointTypeTag on the partner line when it is non-null.
     */
    private fun bindPartner(pointType: Int) {
        if (pointType == ThirdPartyPartnerEnum.NORVITIX.id) {
            (viewHolder as ViewHolder).partnerDescView.visibility = View.GONE
        } else if (pointType == ThirdPartyPartnerEnum.AsiaMiles.id) {
            (viewHolder as ViewHolder).partnerDescView.visibility = View.GONE
            (viewHolder as ViewHolder).pointView.setTextColor(Color.parseColor("#333d47"))
            (viewHolder as ViewHolder).statusExpLayout.visibility = View.GONE
        } else {
            (viewHolder as ViewHolder).statusExpLayout.visibility = View.GONE
            (viewHolder as ViewHolder).partnerDescView.visibility = View.GONE
            mData?.pointTypeTag?.let {
                (viewHolder as ViewHolder).partnerDescView.visibility = View.VISIBLE
                (viewHolder as ViewHolder).partnerDescView.text = it
            }
        }
        val context: Context = (viewHolder as ViewHolder).itemView.context
        // The first partner model whose pointType matches is used. If the list is null or has no
        // match, the amount is shown without an icon.
        setAmount(context, mData?.point, userPointPartnerIcon?.find { it.pointType == pointType })
        // A non-empty statusTag replaces the partner line with the service tag, even when the
        // partner line was set just above. The amount is also hidden, unless shouldHideAmount
        // returns false.
        if (!mData?.statusTag.isNullOrEmpty()) {
            if (shouldHideAmount(pointType)) (viewHolder as ViewHolder).pointView.visibility = View.GONE
            (viewHolder as ViewHolder).partnerDescView.visibility = View.GONE
            (viewHolder as ViewHolder).serviceTagView.visibility = View.VISIBLE
            (viewHolder as ViewHolder).serviceTagView.text = mData?.statusTag
        }
    }

    private fun setAmount(context: Context, point: Int?, partnerModel: CountryModel.UserPointPartnerModel?) {
        if (point == null) {
            (viewHolder as ViewHolder).pointView.visibility = View.GONE
            return
        }

        (viewHolder as ViewHolder).pointView.visibility = View.VISIBLE
        // "@" marks where the partner icon span goes
        val sb = SpannableStringBuilder(if (point >= 0) "+@" else "-@")

        // Only a partner whose pointType is 6 gets a "$" after the marker, for example "-@$50".
        partnerModel?.takeIf { it.pointType == 6 }?.apply {
            sb.append("\$")
        }

        sb.append(abs(point).toString())
        // When the partner has a url or a dimUrl, the text is not set here. It is set later, by
        // ImageTarget, once Glide delivers the icon.
        partnerModel?.takeIf { it.url != null || it.dimUrl != null }?.apply {
            // The 4dp corner radius is converted to pixels, so a display density of 2.0 gives 8px.
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                context.resources.displayMetrics
            ).toInt()

            Glide.with((viewHolder as ViewHolder).itemView)
                .asDrawable()
                .load(if (isRedeemed) dimUrl else url)
                .transform(
                    FitCenter(),
                    RoundedCornersTransformation(radius, 0)
                )
                .override(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f,
                        context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18f,
                        context.resources.displayMetrics
                    ).toInt()
                )
                .into(
                    ImageTarget(sb, this@HistoryItem)
                )
        } ?: let {
            (viewHolder as ViewHolder).pointView.text = sb.replace(Regex("[@]"), "")
        }
    }

    /**
     * Returns false only for AsiaMiles, NORVITIX and aia. bindPartner consults it only when
     * statusTag is non-empty.
     */
    private fun shouldHideAmount(pointType: Int): Boolean = when (pointType) {
        ThirdPartyPartnerEnum.AsiaMiles.id,
        ThirdPartyPartnerEnum.NORVITIX.id,
        ThirdPartyPartnerEnum.aia.id -> false

        else -> true
    }

    /**
     * The badge is made visible first. It is hidden again when there is no reward or when
     * redeemStatus is anything other than 2, 3, 5 or 10.
     */
    private fun bindRedeemStatus(holder: ViewHolder) {
        val context: Context = holder.bookingStatusView.context
        holder.bookingStatusView.visibility = View.VISIBLE
        mData?.reward?.apply {
            when (redeemStatus) {
                // The four known statuses share the same background and dgy text colour and differ
                // only in their label.
                2 -> {
                    setStatusText(
                        holder.bookingStatusView,
                        R.string.my_booking_cancelled,
                        R.drawable.bg_following,
                        context.resources.getColor(R.color.dgy)
                    )
                }
                3 -> {
                    setStatusText(
                        holder.bookingStatusView,
                        R.string.my_booking_point_processing,
                        R.drawable.bg_following,
                        context.resources.getColor(R.color.dgy)
                    )
                }
                5 -> {
                    setStatusText(
                        holder.bookingStatusView,
                        R.string.reviews_pending,
                        R.drawable.bg_following,
                        context.resources.getColor(R.color.dgy)
                    )
                }
                10 -> {
                    setStatusText(
                        holder.bookingStatusView,
                        R.string.my_booking_points_history_redeem_delivered,
                        R.drawable.bg_following,
                        context.resources.getColor(R.color.dgy)
                    )
                }
                else -> {
                    holder.bookingStatusView.visibility = View.GONE
                }
            }
        } ?: let {
            holder.bookingStatusView.visibility = View.GONE
        }
    }

    /**
     * Sets the label, background and text colour on the badge, in that order.
     */
    private fun setStatusText(textView: TextView, id: Int, resId: Int, fgColor: Int) {
        textView.setText(id)
        textView.setBackgroundResource(resId)
        textView.setTextColor(fgColor)
    }

    protected fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    /**
     * Returns false whenever mData is null, so an item with no data never matches any booking id.
     */
    fun matchesBookingId(bookingId: Int): Boolean {
        return mData != null && mData.bookingId == bookingId
    }

    public override fun getLayoutId(): Int {
        return R.layout.point_history_item
    }

    /**
     * Keeps the same SpannableStringBuilder that setAmount built. Index 0 holds the sign and index
     * 1 holds the "@" marker that the icon replaces.
     */
    private class ImageTarget(private val builder: SpannableStringBuilder, private val item: HistoryItem) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            applyDrawable(resource, transition)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // No need to do anything when the resource is cleared
        }

        fun applyDrawable(drawable: Drawable, transition: Transition<in Drawable>?) {
            // Pads the icon by 3 on the left and right before it is placed in the text.
            val inset: Drawable = DrawableUtil.insetDrawable(drawable, 3, 0, 3, 0)
            // The span covers only index 1, the marker, so the sign stays before the icon and the
            // amount follows it. The row is read from item.viewHolder when the image arrives, not
            // when the load was started.
            builder.setSpan(BetterImageSpan(inset, BetterImageSpan.ALIGN_CENTER), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            (item.viewHolder as ViewHolder).pointView.text = builder
        }
    }

    companion object {
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_TEN = 10
        const val TYPE_FIVE = 5
        @JvmField
        val TYPE_EIGHT = 8

        /**
         * Filled by initKeyTable from the companion's init block, so it is set before the first
         * decipher call. decipher reads 18 entries: 16 for its rounds and 2 for its final step.
         */
        private lateinit var keyTable: IntArray

        // Decodes an encoded string block by block into decoded[0]
        private fun decipher(outLength: Int, encoded: IntArray, decoded: Array<Any?>) {
            val state = CipherBlock()


            // Each encoded int carries two 16-bit chars, so the output buffer is twice the length
            // of the input array.
            val chars = CharArray(4)
            val outChars = CharArray(encoded.size * 2)
            // decipher works on a copy of keyTable with each entry passed through
            // AVMDLTaskEventID.d, so transformKeys can change the copy without touching keyTable.
            val keys = IntArray(keyTable.map { AVMDLTaskEventID.d(it) }.size).also {
                System.arraycopy(
                    keyTable.map { AVMDLTaskEventID.d(it) }.toIntArray(),
                    0,
                    it,
                    0,
                    it.size
                )
            }

            state.index = 0
            while (state.index < encoded.size) {
                // Each pass reads the ints at state.index and state.index + 1 and splits each one
                // into its high and low 16-bit halves.
                chars[0] = (encoded[state.index] shr 16).toChar()
                chars[1] = encoded[state.index].toChar()
                chars[2] = (encoded[state.index + 1] shr 16).toChar()
                chars[3] = encoded[state.index + 1].toChar()

                // Joins the halves back together, so left equals encoded[index] bit for bit. For
                // example, chars 0x1234 and 0x5678 give 0x12345678.
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code

                // The working keys are transformed once before each block and once after it.
                CipherBlock.transformKeys(keys)

                // Sixteen rounds. Each round XORs left with keys[index] and combines it through
                // the round function, then shifts right into left and puts the mixed value into
                // right.
                repeat(16) { index ->
                    state.left = state.left xor keys[index]
                    val mixed = CipherRound.mix(
                        state,
                        CipherBlock.roundFunction(state.left),
                        state,
                        state
                    )
                    state.left = state.right
                    state.right = mixed
                }
                // Swaps the halves back after the last round, before keys[16] and keys[17] are
                // applied.
                state.left.let {
                    state.left = state.right
                    state.right = it
                }
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr is used so the high char is taken without sign extension. The four chars
                // are stored at index*2 through index*2 + 3, so index 0 fills outChars[0..3].
                chars[0] = (state.left ushr 16).toChar()
                chars[1] = state.left.toChar()
                chars[2] = (state.right ushr 16).toChar()
                chars[3] = state.right.toChar()
                CipherBlock.transformKeys(keys)
                outChars[state.index * 2] = chars[0]
                outChars[state.index * 2 + 1] = chars[1]
                outChars[state.index * 2 + 2] = chars[2]
                outChars[state.index * 2 + 3] = chars[3]
                StickyHeaderItemDecorationKt.nextBlock(state, state)
            }

            // Keeps only the first outLength chars. An outLength larger than outChars throws, and
            // a negative one throws too.
            decoded[0] = String(outChars, 0, outLength)
        }

        /**
         * Allocates the 18 slots that decipher indexes.
         */
        private fun initKeyTable() {
            // Placeholder for the string cipher key table
            keyTable = IntArray(18)
        }

        /**
         * Runs once, when the companion object is first used.
         */
        init {
            initKeyTable()
        }

        /**
         * Lives in the companion object, so the item is passed in explicitly. A null listener
         * makes a click do nothing, and a null mData is passed through as null.
         */
        private fun onItemClick(item: HistoryItem, view: View) {
            if (item.clickListener != null) {
                item.clickListener.onItemClicked(item.mData)
            }
        }

        /**
         * Leaves the prefix unstyled and gives only the text part the default typeface, dgy colour
         * and a 14dp size. For example, prefix "Ref: " (5 chars) with text "A1" puts all three
         * spans over indices 5 to 7. The exclusive flags keep text inserted at either edge
         * unstyled.
         */
        fun buildStyledText(prefix: String, text: String, context: Context): SpannableStringBuilder {
            val fullText = prefix + text
            val spannableString = SpannableStringBuilder(fullText)

            spannableString.setSpan(
                TypefaceSpan("default"),
                prefix.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.dgy)),
                prefix.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                AbsoluteSizeSpan(14, true),
                prefix.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }
    }
}
