/*
 * Renders the payment-methods row. Each vendor payment type is checked against the ids the region
 * supports. Each type that passes reveals one of three fixed sub-rows in the layout. The region
 * ids come from the fragment's FoodpandaModel, and the vendor types come from
 * VendorDetailModel.Data.
 */
package com.norvitix.android.ui.activity.delivery.order.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;

public class InfoPaymentItem extends NorviTixRecyclerViewItem<InfoPaymentItem.ItemHolder> {
    private VendorDetailModel.Data mItemData;
    /**
     * This is the list for the whole region, passed to each Payment's isSupportedPayment; a vendor
     * method shows only if that check accepts it.
     */
    private ArrayList<Integer> supportPayIds;

    public InfoPaymentItem(VendorDetailModel.Data data, ArrayList<Integer> supportPayIds) {
        mItemData = data;
        this.supportPayIds = supportPayIds;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_order_info_item_payment;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        if (mItemData != null) {
            // When the list is null or empty, the whole payment list is hidden and the title is
            // left as it was.
            if (mItemData.payment_types != null && mItemData.payment_types.size() > 0) {
                holder.paymentTitleTv.setText(holder.itemView.getContext().getString(R.string.delivery_Order_payment_method));
                holder.paymentLinear.setVisibility(View.VISIBLE);
                // All three rows are hidden before the loop because holders are reused, and a row
                // shown for an earlier vendor must not stay visible.
                holder.cashLinear.setVisibility(View.GONE);
                holder.paypalLinear.setVisibility(View.GONE);
                holder.onlineLinear.setVisibility(View.GONE);
                // A duplicate id just sets the same row visible again. If no payment passes, the
                // title shows over an empty list.
                for (int i = 0; i < mItemData.payment_types.size(); i++) {
                    VendorDetailModel.Payment payment = mItemData.payment_types.get(i);
                    if (payment.isSupportedPayment(supportPayIds)) {
                        // Maps payment ids to fixed layout rows: 1 to cash, 3 to PayPal, 5 to
                        // online. The row view ids type_1, type_2 and type_3 are matched through
                        // this switch, not by their number. Any other id shows nothing. All rows
                        // are hidden before this loop, so only supported methods stay visible.
                        switch (payment.id) {
                            case 1:
                                holder.cashLinear.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                holder.paypalLinear.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                holder.onlineLinear.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            } else {
                holder.paymentLinear.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    /**
     * onBindViewHolder sets only the title text and the visibility of the rows, so the three label
     * views are only looked up here.
     */
    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        private TextView paymentTitleTv;
        private LinearLayout paymentLinear;
        private LinearLayout cashLinear;
        private LinearLayout paypalLinear;
        private LinearLayout onlineLinear;
        private TextView paymentCashTv;
        private TextView paymentPaypalTv;
        private TextView paymentOnlineTv;


        public ItemHolder(View itemView) {
            super(itemView);
            paymentTitleTv = (TextView) itemView.findViewById(R.id.order_info_item_payment_title);

            paymentLinear = (LinearLayout) itemView.findViewById(R.id.order_info_item_payment_list);
            cashLinear = (LinearLayout) itemView.findViewById(R.id.order_info_item_payment_type_1);
            paypalLinear = (LinearLayout) itemView.findViewById(R.id.order_info_item_payment_type_2);
            onlineLinear = (LinearLayout) itemView.findViewById(R.id.order_info_item_payment_type_3);

            paymentCashTv = (TextView) itemView.findViewById(R.id.order_info_item_payment_cash);
            paymentPaypalTv = (TextView) itemView.findViewById(R.id.order_info_item_payment_paypal);
            paymentOnlineTv = (TextView) itemView.findViewById(R.id.order_info_item_payment_online);


        }
    }
}
