/*
 * Fills one row of the upcoming-bookings list from a BookingModel and the listeners passed in by
 * the screen that owns the list. The base item inflates the layout named by getLayoutId and wraps
 * it through onCreateViewHolder. onBindViewHolder then attaches the click and long-click handlers
 * and fills the views through initItemData. The booking status decides several things at once: the
 * status badge, whether long-press is offered, which offer list is shown and whether a promo code
 * appears. Models travel to the shared listeners as view tags, and onViewRecycled strips those
 * tags and listeners before the holder is reused.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.Locale;

import com.norvitix.android.ui.enums.BookingStatusEnum;
import com.norvitix.android.ui.enums.BookingCancelReasonEnum;
import unnamed.CommonUtils;
import unnamed.StringUtils;

/**
 * Each listener may be null; a null row or long-click listener makes that gesture do nothing, and
 * a null offer or promo listener leaves those views without a click action.
 */
public class UpcomingBookingItem extends NorviTixRecyclerViewItem<UpcomingBookingItem.BookingViewHolder> {

    private BookingModel bookingModel;
    private ListItemClickListener<BookingModel> mOnClickListener;
    private View.OnClickListener showOfferDetailListener;
    private View.OnLongClickListener onLongClickListener;
    private View.OnClickListener promoClickListener;

    public UpcomingBookingItem(BookingModel bookingModel, int position,
                               ListItemClickListener<BookingModel> onClickListener,
                               View.OnClickListener showOfferDetailListener,
                               View.OnLongClickListener onLongClickListener, View.OnClickListener onViewPromoCodeClickListener) {
        this.bookingModel = bookingModel;
        mOnClickListener = onClickListener;
        this.showOfferDetailListener = showOfferDetailListener;
        this.onLongClickListener = onLongClickListener;
        this.promoClickListener = onViewPromoCodeClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_upcoming_booking;
    }

    @Override
    protected BookingViewHolder onCreateViewHolder(View view) {
        return new BookingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BookingViewHolder vh) {
        // Listeners are reattached on every bind because onViewRecycled removes them from the
        // reused holder.
        setOnItemClickListener(vh);
        setOnLongClickListener(vh);
        initItemData(vh);
    }

