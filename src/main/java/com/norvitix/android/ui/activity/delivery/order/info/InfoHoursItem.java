/*
 * Renders the vendor's opening hours as one row holding a vertical list. Each day becomes an
 * inflated sub-row with the day name and its time ranges joined by line breaks.
 */
package com.norvitix.android.ui.activity.delivery.order.info;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorMetadataModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class InfoHoursItem extends NorviTixRecyclerViewItem<InfoHoursItem.ItemHolder> {
    private VendorMetadataModel.Metadata mItemData;

    public InfoHoursItem(VendorMetadataModel.Metadata data) {
        mItemData = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_order_hours;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        // Holders are reused, so old sub-rows are removed first; otherwise a rebind would stack a
        // second copy of the days.
        holder.hoursLinear.removeAllViews();
        if (mItemData != null) {
            // A null or empty list leaves the container empty.
            if (mItemData.opening_hours != null && mItemData.opening_hours.size() > 0) {
                for (int i = 0; i < mItemData.opening_hours.size(); i++) {
                    // The sub-row is inflated with no parent and then added to hoursLinear, so
                    // each day gets a fresh view on every bind.
                    View item = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.view_order_item_hours, null);
                    TextView day = (TextView) item.findViewById(R.id.order_info_hours_day);
                    TextView hours = (TextView) item.findViewById(R.id.order_info_hours);

                    VendorMetadataModel.OpeningHour openingHour = mItemData.opening_hours.get(i);
                    day.setText(openingHour.day);
                    // Each day must carry at least one time entry, since the first is read
                    // directly. Entries are joined in list order, so ["11:00-14:00",
                    // "17:00-22:00"] becomes "11:00-14:00\n17:00-22:00".
                    String strHours = openingHour.time.get(0);
                    if (openingHour.time.size() > 1) {
                        for (int k = 1; k < openingHour.time.size(); k++) {
                            strHours += "\n" + openingHour.time.get(k);
                        }
                    }
                    hours.setText(strHours);
                    holder.hoursLinear.addView(item);
                }

            }
        }
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        private TextView hoursNameTv;
        private LinearLayout hoursLinear;

        public ItemHolder(View itemView) {
            super(itemView);
            hoursNameTv = (TextView) itemView.findViewById(R.id.order_info_hours_title);
            hoursLinear = (LinearLayout) itemView.findViewById(R.id.order_info_hours_linear);
        }
    }
}
