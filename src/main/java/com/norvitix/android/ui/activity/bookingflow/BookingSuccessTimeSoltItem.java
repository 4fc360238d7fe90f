/*
 * Binds the booking time row: the date, time slot and seat count from the BookingModel, plus edit
 * and cancel buttons that each appear only when the booking allows that action. The button
 * container is hidden when neither action is allowed, and the holder drops both click listeners
 * when recycled.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.DateTextFormatter;

public class BookingSuccessTimeSoltItem extends NorviTixRecyclerViewItem<BookingSuccessTimeSoltItem.TimeSoltViewHolder> {

    private BookingModel bookingModel;
    private View.OnClickListener editClickListener;
    private View.OnClickListener cancelClickListener;

    public BookingSuccessTimeSoltItem(BookingModel bookingModel, View.OnClickListener editClickListener, View.OnClickListener cancelClickListener) {
        this.bookingModel = bookingModel;
        this.editClickListener = editClickListener;
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_success_time_solt;
    }

    @Override
    protected TimeSoltViewHolder onCreateViewHolder(View view) {
        return new TimeSoltViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(TimeSoltViewHolder viewHolder) {

        Context context = viewHolder.itemView.getContext();

        // formatDateOrToday turns the booking date into display text with the view's context; the
        // time slot is shown as stored.
        viewHolder.date.setText(DateTextFormatter.formatDateOrToday(context, bookingModel.getBookingDate()));
        viewHolder.time.setText(bookingModel.getTimeSlot());
        // The seat count is converted to text explicitly, because setText with a bare int would be
        // read as a string resource id.
        viewHolder.seatCount.setText(String.valueOf(bookingModel.getSeat()));

        // Each button gets its listener only when it is shown; recycling clears both listeners
        // again.
        if (bookingModel.isEditable()) {
            viewHolder.edit.setVisibility(View.VISIBLE);
            viewHolder.edit.setOnClickListener(editClickListener);
        } else {
            viewHolder.edit.setVisibility(View.GONE);
        }
        if (bookingModel.isCancellable()) {
            viewHolder.cancel.setVisibility(View.VISIBLE);
            viewHolder.cancel.setOnClickListener(cancelClickListener);
        } else {
            viewHolder.cancel.setVisibility(View.GONE);
        }

        // The container is hidden only when both actions are unavailable, so a single allowed
        // action still shows the row.
        if (!bookingModel.isEditable() && !bookingModel.isCancellable()) {
            viewHolder.editBookingLayout.setVisibility(View.GONE);
        } else {
            viewHolder.editBookingLayout.setVisibility(View.VISIBLE);
        }
    }

    public static class TimeSoltViewHolder extends NorviTixRecyclerViewHolder {


        private final TextView date;
        private final TextView time;
        private final TextView seatCount;
        private final Button edit;
        private final Button cancel;
        private final View editBookingLayout;

        public TimeSoltViewHolder(View itemView) {
            super(itemView);
            this.date = (TextView) itemView.findViewById(R.id.date);
            this.time = (TextView) itemView.findViewById(com.facebook.R.id.time);
            this.seatCount = (TextView) itemView.findViewById(R.id.seat_count);
            this.edit = (Button) itemView.findViewById(R.id.edit);
            this.cancel = (Button) itemView.findViewById(R.id.cancel);
            this.editBookingLayout = itemView.findViewById(R.id.edit_booking_layout);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listeners here stops a reused holder from firing the previous booking's
            // edit or cancel handler.
            edit.setOnClickListener(null);
            cancel.setOnClickListener(null);

        }
    }
}
