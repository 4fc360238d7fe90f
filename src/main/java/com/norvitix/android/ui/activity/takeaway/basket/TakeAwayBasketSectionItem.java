/*
 * Shows the basket section row and passes taps on its clear control to the listener given at
 * construction.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class TakeAwayBasketSectionItem extends NorviTixRecyclerViewItem<TakeAwayBasketSectionItem.ViewHolder> {

    private View.OnClickListener onClear;

    public TakeAwayBasketSectionItem(View.OnClickListener onClear) {
        this.onClear = onClear;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_basket_section;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // The listener is set again on every bind, so a recycled holder always calls this item's
        // onClear.
        holder.clear.setOnClickListener(onClear);
    }

    /**
     * This is an inner class, so each ViewHolder also holds a reference to the
     * TakeAwayBasketSectionItem that created it.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {

        TextView clear;

        public ViewHolder(View itemView) {
            super(itemView);
            this.clear = itemView.findViewById(R.id.vbasketSection_tvclear);
        }

    }

}
