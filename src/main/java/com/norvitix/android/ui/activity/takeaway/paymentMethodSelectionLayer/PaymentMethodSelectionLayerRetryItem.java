/*
 * Shows a retry row in the payment method selection list. The click listener given to the item is
 * attached to the row's retry view when its holder is built, and binding changes nothing after
 * that.
 */
package com.norvitix.android.ui.activity.takeaway.paymentMethodSelectionLayer;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class PaymentMethodSelectionLayerRetryItem extends NorviTixRecyclerViewItem<PaymentMethodSelectionLayerRetryItem.PaymentMethodSelectionLayerViewHolder> {
    private final View.OnClickListener mOnClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.payment_method_selection_layer_retry_item;
    }

    /**
     * Package-private. The listener is stored and handed to every holder this item creates, so all
     * of those holders share the same click handler.
     */
    PaymentMethodSelectionLayerRetryItem(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected PaymentMethodSelectionLayerViewHolder onCreateViewHolder(View view) {
        return new PaymentMethodSelectionLayerViewHolder(view, this.mOnClickListener);
    }

    /**
     * Empty on purpose: the only behaviour, the retry click, is already wired in the holder
     * constructor.
     */
    @Override
    protected void onBindViewHolder(PaymentMethodSelectionLayerViewHolder viewHolder) {
    }

    static class PaymentMethodSelectionLayerViewHolder extends NorviTixRecyclerViewHolder {
        private final View mRetry;

        PaymentMethodSelectionLayerViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            this.mRetry = view.findViewById(R.id.retry);
            this.mRetry.setOnClickListener(onClickListener);
        }

    }
}
