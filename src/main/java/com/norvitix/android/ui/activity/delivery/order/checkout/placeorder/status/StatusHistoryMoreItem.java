/*
 * A toggle row that expands or collapses a status history. Each click flips isShowingMore and then
 * forwards the click to the supplied listener, which can read isShowingMore() to learn the new
 * state. The arrow drawable is chosen only during bind, so the icon changes only after the list
 * rebinds this item.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.status;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class StatusHistoryMoreItem extends NorviTixRecyclerViewItem<StatusHistoryMoreItem.ItemHolder> {
    private View.OnClickListener onClickListener;
    private boolean isShowingMore;

    public StatusHistoryMoreItem(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public boolean isShowingMore() {
        return isShowingMore;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_status_history_more;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {

        // The drawable goes on the end side only; the zeros leave the other three sides empty.
        if (isShowingMore) {
            holder.more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.delivery_offer_more_item_get_drawable, 0);
        } else {
            holder.more.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.card_item_get_drawable, 0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the callback runs, so the listener already sees the new
                // state.
                isShowingMore = !isShowingMore;

                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        private TextView more;

        public ItemHolder(View v) {
            super(v);
            more = (TextView) v.findViewById(R.id.more);
        }

        @Override
        public void onViewRecycled() {
            // Clears the anonymous click listener, which captures this item, when the holder is
            // recycled.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
