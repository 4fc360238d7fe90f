/*
 * A recycler list row for the add-card entry: it names its layout, wraps the view in a holder that
 * adds nothing of its own, and on bind forwards taps on the whole row to the listener given at
 * construction.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class AddCreditCardViewItem extends NorviTixRecyclerViewItem<AddCreditCardViewItem.ViewHolder> {


    private View.OnClickListener mClickListener;

    public AddCreditCardViewItem(View.OnClickListener onClickListener) {
        mClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_credit_card_view;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // Set on each bind, so a recycled holder takes the current item's listener rather than the
        // one from the item it last showed.
        holder.itemView.setOnClickListener(mClickListener);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

    }
}
