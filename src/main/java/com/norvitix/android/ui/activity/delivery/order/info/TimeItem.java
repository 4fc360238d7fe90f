/*
 * Renders the minimum delivery time row: a localized template filled with the time string, with
 * the time itself in bold.
 */
package com.norvitix.android.ui.activity.delivery.order.info;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class TimeItem extends NorviTixRecyclerViewItem<TimeItem.ItemHolder> {
    /**
     * The fragment fills this with String.valueOf of the vendor's minimum_delivery_time.
     */
    private String time;

    public TimeItem(String timeStr) {
        this.time = timeStr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_order_info_item_time;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        // An empty or null time leaves the holder's text unchanged.
        if (!StringUtils.isEmpty(this.time)) {
            SpannableStringBuilder feeSb = new SpannableStringBuilder();
            try {
                feeSb.append(String.format(holder.itemView.getContext().getString(R.string.delivery_Order_delivery_time_value), time));
                // The bold range starts at the first occurrence of time in the formatted text,
                // e.g. time "30" in "Delivery in 30 min" bolds "30".
                feeSb.setSpan(new StyleSpan(Typeface.BOLD), feeSb.toString().indexOf(time), feeSb.toString().indexOf(time) + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } catch (Exception e) {
                e.printStackTrace();
                feeSb.append(String.format(holder.itemView.getContext().getString(R.string.delivery_Order_delivery_time_value), 0));
            }

            holder.feeTv.setText(feeSb);
        }
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        private TextView feeTv;

        public ItemHolder(View itemView) {
            super(itemView);
            feeTv = (TextView) itemView.findViewById(R.id.order_info_item_name_tv);
        }
    }
}
