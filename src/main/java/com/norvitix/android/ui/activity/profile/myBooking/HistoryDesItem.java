/*
 * Recycler item showing one explanatory line in the booking history. The line is the miles alert
 * only when both flags are true. Every other combination shows the points alert.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class HistoryDesItem extends NorviTixRecyclerViewItem<HistoryDesItem.DesItemHolder> {

    private boolean isAML;
    private boolean isAmlEnabled;

    public HistoryDesItem(boolean isAML, boolean isAmlEnabled) {
        super();
        this.isAML = isAML;
        this.isAmlEnabled = isAmlEnabled;
    }

    @Override
    protected DesItemHolder onCreateViewHolder(View view) {
        return new DesItemHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_history_des;
    }

    @Override
    protected void onBindViewHolder(DesItemHolder holder) {
        // For example, isAML true with isAmlEnabled false falls to the points alert.
        holder.desTv.setText(isAML && isAmlEnabled ? holder.itemView.getContext().getString(R.string.my_booking_miles_alert) : holder.itemView.getContext().getString(R.string.my_booking_points_alert));
    }

    public class DesItemHolder extends NorviTixRecyclerViewHolder {
        public TextView desTv;

        public DesItemHolder(View view) {
            super(view);
            desTv = (TextView) view.findViewById(R.id.attended_des_tv);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }
}
