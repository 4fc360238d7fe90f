/*
 * Shows the detail section of one booking as a list item. The item inflates a data-bound layout,
 * wraps it in an inner holder, and fills it from the booking passed to the constructor.
 * createViewHolder(parent) calls inflateViewHolder, which stores the new binding in a field that
 * createViewHolder(itemView) then hands to the holder, so inflation must come before holder
 * creation. onBindViewHolder goes through bindDetails to bindBooking, which turns the booking's
 * diner, request, payment, penalty, deposit, appeal and region data into text, colors and
 * visibility, and forwards link taps to the listener and span given to the constructor.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.text.TextUtils
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.daltelor.R
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.BookingTimeSlotModel
import com.norvitix.android.ui.enums.BookingStatusEnum

/**
 * appealClickListener receives appeal taps with the appeal URL in the tapped view's tag;
 * callRestaurantSpan receives taps on the overseas contact link.
 */
class BookingDetailInfoAdapter(private val booking: BookingModel, private val appealClickListener: View.OnClickListener, private val callRestaurantSpan: ClickableSpan) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    /**
     * Assigned on each inflateViewHolder call and read by createViewHolder(itemView); reading it
     * before any inflation throws, since it is lateinit.
     */
    private lateinit var binding: DetailInfoBinding
    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.booking_order_detail_info
    }

    fun inflateViewHolder(parent: ViewGroup): BookingDetailInfoViewHolder {
        // attachToParent is false, so the root is not added to parent here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        val context = parent.context
        // Only a context that is a LifecycleOwner can serve as the binding's lifecycle owner; any
        // other context clears the owner.
        if (context is LifecycleOwner) {
            binding.lifecycleOwner = context
        } else {
            binding.lifecycleOwner = null
        }
        // The cast holds only if the base createViewHolder returns the holder built from the
        // binding just stored; otherwise it throws ClassCastException.
        return super.createViewHolder(binding.root as ViewGroup) as BookingDetailInfoViewHolder
    }

    /**
     * Ignores itemView and builds the holder from the stored binding, so inflateViewHolder must
     * have run first.
     */
    protected fun createViewHolder(itemView: View): BookingDetailInfoViewHolder {
        return BookingDetailInfoViewHolder(binding)
    }

    protected fun bindDetails(viewHolder: BookingDetailInfoViewHolder) {
        viewHolder.bindBooking(booking)
    }

    /**
     * bindBooking works through the binding this holder was created with.
     */
    inner class BookingDetailInfoViewHolder(ptr: DetailInfoBinding) : NorviTixRecyclerViewHolder(ptr.root) {
        private val binding: DetailInfoBinding = ptr

        fun bindBooking(booking: BookingModel) {
            val context = binding.root.context
            val regionManager = RegionManager.getInstance(context)
            val phoneAreaList = regionManager.phoneAreaList
            // When dinerInfo is present it replaces the booker's userInfo as the source of the
            // contact lines.
            var userInfo: BookingTimeSlotModel.BookingTimeSlotUserInfo? = booking.userInfo
            if (booking.dinerInfo != null) {
                userInfo = booking.dinerInfo
            }
            if (userInfo != null) {
                // The name-and-phone line is written only when both are non-empty; email is
                // handled on its own below.
                if (!StringUtils.isEmptyText(userInfo.name) &&
                    !StringUtils.isEmptyText(userInfo.phone)
                ) {
                    val sb = StringBuilder()
                    // title 1 selects the Mr format; any other value selects the Ms format.
                    if (userInfo.title == 1) {
                        //Mr
                        sb.append(context.getString(R.string.mr_name, userInfo.name))
                    } else {
                        sb.append(context.getString(R.string.ms_name, userInfo.name))
                    }
                    // This default is kept when the list is null or no entry's id equals
                    // phoneAreaCode; if several entries match, the last one wins.
                    var prefix = "852"
                    phoneAreaList?.forEach {
                        if (userInfo.phoneAreaCode == it.phoneAreaCodeId) {
                            prefix = it.phoneAreaCode.toString()
                        }
                    }
                    // Example: a matching entry with phoneAreaCode 44 and phone 91234567 appends "
                    // (+44 91234567)" after the formatted name.
                    sb.append(" (+").append(prefix).append(" ").append(userInfo.phone).append(")")
                    binding.setDinerInfoText(sb.toString())
                }
                val email: String? = userInfo.email
                // Email is written whenever it is non-null, even if it is an empty string.
                if (email != null) {
                    val sb = StringBuilder()
                    sb.append(context.getString(R.string.contactus_email_booking_message))
                    sb.append(" ").append(email)
                    binding.setEmailText(sb.toString())
                }
            }
            // Example: tag A with icon url u, tag B with no icon and remark "late" build "<img
            // src='u' /> A, B, late".
            val specialRequests = StringBuilder()
            booking.specialRequestTags?.let { list ->
                if (list.isNotEmpty()) {
                    for (request in list) {
                        // The separator goes only between items, never before the first.
                        if (specialRequests.isNotEmpty()) {
                            specialRequests.append(", ")
                        }
                        // The icon is kept as HTML img markup inside the text passed to
                        // TextBinder.
                        if (!request.iconUrl.isNullOrEmpty()) {
                            specialRequests.append(String.format("<img src='%s' />", request.iconUrl))
                                .append(" ")
                        }
                        specialRequests.append(request.name)
                    }
                }
            }
            // The free-text remark joins the same comma-separated list after the tags.
            if (booking.remark?.isNotEmpty() == true) {
                if (specialRequests.isNotEmpty()) {
                    specialRequests.append(", ")
                }
                specialRequests.append(booking.remark)
            }
            // The label prefix is added only when something was collected; otherwise the view is
            // hidden.
            if (specialRequests.isNotEmpty()) {
                binding.specialRequestText.visibility = View.VISIBLE
                TextBinder.bindTextWithIcons(
                    binding.specialRequestText,
                    context.getString(R.string.booking_detail_special_request) + ": " + specialRequests,
                    16
                )
            } else {
                binding.specialRequestText.visibility = View.GONE
            }
            if (!booking.allergies.isNullOrEmpty()) {
                binding.setAllergiesText(context.getString(R.string.book_now_food_allergies) + ": " + booking.allergies)
            } else {
                // Passing null clears the allergies text when there are none.
                binding.setAllergiesText(null)
            }
            // The account's gateway, card type, method info and wallet region feed the formatter;
            // the ?: let branch runs only when paymentAccount is null.
            booking.paymentAccount?.let { info ->
                binding.setPaymentAccountText(booking.paymentAccount.let {
                    context.getString(R.string.booking_form_deposit_payment_account) + ": " +
                            PaymentFormatter.getInstance().format(
                                binding.root.context,
                                info.gateway,
                                info.cardType,
                                info.paymentMethodInfo,
                                info.walletRegion
                            )
                })
            } ?: let {
                binding.setPaymentAccountText(null)
            }
            // Payment time is reformatted to yyyy-MM-dd HH:mm in the display locale of the
            // NorviTixApplication that dispatchStatic returns.
            if (booking.paymentTime?.isNotEmpty() == true) {
                binding.setPaymentTimeText(
                    context.getString(R.string.booking_menu_payment_time) + ": " + DateFormatter.format(
                        booking.paymentTime,
                        "yyyy-MM-dd HH:mm",
                        (NorviTixApplication.dispatchStatic(
                            arrayOf<Any>(),
                            -2146534999,
                            2146535001,
                            System.currentTimeMillis().toInt()
                        ) as NorviTixApplication).getDisplayLocale()
                    )
                )
            } else {
                binding.setPaymentTimeText(null)
            }
            // The reference line needs a non-empty bookingRefId; otherwise it is cleared with
            // null.
            if (booking.bookingRefId?.isNotEmpty() == true) {
                binding.setBookingRefText(context.getString(R.string.booking_success_ref) + " " + booking.bookingRefId)
            } else {
                binding.setBookingRefText(null)
            }
            // A no-show penalty tag takes precedence over a deposit tag; only one of them fills
            // the penalty text, and neither clears it.
            if (booking.noShowPenaltyTag?.isNotEmpty() == true) {
                binding.setPenaltyText(
                    context.getString(R.string.booking_or_noshow_penalty) + ": " + booking.noShowPenaltyTag
                )

            } else if (booking.depositTag?.isNotEmpty() == true) {
                // PendingEdit and WaitingDeposit use the waiting label with a space before the
                // tag; every other status uses the paid label followed directly by the tag.
                if (booking.status == BookingStatusEnum.PendingEdit.value() || booking.status == BookingStatusEnum.WaitingDeposit.value()) {
                    binding.setPenaltyText(
                        context.getString(R.string.booking_detail_waiting_deposit) + " " + booking.depositTag
                    )
                } else {
                    binding.setPenaltyText(
                        context.getString(R.string.tablemap_booking_deposit_paid) + booking.depositTag
                    )
                }

            } else {
                binding.setPenaltyText(null)
            }
            // Status text is set as given, null included, while the colored styling below changes
            // only when a color string is present.
            binding.setDepositStatusText(booking.depositStatusTag)
            booking.depositStatusTagColor?.let { depositStatusTagColor ->
                val statusTagInt =
                    ColorHelper.parseColor(depositStatusTagColor, context)
                // The same parsed color is used for this drawable and for the label's text color.
                binding.depositStatusLabel.background = ColorHelper.createRoundedDrawable(
                    0,
                    ContextCompat.getColor(context, com.talnenor.ui.R.color.transparent),
                    statusTagInt,
                    1,
                    3,
                    context
                )
                binding.depositStatusLabel.setTextColor(statusTagInt)
            }


            booking.appeal?.let { appeal ->
                if (!TextUtils.isEmpty(appeal.appealUrl)) {
                    // Elvis binds tighter than ==, so this compares bookingSeat with amendedSeat,
                    // reading null as 0: 4 and 4 show the appeal link, 4 and 3 hide it.
                    if (booking.status == BookingStatusEnum.Confirm.value()
                        && booking.appeal?.bookingSeat ?: 0 == booking.appeal?.amendedSeat ?: 0
                    ) {
                        binding.appealText.visibility = View.VISIBLE
                        ClickableTextHelper.setClickableText(
                            binding.appealText,
                            binding.root.context.getString(R.string.my_booking_seat_count_message),
                            binding.root.context.getString(R.string.my_booking_seat_count_appeal_click),
                            com.norvitix.mpsdk.R.color.bgy,
                            com.norvitix.android.R.color.g,
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // The URL travels to the listener through the view's tag.
                                    widget.tag = booking.appeal?.appealUrl
                                    appealClickListener.onClick(widget)
                                }
                            },
                            false
                        )
                        // Leaves only the let lambda, skipping the GONE line below; the lambda
                        // still yields Unit, so the ?: branch does not run.
                        return@let
                    }
                }
                // Reached when the appeal URL is empty, the status is not Confirm, or the seat
                // counts differ.
                binding.appealText.visibility = View.GONE
            } ?: let {
                binding.appealText.visibility = View.GONE
            }
            // The POI's region takes priority over the booking's own regionId.
            if (DateFormatter.isOverseasRegion(booking.poi?.regionId ?: booking.regionId)) {
                binding.contactCsText.visibility = View.VISIBLE
                // The hint must be set first, because setClickableTexts reads it back from the
                // view just below.
                binding.contactCsText.setText(R.string.booking_detail_oversea_contact_cs_hint)
                val contactCsClick = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callRestaurantSpan.onClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The link is underlined in addition to the default span styling.
                        ds.isUnderlineText = true
                    }
                }
                val hightlightText =
                    binding.root.context.getString(R.string.booking_detail_oversea_contact_cs_hint_click_here)
                // Only the click-here substring becomes the clickable, colored part of the hint.
                val parts =
                    mutableListOf(ClickableTextHelper.ClickableTextPart(contactCsClick, hightlightText, com.norvitix.android.R.color.g))
                ClickableTextHelper.setClickableTexts(
                    binding.contactCsText,
                    binding.contactCsText.text.toString(),
                    parts
                )
            } else {
                binding.contactCsText.visibility = View.GONE
            }
        }
    }

    companion object {
        const val MAX_LINES = 8
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The cast requires a holder created by this item's createViewHolder.
        bindDetails((holder as BookingDetailInfoViewHolder))
    }

    override fun onCreateViewHolder(itemView: View?): NorviTixRecyclerViewHolder {
        // A null itemView throws NullPointerException here.
        return createViewHolder(itemView!!)
    }

    override fun createViewHolder(parent: ViewGroup?): NorviTixRecyclerViewHolder {
        // A null parent throws NullPointerException before inflation.
        return inflateViewHolder(parent!!)
    }
}
