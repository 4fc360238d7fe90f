/*
 * Builds the booking-success row holding two switches, one for notifications and one for
 * bookmarking the restaurant, and reports their states to the owning BookingFlowResultFrament.
 * Guest status decides visibility and the bookmark default. Current values are pushed on bind and
 * again on each toggle, so the fragment's flags track the switches. Listeners are removed when the
 * view is recycled.
 */
package com.norvitix.android.ui.activity.bookingflow;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class BookingResultInfoRootItem extends NorviTixRecyclerViewItem<BookingResultInfoRootItem.InfoResultInfoRootViewHolder> {
    public BookingFlowResultFrament flowResultFrament;
    public BookingModel bookingModel;

    public BookingResultInfoRootItem(BookingFlowResultFrament flowResultFrament, BookingModel bookingModel) {
        this.flowResultFrament = flowResultFrament;
        this.bookingModel = bookingModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_booking_info_success;
    }

    @Override
    protected InfoResultInfoRootViewHolder onCreateViewHolder(View view) {
        return new InfoResultInfoRootViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final InfoResultInfoRootViewHolder holder) {
        // Guests get no notification controls and the bookmark switch off. Members see both, with
        // bookmark on. The notification switch's checked state is not set here, so it comes from
        // the layout or from the view's earlier state.
        if (AuthStore.getIsGuest()) {
            holder.notificationSwitchLayout.setVisibility(View.GONE);
            holder.poiBookmarkSwitch.setChecked(false);
            holder.itemView.findViewById(R.id.guest_booking_notification_tv).setVisibility(View.GONE);
        } else {
            holder.notificationSwitchLayout.setVisibility(View.VISIBLE);
            holder.poiBookmarkSwitch.setChecked(true);
            holder.itemView.findViewById(R.id.guest_booking_notification_tv).setVisibility(View.VISIBLE);
        }

        // The states are set before listeners are attached, so no callback reports them. These two
        // calls push them explicitly, and the fragment gets values even if the user never touches
        // a switch.
        flowResultFrament.setOpenNotifycationSwitch(holder.notificationSwitch.isChecked());

        flowResultFrament.setOpenBookmarkPoiSwitch(holder.poiBookmarkSwitch.isChecked());

        holder.notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                flowResultFrament.setOpenNotifycationSwitch(b);
            }
        });

        holder.poiBookmarkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                flowResultFrament.setOpenBookmarkPoiSwitch(b);
            }
        });
    }

    public class InfoResultInfoRootViewHolder extends NorviTixRecyclerViewHolder {
        private final SwitchCompat notificationSwitch;
        private final SwitchCompat poiBookmarkSwitch;
        private final View notificationSwitchLayout;
        private final View separate;

        public InfoResultInfoRootViewHolder(View itemView) {
            super(itemView);
            notificationSwitch = (SwitchCompat) itemView.findViewById(R.id.notification_switch);
            poiBookmarkSwitch = (SwitchCompat) itemView.findViewById(R.id.bookmark_poi_set_switch);
            notificationSwitchLayout = itemView.findViewById(R.id.notification_switch_layout);
            separate = itemView.findViewById(R.id.notification_switch_layout_separate);
        }

        /**
         * Dropping listeners stops a reused view from reporting toggles to the fragment of the
         * item it used to show.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            notificationSwitch.setOnCheckedChangeListener(null);
            poiBookmarkSwitch.setOnCheckedChangeListener(null);
        }
    }
}
