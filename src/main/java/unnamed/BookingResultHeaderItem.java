/*
 * Fills the booking result header from one booking and from the listeners and spans its caller
 * supplies. onCreateViewHolder wraps the inflated view in its generated binding. onBindViewHolder
 * reads the booking, the guest flag and the language setting, then sets texts, visibilities and
 * click handlers and flushes the pending bindings. The item keeps nothing but its constructor
 * arguments, so binding it again to a holder repeats the same steps.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.Arrays;

/**
 * Header row of the booking result screen (BookingFlowResultFrament), bound through the
 * booking_success_poi_ifo_item binding. The decompiled class is missing; it is written from its one
 * caller and the binding's views. The title, guest subtitle, rename prompt and restaurant block
 * follow the older header (bookingflow/BookingSuccessPoiInfoItem, same first five arguments); date,
 * time, seats and the cancel prompt follow the booking detail header (BookingDetailHeadItem).
 * The binding's field names do not match its ids; each use below names the id it stands for.
 */
public class BookingResultHeaderItem extends NorviTixRecyclerViewItem<BookingResultHeaderItem.HeaderViewHolder> {

    /**
     * onBindViewHolder dereferences the booking without a null check, so it must be non-null.
     */
    private final BookingModel booking;
    private final View.OnClickListener poiClickListener;
    /**
     * Only the value 3 is singled out; every other value shows the updated title.
     */
    private final int bookingType;
    private final boolean isNewUser;
    private final View.OnClickListener renameClickListener;
    private final View.OnClickListener refreshClickListener;
    private final View.OnClickListener doubleBookingClickListener;
    /**
     * This span is set over the whole standing line each time the line is shown.
     */
    private final ClickableSpan upgradeLinkSpan;
    private final View.OnClickListener depositRecordClickListener;
    private final View.OnClickListener mapClickListener;
    private final View.OnClickListener reBookingClickListener;
    private final View.OnClickListener jpDetailsClickListener;
    /**
     * This span marks the contact part of the cancel reminder.
     */
    private final ClickableSpan contactSpan;
    private final View.OnClickListener tabelogPolicyClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener calendarClickListener;
    private final View.OnClickListener inviteClickListener;

    /**
     * The constructor only stores its arguments and checks none of them.
     */
    public BookingResultHeaderItem(BookingModel booking, View.OnClickListener poiClickListener, int bookingType,
                                   boolean isNewUser, View.OnClickListener renameClickListener,
                                   View.OnClickListener refreshClickListener,
                                   View.OnClickListener doubleBookingClickListener, ClickableSpan upgradeLinkSpan,
                                   View.OnClickListener depositRecordClickListener, View.OnClickListener mapClickListener,
                                   View.OnClickListener reBookingClickListener, View.OnClickListener jpDetailsClickListener,
                                   ClickableSpan contactSpan, View.OnClickListener tabelogPolicyClickListener,
                                   View.OnClickListener editClickListener, View.OnClickListener cancelClickListener,
                                   View.OnClickListener calendarClickListener, View.OnClickListener inviteClickListener) {
        this.booking = booking;
        this.poiClickListener = poiClickListener;
        this.bookingType = bookingType;
        this.isNewUser = isNewUser;
        this.renameClickListener = renameClickListener;
        this.refreshClickListener = refreshClickListener;
        this.doubleBookingClickListener = doubleBookingClickListener;
        this.upgradeLinkSpan = upgradeLinkSpan;
        this.depositRecordClickListener = depositRecordClickListener;
        this.mapClickListener = mapClickListener;
        this.reBookingClickListener = reBookingClickListener;
        this.jpDetailsClickListener = jpDetailsClickListener;
        this.contactSpan = contactSpan;
        this.tabelogPolicyClickListener = tabelogPolicyClickListener;
        this.editClickListener = editClickListener;
        this.cancelClickListener = cancelClickListener;
        this.calendarClickListener = calendarClickListener;
        this.inviteClickListener = inviteClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.booking_success_poi_ifo_item;
    }

    @Override
    protected HeaderViewHolder onCreateViewHolder(View view) {
        // The view was already inflated from getLayoutId, so bind only attaches the generated
        // binding to it.
        return new HeaderViewHolder(BookingSuccessPoiIfoItemBinding.bind(view));
    }

