/*
 * Shows the fixed "add" row of the payment method list: a layout with no per-row data, whose only
 * behaviour is the click listener given to the constructor.
 */
package com.norvitix.android.ui.activity.takeaway.paymentMethodSelectionLayer;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class PaymentMethodSelectionLayerAddItem extends NorviTixRecyclerViewItem<PaymentMethodSelectionLayerAddItem.PaymentMethodSelectionLayerViewHolder> {

    private final View.OnClickListener mOnClickListener;

    PaymentMethodSelectionLayerAddItem(final View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.payment_method_selection_layer_add_item;
    }

    @Override
    protected PaymentMethodSelectionLayerViewHolder onCreateViewHolder(final View itemView) {
        // The listener is attached once, when the holder is created, rather than on each bind, so
        // onBindViewHolder has nothing to do.
        return new PaymentMethodSelectionLayerViewHolder(itemView, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(final PaymentMethodSelectionLayerViewHolder holder) {

    }

    static class PaymentMethodSelectionLayerViewHolder extends NorviTixRecyclerViewHolder {

        PaymentMethodSelectionLayerViewHolder(final View itemView, final View.OnClickListener onClickListener) {
            super(itemView);
            // Every holder this item creates gets the same listener instance.
            itemView.setOnClickListener(onClickListener);
        }
    }
}
