/*
 * Shows a single row that runs the click listener given at construction when tapped anywhere.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class TakeAwayClearBasketItem extends NorviTixRecyclerViewItem<TakeAwayClearBasketItem.ClearBasketViewHolder> {
    private View.OnClickListener onClickListener;

    public TakeAwayClearBasketItem(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_clear_basket_item;
    }

    @Override
    protected ClearBasketViewHolder onCreateViewHolder(View view) {
        return new ClearBasketViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ClearBasketViewHolder holder) {
        // The listener is bound on the row's root view rather than a child, and set again on each
        // bind so a recycled holder runs this item's listener.
        holder.itemView.setOnClickListener(onClickListener);
    }

    public static class ClearBasketViewHolder extends NorviTixRecyclerViewHolder {

        /**
         * Only passes the view to the base holder, since the row looks up no child views.
         */
        public ClearBasketViewHolder(View itemView) {
            super(itemView);
        }

    }
}
