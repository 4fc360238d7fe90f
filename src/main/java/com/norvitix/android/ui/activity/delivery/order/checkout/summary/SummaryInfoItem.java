/*
 * Shows one row of an order summary: the main text, an optional secondary line with a middle
 * divider, an edit marker when the row is clickable, and a bottom divider that is hidden on the
 * last row. The constructors and setters only change fields. The views reflect those changes only
 * when the row is bound again.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.summary;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class SummaryInfoItem extends NorviTixRecyclerViewItem<SummaryInfoItem.ItemHolder> {
    private String info;
    private String additionalInfo;
    private boolean isLastItem;
    private View.OnClickListener onClickListener;

    /**
     * A plain row with no secondary text and no listener, so it is not clickable, and it still
     * shows the bottom divider.
     */
    public SummaryInfoItem(String info) {
        this(info, null, null, false);
    }

    /**
     * Same as the one-argument form, but the caller decides whether the bottom divider is dropped.
     */
    public SummaryInfoItem(String info, boolean isLastItem) {
        this(info, null, null, isLastItem);
    }

    public SummaryInfoItem(String info, String additionalInfo, View.OnClickListener onClickListener, boolean isLastItem) {
        this.info = info;
        this.additionalInfo = additionalInfo;
        this.onClickListener = onClickListener;
        this.isLastItem = isLastItem;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Changes only the stored value; the list must rebind the row before the new text appears.
     */
    public void setInfo(String info) {
        this.info = info;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_summary_info;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemHolder itemHolder) {
        if (itemHolder != null) {
            if (itemHolder.info != null) {
                itemHolder.info.setText(info);
            }

            if (itemHolder.additionalInfo != null) {
                // A null or empty additionalInfo hides both the secondary text and the middle
                // divider. The two views are always toggled together.
                if (!StringUtils.isEmpty(additionalInfo)) {
                    itemHolder.additionalInfo.setText(additionalInfo);
                    itemHolder.additionalInfo.setVisibility(View.VISIBLE);
                    itemHolder.separateLineMiddle.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.additionalInfo.setVisibility(View.GONE);
                    itemHolder.separateLineMiddle.setVisibility(View.GONE);
                }
            }

            // Without a listener, the edit marker is INVISIBLE rather than GONE, so the layout
            // keeps its space. The row's click listener is not cleared here; onViewRecycled clears
            // it.
            if (onClickListener != null) {
                itemHolder.itemView.setOnClickListener(onClickListener);
                itemHolder.edit.setVisibility(View.VISIBLE);
            } else {
                itemHolder.edit.setVisibility(View.INVISIBLE);
            }

            // Only the row flagged as last drops the bottom divider, so the list ends without a
            // trailing line.
            if (isLastItem) {
                itemHolder.separateLineBottom.setVisibility(View.GONE);
            } else {
                itemHolder.separateLineBottom.setVisibility(View.VISIBLE);
            }

        }
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        public TextView info;
        public TextView additionalInfo;
        public TextView edit;
        public View separateLineMiddle;
        public View separateLineBottom;

        public ItemHolder(View itemView) {
            super(itemView);
            info = (TextView) itemView.findViewById(R.id.info);
            additionalInfo = (TextView) itemView.findViewById(R.id.additionalInfo);
            edit = (TextView) itemView.findViewById(R.id.edit);
            separateLineMiddle = itemView.findViewById(R.id.separateLineMiddle);
            separateLineBottom = itemView.findViewById(R.id.separateLineBottom);
        }

        @Override
        public void onViewRecycled() {
            // Drops the row click listener so a reused holder does not fire this item's handler.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
