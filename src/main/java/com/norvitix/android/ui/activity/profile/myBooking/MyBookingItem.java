/*
 * Binds one booking to a recycler row in a fixed order: date, status, restaurant info, click
 * handlers and rating. Most of the row's visibility follows bookingModel.status. Only a Confirm
 * booking can show the rating bar, the photo and review actions, and retention offers. The row
 * forwards taps, long presses and rating touches to listeners supplied at construction. Those
 * listeners read the booking or the poi from tags set on the views here, and the holder clears
 * them on recycle.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.Locale;

import com.norvitix.android.ui.enums.BookingStatusEnum;
import com.norvitix.android.ui.enums.BookingCancelReasonEnum;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class MyBookingItem extends NorviTixRecyclerViewItem<MyBookingItem.BookingViewHolder> {
    /**
     * The booking this row shows. Its status, poi and offer lists drive every visibility choice
     * during binding.
     */
    public BookingModel bookingModel;
    private ListItemClickListener<BookingModel> itemClickListener;
    private View.OnClickListener uploadPhotoClickListener;
    private View.OnClickListener writeReviewClickListener;
    private View.OnClickListener promoClickListener;
    private View.OnLongClickListener onLongClickListener;
    private View.OnClickListener shortReviewClickListener;
    private View.OnClickListener offerClickListener;

    public MyBookingItem(BookingModel bookingModel, ListItemClickListener<BookingModel> itemClickListener,
                         View.OnClickListener offerClickListener,
                         View.OnClickListener uploadPhotoClickListener,
                         View.OnClickListener writeReviewClickListener,
                         View.OnClickListener promoClickListener,
                         View.OnLongClickListener onLongClickListener,
                         View.OnClickListener shortReviewClickListener) {
        this.bookingModel = bookingModel;
        this.itemClickListener = itemClickListener;
        this.offerClickListener = offerClickListener;
        this.uploadPhotoClickListener = uploadPhotoClickListener;
        this.writeReviewClickListener = writeReviewClickListener;
        this.promoClickListener = promoClickListener;
        this.onLongClickListener = onLongClickListener;
        this.shortReviewClickListener = shortReviewClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking;
    }

    @Override
    protected BookingViewHolder onCreateViewHolder(View view) {
        return new BookingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(BookingViewHolder holder) {
        initItemData(holder);
    }

    /**
     * Binding resets the views each time, so a reused row never keeps visibility or listeners left
     * over from a different booking.
     */
    private void initItemData(BookingViewHolder viewHolder) {
        setupBookingDate(viewHolder);
        setupBookingStatus(viewHolder);

        setupPoiInfo();
        setOnItemClickListener(viewHolder);
        setOnLongClickListener(viewHolder);
        setupRating(viewHolder);
    }

    /**
     * A booking that is already rated shows its stars read-only. An unrated one turns a press on
     * the bar into a short-review request.
     */
    private void setupRating(BookingViewHolder viewHolder) {
        if (bookingModel.status == BookingStatusEnum.Confirm.value()) {
            viewHolder.setRatingLayoutVisibility(View.VISIBLE);
            viewHolder.ratingBar.setRating(bookingModel.rating);
            if (bookingModel.rating > 0) {
                viewHolder.rateDesc.setVisibility(View.GONE);
                // Removing the touch listener matters for reused rows that were unrated before.
                viewHolder.ratingBar.setOnTouchListener(null);
            } else {
                // The listener receives the bar itself, so the booking and the adapter position
                // are attached to it as tags. The position is stored under R.id.tag_like.
                viewHolder.ratingBar.setTag(bookingModel);
                viewHolder.ratingBar.setTag(R.id.tag_like, Integer.valueOf(getAdapterPosition()));
                viewHolder.rateDesc.setVisibility(View.VISIBLE);
                viewHolder.ratingBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true on ACTION_DOWN consumes the press, so the RatingBar's own
                        // touch handling never sees it. Every other action returns false.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            shortReviewClickListener.onClick(v);
                            return true;
                        }
                        return false;
                    }
                });
            }


        } else {
            viewHolder.setRatingLayoutVisibility(View.GONE);
        }
    }

    private void setupBookingDate(BookingViewHolder viewHolder) {
        // With no bookingDate the date views are cleared and only the time slot is written.
        if (bookingModel.bookingDate == null) {
            viewHolder.month.setText("");
            viewHolder.date.setText("");
            viewHolder.week.setText("");
            viewHolder.time.setText(bookingModel.timeSlot);
            return;
        }
        // Day and weekday are formatted in the app's system locale from a yyyy-MM-dd input.
        Locale locale = NorviTixApplication.getInstance().getSystemLocale();
        String month = CommonUtils.formatDate(bookingModel.bookingDate, "MMM", "yyyy-MM-dd", null);
        String dayOfmonth = CommonUtils.formatDate(bookingModel.bookingDate, "dd", "yyyy-MM-dd", locale);
        String week = CommonUtils.formatDate(bookingModel.bookingDate, "EEEE", "yyyy-MM-dd", locale);
        // A leading zero is stripped from the day, so "07" is shown as "7".
        if (dayOfmonth.startsWith("0")) {
            dayOfmonth = dayOfmonth.substring(1);
        }
        viewHolder.month.setText(month);
        viewHolder.date.setText(dayOfmonth);
        viewHolder.week.setText(week);
        viewHolder.time.setText(bookingModel.timeSlot);
    }

    /**
     * Shows the status text and icon together, with the given string resource, icon drawable and
     * already resolved text colour.
     */
    private void setupBookingStatusText(BookingViewHolder viewHolder, int resId, int iconId, int fontColor) {
        viewHolder.setStatusLayoutVisibility(View.VISIBLE);
        viewHolder.bookingStatus.setText(resId);
        viewHolder.bookingStatus.setTextColor(fontColor);
        viewHolder.statusIcon.setImageResource(iconId);
    }

    private void setupBookingStatus(BookingViewHolder viewHolder) {
        // Share and retention layouts start hidden on every bind. Only the Confirm branch shows
        // them again.
        viewHolder.setShareLayoutVisibility(View.GONE);
        viewHolder.setRetentionLayoutVisiblity(View.GONE);
        Context context = viewHolder.bookingStatus.getContext();
        if (bookingModel.status == BookingStatusEnum.Cancel.value()) {
            viewHolder.setStatusLayoutVisibility(View.VISIBLE);
            // Only BookingCancelReasonEnum.Default reads as a plain cancellation; every other reason
            // reads as cancelled by the restaurant.
            setupBookingStatusText(viewHolder, bookingModel.cancelReasonType == BookingCancelReasonEnum.Default.value() ? R.string.my_booking_cancelled : R.string.my_booking_cancelled_by_restaurant, R.drawable.greysetl67, context.getResources().getColor(R.color.darkgray_99));

        } else if (bookingModel.status == BookingStatusEnum.AwaitingConfirm.value()) {
            viewHolder.setStatusLayoutVisibility(View.VISIBLE);
            setupBookingStatusText(viewHolder, R.string.my_booking_awaitng_reply, R.drawable.orange_clock, context.getResources().getColor(R.color.color_fac876));

        } else if (bookingModel.status == BookingStatusEnum.WaitingDeposit.value() || bookingModel.status == BookingStatusEnum.PendingEdit.value()) {
            viewHolder.setStatusLayoutVisibility(View.VISIBLE);
            setupBookingStatusText(viewHolder, R.string.my_booking_waiting_deposit, R.drawable.orange_clock, viewHolder.context.getResources().getColor(R.color.color_fac876));
        } else if (bookingModel.status == BookingStatusEnum.Pending.value()) {
            // A pending booking shows no status line.
            viewHolder.setStatusLayoutVisibility(View.GONE);

        } else if (bookingModel.status == BookingStatusEnum.Confirm.value()) {
            viewHolder.setStatusLayoutVisibility(View.VISIBLE);

            // The photo and review layouts are tagged with the poi because their shared listeners
            // read the restaurant from the view's tag. Without a poi, INVISIBLE still keeps the
            // space they take.
            if (bookingModel.poi != null) {
                viewHolder.uploadPhotoLayout.setTag(bookingModel.poi);
                viewHolder.uploadPhotoLayout.setOnClickListener(uploadPhotoClickListener);
                viewHolder.writeReviewLayout.setTag(bookingModel.poi);
                viewHolder.writeReviewLayout.setOnClickListener(writeReviewClickListener);
                viewHolder.setShareLayoutVisibility(View.VISIBLE);
            } else {
                viewHolder.setShareLayoutVisibility(View.INVISIBLE);
            }
            // An offer counts if either the regular offers or the market campaign offers list is
            // non-empty. It switches both the text and the fork icon.
            boolean hasOffer = (bookingModel.offers != null && bookingModel.offers.size() != 0) || (bookingModel.marketCampaignOffers != null && bookingModel.marketCampaignOffers.size() != 0);

            setupBookingStatusText(viewHolder, hasOffer ? R.string.my_booking_attended_with_offer : R.string.my_booking_attended, hasOffer ? R.drawable.ic_fork : R.drawable.greyfork, context.getResources().getColor(R.color.color_5ccaac));
            setupRetentionOffers();
        } else if (bookingModel.status == BookingStatusEnum.NoShow.value()) {
            viewHolder.setStatusLayoutVisibility(View.VISIBLE);
            setupBookingStatusText(viewHolder, R.string.my_booking_no_show, R.drawable.greysetl13, context.getResources().getColor(R.color.darkgray_99));

        } else {
            // An unknown status hides both the text and the icon.
            viewHolder.setStatusLayoutVisibility(View.GONE);
        }
    }

    /**
     * Shows the hint text followed by a space and the title of the first retention offer. Any
     * further offers are not shown.
     */
    private void setupRetentionOffers() {
        if (bookingModel.retentionOffers != null && bookingModel.retentionOffers.size() > 0) {
            viewHolder.setRetentionLayoutVisiblity(View.VISIBLE);
            String offTitle = viewHolder.context.getString(R.string.my_booking_retention_offer_hint);
            offTitle += " " + bookingModel.retentionOffers.get(0).title;
            viewHolder.retentionOffer.setText(offTitle);
        } else {
            viewHolder.setRetentionLayoutVisiblity(View.GONE);
        }
    }

    /**
     * A poi name with a non-blank district reads "Name (District)". With a blank district only the
     * name is shown.
     */
    private void setupPoiInfo() {
        if (bookingModel.poi != null) {
            if (bookingModel.poi.name != null) {
                viewHolder.poiName.setVisibility(View.VISIBLE);
                if (!StringUtils.isBlank(bookingModel.poi.districtName)) {
                    viewHolder.poiName.setText(bookingModel.poi.name + " (" + bookingModel.poi.districtName + ")");
                } else {
                    viewHolder.poiName.setText(bookingModel.poi.name);
                }
            } else {
                viewHolder.poiName.setVisibility(View.INVISIBLE);
            }

            if (bookingModel.poi != null) {
                viewHolder.seatCount.setVisibility(View.VISIBLE);
                // The plural string is used only for more than one seat. A count of 1 or 0 uses
                // the singular string.
                if (bookingModel.seat > 1) {
                    viewHolder.seatCount.setText(viewHolder.itemView.getContext().getString(R.string.tablemap_booking_seats_number, bookingModel.seat));
                } else {
                    viewHolder.seatCount.setText(viewHolder.itemView.getContext().getString(R.string.tablemap_booking_seat_number, bookingModel.seat));
                }
            }

        } else {
            // With no poi both views become INVISIBLE rather than GONE, so the row's layout does
            // not shift.
            viewHolder.poiName.setVisibility(View.INVISIBLE);
            viewHolder.seatCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A long press is offered only when the booking can be edited or cancelled. Otherwise any
     * listener left from an earlier booking is removed.
     */
    private void setOnLongClickListener(BookingViewHolder viewHolder) {
        if (bookingModel.isEditable || bookingModel.isCancellable) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongClickListener != null) {
                        // The booking is put in the pressed view's tag just before forwarding,
                        // because the listener receives only the view.
                        v.setTag(bookingModel);
                        onLongClickListener.onLongClick(v);
                    }
                    // Returning true even with no listener consumes the long press, so it is not
                    // also followed by a click.
                    return true;
                }
            });
        } else {
            viewHolder.itemView.setOnLongClickListener(null);
        }
    }

    /**
     * A new listener is set on every bind, capturing this item's booking so a tap reports the
     * booking currently shown.
     */
    private void setOnItemClickListener(BookingViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(bookingModel);
                }
            }
        });
    }

    public class BookingViewHolder extends NorviTixRecyclerViewHolder {

        private final TextView date;
        private final TextView month;
        private final ImageView retentionLine;
        private final TextView retentionOffer;
        private TextView week;
        private TextView poiName;
        private TextView time;
        private TextView seatCount;
        private TextView bookingStatus;
        private View uploadPhotoLayout;
        private View writeReviewLayout;
        private ImageView statusIcon;
        private RatingBar ratingBar;
        private TextView rateDesc;
        private View separateLine;
        /**
         * Context of the item view, kept so that bind code can resolve strings and colours.
         */
        private Context context;

        public BookingViewHolder(View view) {
            super(view);
            month = (TextView) view.findViewById(R.id.month);
            date = (TextView) view.findViewById(R.id.date);
            week = (TextView) view.findViewById(R.id.week);
            poiName = (TextView) view.findViewById(R.id.poiName);
            time = (TextView) view.findViewById(R.id.time);
            seatCount = (TextView) view.findViewById(R.id.seatCount);
            bookingStatus = (TextView) view.findViewById(R.id.bookingStatus);
            uploadPhotoLayout = view.findViewById(R.id.uploadPhotoLayout);
            writeReviewLayout = view.findViewById(R.id.writeReviewLayout);
            statusIcon = (ImageView) view.findViewById(R.id.statusIcon);
            separateLine = view.findViewById(R.id.separateLine);
            ratingBar = (RatingBar) view.findViewById(R.id.booking_rating_bar);
            rateDesc = (TextView) view.findViewById(R.id.ratingDesc);
            context = view.getContext();
            retentionOffer = view.findViewById(R.id.retentionOffer);
            retentionLine = view.findViewById(R.id.retentionLine);
        }

        /**
         * Each visibility helper switches a group of views that must appear or disappear together.
         */
        void setStatusLayoutVisibility(int vis) {
            bookingStatus.setVisibility(vis);
            statusIcon.setVisibility(vis);
        }

        void setShareLayoutVisibility(int vis) {
            uploadPhotoLayout.setVisibility(vis);
            writeReviewLayout.setVisibility(vis);
        }

        void setRatingLayoutVisibility(int vis) {
            rateDesc.setVisibility(vis);
            separateLine.setVisibility(vis);
            ratingBar.setVisibility(vis);
        }

        void setRetentionLayoutVisiblity(int vis) {
            retentionLine.setVisibility(vis);
            retentionOffer.setVisibility(vis);
        }

        /**
         * Clears every listener installed during bind so a recycled row cannot trigger actions for
         * its previous booking.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
            uploadPhotoLayout.setOnClickListener(null);
            writeReviewLayout.setOnClickListener(null);
            ratingBar.setOnTouchListener(null);
        }
    }
}