    private void setOnItemClickListener(BookingViewHolder vh) {
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list be built without a row click handler, in which case
                // taps are ignored.
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClicked(bookingModel);
                }
            }
        });
    }

    private void setOnLongClickListener(BookingViewHolder vh) {
        // Long-press is offered only for bookings that are neither cancelled nor waiting for a
        // deposit; for those, no listener is set here, and onViewRecycled already cleared any left
        // from an earlier bind.
        if (bookingModel.status != BookingStatusEnum.Cancel.value() && bookingModel.status != BookingStatusEnum.WaitingDeposit.value()) {
            vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongClickListener != null) {
                        // The shared long-click listener only receives the view, so the booking is
                        // put on it as a tag for the listener to read back.
                        v.setTag(bookingModel);
                        onLongClickListener.onLongClick(v);
                    }
                    // Returning true consumes the press, even when no listener is set, so a normal
                    // click does not also fire after a long-press.
                    return true;
                }
            });
        }
    }

    private void initItemData(BookingViewHolder vh) {
        // Without a booking date all four date views are hidden, so a recycled row never shows the
        // previous booking's date.
        if (this.bookingModel.bookingDate != null) {

            Locale locale = NorviTixApplication.getInstance().getSystemLocale();
            String month = CommonUtils.formatDate(this.bookingModel.bookingDate, "MMM", "yyyy-MM-dd", null);
            String date = CommonUtils.formatDate(this.bookingModel.bookingDate, "dd", "yyyy-MM-dd", locale);
            String week = CommonUtils.formatDate(this.bookingModel.bookingDate, "EEEE", "yyyy-MM-dd", locale);
            vh.month.setText(month);
            // The day is shown without a leading zero: "05" becomes "5", while "15" is left as it
            // is.
            if(date.startsWith("0")){
                date = date.substring(1);
            }
            vh.date.setText(date);
            vh.week.setText(week);
            vh.time.setText(this.bookingModel.timeSlot);
            vh.month.setVisibility(View.VISIBLE);
            vh.date.setVisibility(View.VISIBLE);
            vh.week.setVisibility(View.VISIBLE);
            vh.time.setVisibility(View.VISIBLE);
        } else {
            vh.month.setVisibility(View.GONE);
            vh.date.setVisibility(View.GONE);
            vh.week.setVisibility(View.GONE);
            vh.time.setVisibility(View.GONE);
        }
        // Cancelled bookings show a badge whose text depends on cancelReasonType: the Default
        // reason gives the plain cancelled text, and any other reason gives the
        // cancelled-by-restaurant text. Bookings waiting for a deposit and bookings pending an
        // edit share the waiting-deposit badge, and every other status hides the badge.
        if (this.bookingModel.status == BookingStatusEnum.Cancel.value()) {
            vh.statusLayout.setVisibility(View.VISIBLE);
            int status = bookingModel.cancelReasonType == BookingCancelReasonEnum.Default.value() ? R.string.my_booking_cancelled : R.string.my_booking_cancelled_by_restaurant;
            setupBookingStatusText(vh, status, R.drawable.upcoming_booking_item_setup_booking_status_text_037f, vh.statusLayout.getContext().getResources().getColor(R.color.my_order_item_color_0110));
        } else if (this.bookingModel.status == BookingStatusEnum.WaitingDeposit.value() || this.bookingModel.status == BookingStatusEnum.PendingEdit.value()){
            vh.statusLayout.setVisibility(View.VISIBLE);
            setupBookingStatusText(vh, R.string.my_booking_waiting_deposit, R.drawable.upcoming_booking_item_setup_booking_status_text_0381, vh.statusLayout.getContext().getResources().getColor(R.color.upcoming_booking_item_color));
        }else{
            vh.statusLayout.setVisibility(View.GONE);
        }

        // Pending bookings show their first entry in offers and confirmed bookings show their
        // first entry in retentionOffers; every other status hides the offer section. The chosen
        // offer also becomes the layout's tag, so showOfferDetailListener knows which offer was
        // tapped.
        if (this.bookingModel.status == BookingStatusEnum.Pending.value()) {
            if (this.bookingModel.offers != null && this.bookingModel.offers.size() != 0) {
                // offerLayout was looked up with R.id.view_divider, so this call makes the offer
                // layout itself visible.
                vh.itemView.findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
                vh.offerName.setVisibility(View.VISIBLE);
                vh.offerName.setText(this.bookingModel.offers.get(0).title);
                vh.offerLayout.setTag(this.bookingModel.offers.get(0));
                vh.offerLayout.setOnClickListener(showOfferDetailListener);
            } else {
                vh.offerName.setVisibility(View.GONE);
                vh.offerLayout.setVisibility(View.GONE);
            }
        } else if (this.bookingModel.status == BookingStatusEnum.Confirm.value()) {
            // A null list and an empty list both count as having no retention offers.
            if (this.bookingModel.retentionOffers == null || this.bookingModel.retentionOffers.size() == 0) {
                vh.offerName.setVisibility(View.GONE);
                vh.offerLayout.setVisibility(View.GONE);
            } else {
                vh.offerLayout.setVisibility(View.VISIBLE);
                vh.offerName.setVisibility(View.VISIBLE);
                vh.itemView.findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
                vh.offerName.setText(this.bookingModel.retentionOffers.get(0).title);
                vh.offerLayout.setTag(this.bookingModel.retentionOffers.get(0));
                vh.offerLayout.setOnClickListener(showOfferDetailListener);
            }
        } else {
            vh.offerName.setVisibility(View.GONE);
            vh.offerLayout.setVisibility(View.GONE);
        }

        if(this.bookingModel.poi != null) {
            vh.poiName.setVisibility(View.VISIBLE);
            vh.seatCount.setVisibility(View.VISIBLE);
            // When a district is present it is appended in parentheses, for example a name
            // "Harbour Grill" with district "Central" shows "Harbour Grill (Central)".
            if (!StringUtils.isEmpty(this.bookingModel.poi.districtName)) {
                vh.poiName.setText(this.bookingModel.poi.name + " (" + this.bookingModel.poi.districtName + ")");
            } else {
                vh.poiName.setText(this.bookingModel.poi.name);
            }

            // Only a seat count above 1 uses the plural string; a count of 1 and a count of 0 both
            // use the singular one.
            if (this.bookingModel.seat > 1) {
                vh.seatCount.setText(vh.itemView.getContext().getString(R.string.tablemap_booking_seats_number, this.bookingModel.seat));
            } else {
                vh.seatCount.setText(vh.itemView.getContext().getString(R.string.tablemap_booking_seat_number, this.bookingModel.seat));
            }
        }else{
            vh.poiName.setVisibility(View.GONE);
            vh.seatCount.setVisibility(View.GONE);
        }

        // A promo code appears only for pending bookings that have at least one; only the first is
        // shown, and it is put on the view as a tag for promoClickListener.
        if (this.bookingModel.promoCodes != null && !this.bookingModel.promoCodes.isEmpty() && this.bookingModel.status == BookingStatusEnum.Pending.value()) {
            TMOfferModel promoCode = this.bookingModel.promoCodes.get(0);
            vh.promoCode.setTag(promoCode);
            vh.promoCode.setOnClickListener(promoClickListener);
            vh.promoCode.setText(promoCode.title);
            vh.promoCode.setVisibility(View.VISIBLE);
        } else {
            vh.promoCode.setVisibility(View.GONE);
        }
        // This has to run after the offer and promo blocks because it reads the visibilities they
        // just set: the divider shows when either section is visible.
        if(vh.offerLayout.getVisibility() == View.GONE && vh.promoCode.getVisibility() == View.GONE ){
            vh.divider.setVisibility(View.GONE);
        }else{
            vh.divider.setVisibility(View.VISIBLE);
        }

        // A promo code shown alone gets vh.padding above and below, while a promo code under an
        // offer gets only bottom padding. When the promo code is hidden its padding is not
        // changed.
        if(vh.offerLayout.getVisibility() == View.GONE && vh.promoCode.getVisibility() == View.VISIBLE ){
            vh.promoCode.setPadding(0,vh.padding,0,vh.padding);
        }else if(vh.offerLayout.getVisibility() == View.VISIBLE && vh.promoCode.getVisibility() == View.VISIBLE){
            vh.promoCode.setPadding(0,0,0,vh.padding);
        }
    }

    /**
     * Sets the badge text, text colour and icon together and makes the badge layout visible; the
     * callers in initItemData have already made it visible before calling this.
     */
    private void setupBookingStatusText(BookingViewHolder vh, int statusRes, int statusIconRes, int color){
        vh.statusLayout.setVisibility(View.VISIBLE);
        vh.bookingStatus.setText(statusRes);
        vh.bookingStatus.setTextColor(color);
        vh.statusIcon.setImageResource(statusIconRes);
    }

    /**
     * Looks up every child view once when the row is inflated, so binding does no further view
     * lookups apart from the divider lookups in initItemData.
     */
    public class BookingViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView month;
        private final TextView date;
        private final TextView week;
        private final TextView time;
        private final TextView poiName;
        private final TextView seatCount;
        private final TextView offerName;
        private final TextView promoCode;
        private final View offerLayout;
        private final View divider;
        private final TextView bookingStatus;
        private final View statusLayout;
        private final ImageView statusIcon;
        private final Context context;
        /**
         * Computed once by CommonUtils.dpToPx from 10 using this row's context, and used only for
         * the promo code padding.
         */
        private int padding;

        public BookingViewHolder(View itemView) {
            super(itemView);
            month = (TextView) itemView.findViewById(R.id.month);
            date = (TextView) itemView.findViewById(R.id.date);
            week = (TextView) itemView.findViewById(R.id.week);
            poiName = (TextView) itemView.findViewById(R.id.poi_name);
            time = (TextView) itemView.findViewById(R.id.time);
            seatCount = (TextView) itemView.findViewById(R.id.seat_count);
            offerName = (TextView) itemView.findViewById(R.id.offer_name);
            divider = itemView.findViewById(R.id.divider);
            // The view found here is the same view that initItemData fetches through
            // R.id.view_divider.
            offerLayout = itemView.findViewById(R.id.view_divider);
            bookingStatus = (TextView) itemView.findViewById(R.id.booking_status);
            statusLayout = itemView.findViewById(R.id.layout_status);
            statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
            promoCode = (TextView) itemView.findViewById(R.id.textview_promo_code);
            context = itemView.getContext();
            padding = CommonUtils.dpToPx(context, 10);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            itemView.setTag(null);
            offerLayout.setOnClickListener(null);
            offerLayout.setTag(null);
            promoCode.setTag(null);
            promoCode.setOnClickListener(null);
        }
    }
}
