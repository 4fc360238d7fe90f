/*
 * Draws one row of a status timeline: a time, a status text, an indicator image and a vertical
 * connector line. Six values fixed at construction drive every bind; nothing changes them
 * afterwards. isCurrent picks which indicator drawable is shown. The three line flags decide
 * whether the connector appears, where it starts and whether it runs the full row height or only a
 * short stub. Because each bind assigns every one of these properties, a holder reused from
 * another row never keeps stale margins or images.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.CommonUtils;

public class StatusHistoryItem extends NorviTixRecyclerViewItem<StatusHistoryItem.ItemHolder> {
    private boolean isCurrent;
    private String time;
    private String status;
    private boolean setTopMargin;
    private boolean setBottomMargin;
    private boolean isShowLine;

    public StatusHistoryItem(String time, String status, boolean isCurrent, boolean setTopMargin, boolean setBottomMargin, boolean isShowLine) {
        this.time = time;
        this.status = status;
        this.isCurrent = isCurrent;
        this.setTopMargin = setTopMargin;
        this.setBottomMargin = setBottomMargin;
        this.isShowLine = isShowLine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_status_history;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {

        // The line's RelativeLayout params are edited in place. A top margin of 7dp pushes the
        // line's start down, and setBottomMargin swaps the full-height line for a 7dp stub. A row
        // with both flags set therefore draws a 7dp segment offset 7dp from the top. Without
        // either flag, the line spans the whole row from its top edge.
        if (isShowLine) {
            if (setTopMargin) {
                ((RelativeLayout.LayoutParams)holder.line.getLayoutParams()).topMargin = (int) CommonUtils.dpToPx(holder.itemView.getContext(), 7);
            } else {
                ((RelativeLayout.LayoutParams)holder.line.getLayoutParams()).topMargin = 0;
            }
            if (setBottomMargin) {
                ((RelativeLayout.LayoutParams)holder.line.getLayoutParams()).height = (int) CommonUtils.dpToPx(holder.itemView.getContext(), 7);
            } else {
                ((RelativeLayout.LayoutParams)holder.line.getLayoutParams()).height = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

            holder.line.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the line's space reserved, so views positioned
            // relative to it stay put.
            holder.line.setVisibility(View.INVISIBLE);
        }

        // The current step gets a distinct indicator drawable; every other row gets the default
        // one.
        if (isCurrent) {
            holder.indicator.setImageResource(R.drawable.indicator_image_087b);
        } else {
            holder.indicator.setImageResource(R.drawable.indicator_image_087a);
        }
        holder.time.setText(time);
        holder.status.setText(status);
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        private TextView time;
        private TextView status;
        private ImageView indicator;
        private View line;

        public ItemHolder(View v) {
            super(v);
            time = (TextView) v.findViewById(R.id.time);
            status = (TextView) v.findViewById(R.id.status);
            indicator = (ImageView) v.findViewById(R.id.indicator);
            line = (View) v.findViewById(R.id.line);
        }

        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
