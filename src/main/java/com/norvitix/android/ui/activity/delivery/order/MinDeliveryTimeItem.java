/*
 * Shows one list row with a delivery time. When that time is zero or more, the row adds the
 * minimum order amount formatted for the region, joined by " / ". A negative time shows only the
 * time text. The click listener is attached on bind and detached when the holder is recycled.
 */
package com.norvitix.android.ui.activity.delivery.order;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.FormatUtils;

public class MinDeliveryTimeItem extends NorviTixRecyclerViewItem<MinDeliveryTimeItem.ItemHolder> {
    private View.OnClickListener mListener;

    /**
     * Formatted into the delivery time string; its sign decides whether the minimum amount is
     * appended.
     */
    private int itemTime;
    /**
     * Formatted with the region id through FormatUtils for the minimum text, and ignored when
     * itemTime is negative.
     */
    private int itemAmount;
    private int mRegionId;

    public MinDeliveryTimeItem(View.OnClickListener mListener, int regionId, int itemTime, int itemAmount) {
        this.mListener = mListener;
        this.mRegionId = regionId;
        this.itemTime = itemTime;
        this.itemAmount = itemAmount;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(ItemHolder itemHolder) {
        if (itemTime >= 0) {
            String deliveryMinimum = String.format(itemHolder.itemView.getContext().getString(R.string.delivery_SR2_delivery_min), FormatUtils.formatSignedLabel(itemHolder.itemView.getContext(), itemAmount, mRegionId, false));
            itemHolder.itemTime.setText(String.format(itemHolder.itemView.getContext().getString(R.string.delivery_SR2_delivery_time), itemTime) + " / " + deliveryMinimum);
        } else {
            itemHolder.itemTime.setText(String.format(itemHolder.itemView.getContext().getString(R.string.delivery_SR2_delivery_time), itemTime));
        }
        itemHolder.itemView.setOnClickListener(mListener);
    }

    @Override
    protected ItemHolder onCreateViewHolder(View itemView) {
        return new ItemHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_delivery_time;
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        private TextView itemTime;

        public ItemHolder(View itemView) {
            super(itemView);
            itemTime = (TextView) itemView.findViewById(R.id.item_time);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clears the listener so a recycled holder does not keep this item's click handler
            // until it is bound again.
            itemView.setOnClickListener(null);
        }
    }
}
