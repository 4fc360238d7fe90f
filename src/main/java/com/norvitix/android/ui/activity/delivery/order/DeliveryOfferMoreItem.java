/*
 * Shows the toggle row under an offer list and reports taps to the listener. It reads "hide" with
 * one icon when isClicked is true and "more" with another icon when it is false. isClicked is set
 * only in the constructor, so the label changes only when a new item with the other value is
 * bound. The listener receives null because the row carries no data of its own.
 */
package com.norvitix.android.ui.activity.delivery.order;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class DeliveryOfferMoreItem extends NorviTixRecyclerViewItem<DeliveryOfferMoreItem.ItemHolder> {

    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        private TextView actionTv;

        public ItemHolder(View itemView) {
            super(itemView);
            actionTv = itemView.findViewById(R.id.actionTv);
        }
    }

    private ListItemClickListener mListener;
    private boolean isClicked;

    public DeliveryOfferMoreItem(ListItemClickListener listItemClickListener, boolean isClicked) {
        this.mListener = listItemClickListener;
        this.isClicked = isClicked;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        if (isClicked) {
            // The icon is placed to the right of the text, and passing null for the other three
            // sides removes any drawable there.
            holder.actionTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    holder.itemView.getContext().getResources().getDrawable(R.drawable.delivery_offer_more_item_get_drawable), null);

            holder.actionTv.setText(R.string.hide);
        } else {
            holder.actionTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    holder.itemView.getContext().getResources().getDrawable(R.drawable.card_item_get_drawable), null);

            holder.actionTv.setText(R.string.more);
        }

        // A fresh listener is set on every bind, replacing whatever a recycled view carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClicked(null);
                }
            }
        });
    }

    @Override
    protected ItemHolder onCreateViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_delivery_offer_more;
    }
}
