/*
 * Single text row that shows a voucher description string given at construction. The holder looks
 * up the TextView once, and each bind sets its text.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class VoucherContentDescItem extends NorviTixRecyclerViewItem<VoucherContentDescItem.VoucherDescViewHolder>{

    private String voucherDesc;

    public VoucherContentDescItem(String voucherDesc) {
        this.voucherDesc = voucherDesc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_detail_desc_item;
    }

    @Override
    protected VoucherContentDescItem.VoucherDescViewHolder onCreateViewHolder(
            View itemView) {
        return new VoucherDescViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(VoucherContentDescItem.VoucherDescViewHolder holder) {
        // A null description shows as empty text.
        holder.voucherDesc.setText(voucherDesc);
    }

    public static class VoucherDescViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView voucherDesc;

        public VoucherDescViewHolder(View itemView) {
            super(itemView);
            // The layout must contain voucher_description, or bind fails on a null view.
            voucherDesc = itemView.findViewById(R.id.voucher_description);
        }
    }
}