    @Override
    protected void onBindViewHolder(HeaderViewHolder holder) {
        BookingSuccessPoiIfoItemBinding b = holder.binding;
        Context context = b.getRoot().getContext();

        // booking_result_title: type 3 is a new booking, anything else an update.
        b.areaName.setText(context.getString(bookingType == 3 ? R.string.tablemap_booking_success_title
                : R.string.tablemap_booking_updated));
        // status_dec: the guest e-mail message; tapping it reloads the booking's status.
        if (AuthStore.getIsGuest()) {
            b.reservationDateText.setVisibility(View.VISIBLE);
            b.reservationDateText.setText(context.getString(R.string.booking_success_email_message));
        } else {
            b.reservationDateText.setVisibility(View.GONE);
        }
        // The refresh listener is attached for every user, but the view is gone for non-guests, so
        // only guests can tap it.
        b.reservationDateText.setOnClickListener(refreshClickListener);

        // The double-booking block (its include's container) opens the other bookings.
        b.rootConstraint.setVisibility(booking.isDoubleBooking() ? View.VISIBLE : View.GONE);
        // The listener is attached even while the block is hidden; taps reach it only when the
        // booking is a double booking.
        b.rootConstraint.setOnClickListener(doubleBookingClickListener);

        // user_booking_level_info_layout / user_booking_level_desc: the booking standing line, linked to
        // the upgrade page.
        if (booking.getUserStarInfo() != null && !StringUtils.isEmpty(booking.getUserStarInfo().getRewardHeader())) {
            b.statusContainer.setVisibility(View.VISIBLE);
            // The span runs from 0 to the text length, so the whole header text is the link.
            SpannableString levelText = new SpannableString(booking.getUserStarInfo().getRewardHeader());
            levelText.setSpan(upgradeLinkSpan, 0, levelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            b.subtitleText.setText(levelText);
            // Without the link movement method, the span above would draw but not react to taps.
            b.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            b.statusContainer.setVisibility(View.GONE);
        }

        // booking_rename_layout / btn_rename: only for a new user.
        b.headerLayout.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
        // The rename listener is attached for every user, but it is reachable only when the layout
        // is visible for a new user.
        b.captionText.setOnClickListener(renameClickListener);

        // deposit_reminder / deposit_record_button / deposit_separate: only with a deposit record.
        int depositVisibility = booking.getDepositRecord() != null ? View.VISIBLE : View.GONE;
        // One computed visibility drives the reminder, the button and the separator, so the three
        // always show or hide together.
        b.hintText.setVisibility(depositVisibility);
        b.poiAddressText.setVisibility(depositVisibility);
        b.dividerView.setVisibility(depositVisibility);
        if (booking.getDepositTag() != null) {
            b.hintText.setText(booking.getDepositTag());
        }
        b.poiAddressText.setOnClickListener(depositRecordClickListener);

        // poi_info_layout, poi_photo, poi_name, poi_address, map_image.
        PoiModel poi = booking.getPoi();
        // Without a poi, nothing in this block is set: no listeners, no image and no texts.
        if (poi != null) {
            b.contentLayout.setOnClickListener(poiClickListener);
            b.poiImage.setOnClickListener(mapClickListener);
            // The image is loaded only when both the door photo and its urls exist, and it uses
            // the thumbnail url.
            if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
                b.iconImage.loadImageUrl(poi.doorPhoto.getUrls().thumbnail);
            }
            b.restaurantLabelText.setText(poi.name);
            // The current language is compared against four language strings from resources. For
            // those languages, the district and the address run together with no separator, so
            // district "X" and address "Y" give "XY". Otherwise the result is "Y, X".
            if (Arrays.asList(context.getString(R.string.language_zh_tw), context.getString(R.string.language_zh_cn),
                    context.getString(R.string.language_ja), context.getString(R.string.language_zh_hk))
                    .contains(NorviTixApplication.getInstance().getSettingManager().getLanguage())) {
                b.restaurantAverageText.setText(poi.districtName + poi.address);
            } else {
                b.restaurantAverageText.setText(poi.address + ", " + poi.districtName);
            }
        }

        // date / time / seat_count, as the booking detail header.
        b.poiNameText.setText(DateTextFormatter.getRelativeDayText(context, booking.getBookingDate(), null));
        // The time slot is shown as the booking gives it, without any formatting.
        b.badgeText.setText(booking.getTimeSlot());
        // The seat count goes through String.valueOf, so 4 shows as "4", with no plural wording.
        b.restaurantDetailText.setText(String.valueOf(booking.getSeat()));

        // re_booking, view_JP_details_to_staff (only with the booking pass text).
        b.actionButton.setOnClickListener(reBookingClickListener);
        // The button shows only when a booking pass exists and its html content is nonempty.
        b.noPOIDataTextView.setVisibility(booking.getBookingPass() != null
                && !StringUtils.isEmpty(booking.getBookingPass().getContentHtml()) ? View.VISIBLE : View.GONE);
        b.noPOIDataTextView.setOnClickListener(jpDetailsClickListener);

        // booking_action_layout: edit_booking, cancel_booking, add_calendar, send_invite.
        b.poiRow.setOnClickListener(editClickListener);
        // These four listeners are attached on every bind, whatever the booking holds.
        b.infoContainer.setOnClickListener(cancelClickListener);
        b.bottomContainer.setOnClickListener(calendarClickListener);
        b.poiRowLabel.setOnClickListener(inviteClickListener);

        // cancel_prompt: the cancel-time reminder with its "contact here" part linked.
        if (!StringUtils.isEmpty(booking.getCancelTimeReminder())) {
            b.cuisineAndCategoryText.setVisibility(View.VISIBLE);
            // When the booking has no contact text, an empty string is passed as the part to link.
            SpanUtils.setTextWithLink(b.cuisineAndCategoryText, booking.getCancelTimeReminder(),
                    booking.getCancelContactHere() != null ? booking.getCancelContactHere() : "",
                    com.norvitix.mpsdk.R.color.bgy, R.color.g, contactSpan, true);
        } else {
            b.cuisineAndCategoryText.setVisibility(View.GONE);
        }

        // view_tabelog_policy: only when the booking carries a cancellation policy.
        b.titleText.setVisibility(!StringUtils.isEmpty(booking.getCancellationPolicyHtml()) ? View.VISIBLE : View.GONE);
        // The policy listener is attached even when the view is gone; only a visible view can be
        // tapped.
        b.titleText.setOnClickListener(tabelogPolicyClickListener);
        // Pending binding expressions run now instead of on the next frame, so the holder is fully
        // updated when this method returns.
        b.executePendingBindings();
    }

    public static class HeaderViewHolder extends NorviTixRecyclerViewHolder {
        /**
         * The binding is package-private so that onBindViewHolder can reach its views directly.
         */
        final BookingSuccessPoiIfoItemBinding binding;

        public HeaderViewHolder(BookingSuccessPoiIfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
