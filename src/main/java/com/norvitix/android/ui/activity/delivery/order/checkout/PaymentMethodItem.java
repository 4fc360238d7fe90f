/*
 * Shows the chosen payment method as a titled row with a leading icon and an optional change
 * control. onBindViewHolder keeps the holder and replays setPayment, so a later setPayment call
 * rewrites the bound row in place. Before any bind, setPayment only stores the model.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;

import unnamed.FormatUtils;
import unnamed.StringUtils;

public class PaymentMethodItem extends NorviTixRecyclerViewItem<PaymentMethodItem.ItemHolder> {

    /**
     * The last holder bound. While it is null, setPayment only stores the value.
     */
    private ItemHolder viewHolder;
    private VendorDetailModel.Payment payment;
    private View.OnClickListener onClickListener;
    private int regionId;

    public PaymentMethodItem(VendorDetailModel.Payment payment, int regionId) {
        this(payment, regionId, null);
    }

    public PaymentMethodItem(VendorDetailModel.Payment payment, int regionId, View.OnClickListener onClickListener) {
        this.payment = payment;
        this.regionId = regionId;
        this.onClickListener = onClickListener;
    }

    public void setPayment(VendorDetailModel.Payment payment) {
        this.payment = payment;
        if (viewHolder != null && viewHolder.title != null) {
            // Any id outside the three cases leaves the text empty and resId at 0, and passing 0
            // to setCompoundDrawablesWithIntrinsicBounds shows no icon.
            int resId = 0;
            StringBuilder builder = new StringBuilder();
            switch (payment.id) {
                // cash on delivery
                case 1:
                    builder.append(viewHolder.title.getContext().getString(R.string.delivery_CheckOut_payment_cod));
                    // For cash, the change_for value of the order manager's place-order request is
                    // read as a float and appended after a space in the region's money format. For
                    // example, "50" yields the cash label, a space, then 50 formatted for
                    // regionId. An empty value adds nothing.
                    if(!StringUtils.isEmpty(OrderManager.getInstance().getPlaceOrderRequestModel().change_for)){
                        builder.append(" ").append(FormatUtils.formatSignedLabel(viewHolder.title.getContext(),Float.parseFloat(OrderManager.getInstance().getPlaceOrderRequestModel().change_for),regionId,false));
                    }
                    resId = R.drawable.res_id_0673;
                    break;
                // online payment
                case 5:
                    builder.append(viewHolder.title.getContext().getString(R.string.delivery_Order_payment_online));
                    resId = R.drawable.res_id_0672;
                    break;
                // PayPal
                case 3:
                    builder.append(viewHolder.title.getContext().getString(R.string.delivery_Order_payment_paypal));
                    resId = R.drawable.res_id_0674;
                    break;
            }
            viewHolder.title.setText(builder.toString());
            viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_payment_method;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(ItemHolder viewHolder) {
        // The holder is stored before setPayment runs, because setPayment writes to the row only
        // through this field.
        this.viewHolder = viewHolder;
        setPayment(payment);
        // Without a listener no click handler is set and the change view is hidden. With one, the
        // change view is shown.
        if (this.onClickListener != null) {
            viewHolder.itemView.setOnClickListener(this.onClickListener);
            if (viewHolder.change != null) {
                viewHolder.change.setVisibility(View.VISIBLE);
            }
        } else if (viewHolder.change != null) {
            viewHolder.change.setVisibility(View.GONE);
        }
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        private TextView title;
        private TextView change;

        public ItemHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(com.facebook.R.id.title);
            this.change = (TextView) itemView.findViewById(R.id.tv_change);
        }

        /**
         * Clearing the click listener matters because bind sets one only when a listener exists.
         * Without this, a recycled row could keep the previous item's handler.
         */
        @Override
        public void onViewRecycled() {
            if (itemView != null) {
                itemView.setOnClickListener(null);
            }
            super.onViewRecycled();
        }
    }

}
