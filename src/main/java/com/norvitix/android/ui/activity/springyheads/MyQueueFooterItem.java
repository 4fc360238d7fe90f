package com.norvitix.android.ui.activity.springyheads;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.BaseViewHolder;

/**
 * Footer row under the queue list. Each time it is bound, it shows the current time and the
 * polling interval from the region config. Because the activity re-adds this item and notifies the
 * adapter after each reload, the shown time tracks the latest refresh.
 */
public class MyQueueFooterItem extends NorviTixRecyclerViewItem<MyQueueFooterItem.MyQueueFooterViewHolder> {

    @Override
    protected MyQueueFooterViewHolder onCreateViewHolder(View itemView) {
        return new MyQueueFooterViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final MyQueueFooterViewHolder viewHolder) {
        // The interval is in seconds as configured, or 0 when the region or its config is missing.
        int interval = RegionManager.getInstance(viewHolder.itemView.getContext()).getCountryModel(0) != null && RegionManager.getInstance(viewHolder.itemView.getContext()).getCountryModel(0).eats365Config != null ?RegionManager.getInstance(viewHolder.itemView.getContext()).getCountryModel(0).eats365Config.queuingStatusPollingIntervalInSecond : 0;

        // The time is formatted as HH:mm:ss in the device's default time zone when the row is
        // bound.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String date = dateFormat.format(new Date());
        String textView = viewHolder.itemView.getContext().getString(R.string.my_queue_last_updated, date, interval);
        viewHolder.status.setText(textView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr1_list_queue_footer_row;
    }

    public static class MyQueueFooterViewHolder extends NorviTixRecyclerViewHolder {

        public TextView status;

        public MyQueueFooterViewHolder(View itemView) {
            super(itemView);

            status = (TextView)itemView.findViewById(R.id.status);
        }

        @Override
        public void onViewRecycled() {
            // Clears any click listener on the row before the holder is reused.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
