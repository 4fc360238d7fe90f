/*
 * Holds direct references to the views of one booking row in a recycler list. The views are looked
 * up by id once, when the holder is built through create, and the row's click handlers are cleared
 * when the holder is recycled.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class BookingViewHolder extends NorviTixRecyclerViewHolder {
    public final TextView month;

    public final TextView date;

    public final TextView week;

    public final TextView poiName;

    public final TextView time;

    public final TextView seatCount;

    public final TextView offer;

    public final TextView promoCode;

    public final TextView switcher;

    public final RelativeLayout layoutReminder;

    public final View editBookingLayout;

    public final View editBooking;

    public final View cancelBooking;

    public final View offerLayout;

    public final View separateLine;

    /**
     * Each lookup assumes the inflated layout contains that id. The time view is looked up in a
     * different resource class from the rest.
     */
    private BookingViewHolder(final View view) {
        super(view);

        month = view.findViewById(com.norvitix.android.R.id.month);
        date = view.findViewById(com.norvitix.android.R.id.date);
        week = view.findViewById(com.norvitix.android.R.id.week);
        poiName = view.findViewById(com.norvitix.android.R.id.poi_name);
        time = view.findViewById(com.lihang.R.id.time);
        seatCount = view.findViewById(com.norvitix.android.R.id.seat_count);
        offer = view.findViewById(com.norvitix.android.R.id.offer);
        promoCode = view.findViewById(com.norvitix.android.R.id.promo_code);
        switcher = view.findViewById(com.norvitix.android.R.id.switcher);
        layoutReminder = view.findViewById(com.norvitix.android.R.id.layout_reminder);
        editBookingLayout = view.findViewById(com.norvitix.android.R.id.edit_booking_layout);
        editBooking = view.findViewById(com.norvitix.android.R.id.edit_booking);
        cancelBooking = view.findViewById(com.norvitix.android.R.id.cancel_booking);
        offerLayout = view.findViewById(com.norvitix.android.R.id.offer_layout);
        separateLine = view.findViewById(com.norvitix.android.R.id.separate_line);
    }

    /**
     * The constructor is private, so this factory is the only way to build a holder.
     */
    public static BookingViewHolder create(final View view) {
        return new BookingViewHolder(view);
    }

    @Override
    public void onViewRecycled() {
        // Clearing the listeners on the reminder layout, the offer text and the switcher's parent
        // leaves a recycled row with no handler from its earlier binding. The switcher must sit
        // inside a LinearLayout, or the cast fails.
        super.onViewRecycled();
        layoutReminder.setOnClickListener(null);
        offer.setOnClickListener(null);
        ((LinearLayout)switcher.getParent()).setOnClickListener(null);
    }
}
