/*
 * List row with a fixed layout and no bound data. Binding only attaches the click listener given
 * at construction.
 */
package com.norvitix.android.ui.activity.offers;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * Displays a static item that forwards clicks to the given listener.
 */
public class VoucherAnyItem extends NorviTixRecyclerViewItem<VoucherAnyItem.AnyHolder> {
    private View.OnClickListener mListener;

    public VoucherAnyItem(final View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_any_item_layout;
    }

    @Override
    protected AnyHolder onCreateViewHolder(final View itemView) {
        return new AnyHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final AnyHolder holder) {
        // With a null listener the view keeps whatever click listener it already had.
        if (mListener != null) {
            holder.itemView.setOnClickListener(mListener);
        }
    }

    public class AnyHolder extends NorviTixRecyclerViewHolder {

        private AnyHolder(final View itemView) {
            super(itemView);
        }
    }
}
