/*
 * Renders one list row showing the vendor's delivery fee and minimum order. Each is a localized
 * template with its value in bold. The fee text depends on delivery_fee_type, and money amounts
 * are formatted through FormatUtils for the region id given at construction.
 */
package com.norvitix.android.ui.activity.delivery.order.info;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.FormatUtils;

public class FeeItem extends NorviTixRecyclerViewItem<FeeItem.ItemHolder> {
    private VendorDetailModel.Data mItemData;
    private int mRegionId;

    public FeeItem(int regionId, VendorDetailModel.Data data) {
        mItemData = data;
        mRegionId = regionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_order_info_item_fee;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        if (mItemData != null) {
            SpannableStringBuilder feeSb = new SpannableStringBuilder();
            String fee;
            // Type matching ignores case. "percentage" appends "%" to the raw fee, so a fee of 10
            // shows as "10%". "amount" formats the fee as money for the region. A null or any
            // other type shows "0".
            if (mItemData.delivery_fee_type != null && mItemData.delivery_fee_type.equalsIgnoreCase("percentage")) {
                fee = String.valueOf(mItemData.minimum_delivery_fee) + "%";
            } else if (mItemData.delivery_fee_type != null && mItemData.delivery_fee_type.equalsIgnoreCase("amount")) {
                fee = FormatUtils.formatSignedLabel(holder.itemView.getContext(), mItemData.minimum_delivery_fee, mRegionId, false);
            } else {
                fee = "0";
            }
            feeSb.append(String.format(holder.itemView.getContext().getString(R.string.delivery_Order_delivery_fee), fee));
            // The bold span covers the last fee.length() characters, which is the fee when the
            // template ends with its placeholder.
            feeSb.setSpan(new StyleSpan(Typeface.BOLD), feeSb.length() - fee.length(), feeSb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.feeTv.setText(feeSb);

            // A minimum of zero still shows the line; only a negative value hides it.
            if (mItemData.minimum_order_amount >= 0) {
                SpannableStringBuilder minOrderSb = new SpannableStringBuilder();
                String minOrderAmount = FormatUtils.formatSignedLabel(holder.itemView.getContext(), mItemData.minimum_order_amount, mRegionId, false);
                minOrderSb.append(String.format(holder.itemView.getContext().getString(R.string.delivery_Order_delivery_min), minOrderAmount));
                minOrderSb.setSpan(new StyleSpan(Typeface.BOLD), minOrderSb.length() - minOrderAmount.length(), minOrderSb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.miniOrderTv.setText(minOrderSb);
                // Setting visibility in both branches matters because a recycled holder may still
                // carry the other state.
                holder.miniOrderTv.setVisibility(View.VISIBLE);
            } else {
                holder.miniOrderTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        return new ItemHolder(view);
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        private ImageView iconIv;
        private TextView feeTv;
        private TextView miniOrderTv;

        public ItemHolder(View itemView) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(R.id.order_info_item_icon_iv);
            feeTv = (TextView) itemView.findViewById(R.id.order_info_item_name_tv);
            miniOrderTv = (TextView) itemView.findViewById(R.id.order_info_item_minimum_tv);
        }
    }
}
