/*
 * Binds the records part of a voucher detail screen: a nested list of up to four status rows plus
 * a contact-us link. Each bind empties the nested adapter, then adds a row for orderInfo,
 * redeemedInfo, expiredInfo and refundedInfo in that order, skipping any that are null. The row
 * class for each is picked by quantity. The list is hidden when no row was added, and the item's
 * bottom margin depends on isShowBottomBtn.
 */
package com.norvitix.android.ui.activity.voucher.detail.item;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.CommonUtils;
import unnamed.RedeemRecordItem;

public class VoucherDetailRedeemedLayout extends NorviTixRecyclerViewItem<VoucherDetailRedeemedLayout.RedeemedViewHolder> {

    /**
     * Source of the four record fields, read only during binding.
     */
    private VoucherModel voucherModel;

    /**
     * Set on the contact-us view on each bind and removed in onViewRecycled.
     */
    private View.OnClickListener contactusClickListener;

    /**
     * True selects an 84 dp bottom margin for this item, false selects 16 dp.
     */
    private boolean isShowBottomBtn;

    public VoucherDetailRedeemedLayout(VoucherModel voucherModel, View.OnClickListener contactusClick, boolean isShowBottomBtn) {
        this.voucherModel = voucherModel;
        this.contactusClickListener = contactusClick;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_detail_redeemed_layout;
    }

    @Override
    protected RedeemedViewHolder onCreateViewHolder(View contentView) {
        return new RedeemedViewHolder(contentView);
    }

    @Override
    protected void onBindViewHolder(RedeemedViewHolder viewHolder) {
        Context context = viewHolder.itemView.getContext();
        // Emptying the adapter first keeps a rebind from stacking new rows on top of those from an
        // earlier voucher.
        viewHolder.mAdapter.clearAll();
        viewHolder.mAdapter.notifyDataSetChanged();
        if (voucherModel.orderInfo != null) {
            // A quantity above 0 selects RedeemRecordItem. Zero or negative selects
            // CommonRedeemedRecordItem. Both rows get the same label.
            if (voucherModel.orderInfo.quantity > 0) {
                viewHolder.mAdapter.add(new RedeemRecordItem(voucherModel.orderInfo, context.getString(R.string.voucher_ordered)));
            } else {
                viewHolder.mAdapter.add(new CommonRedeemedRecordItem(voucherModel.orderInfo, context.getString(R.string.voucher_ordered)));
            }
        }
        // Redeemed, expired and refunded follow the same quantity rule as ordered. With all four
        // present, the list holds four rows in this order.
        if (voucherModel.redeemedInfo != null) {
            if (voucherModel.redeemedInfo.quantity > 0) {
                viewHolder.mAdapter.add(new RedeemRecordItem(voucherModel.redeemedInfo, context.getString(R.string.voucher_redeemed)));
            } else {
                viewHolder.mAdapter.add(new CommonRedeemedRecordItem(voucherModel.redeemedInfo, context.getString(R.string.voucher_redeemed)));
            }
        }
        if (voucherModel.expiredInfo != null) {
            if (voucherModel.expiredInfo.quantity > 0) {
                viewHolder.mAdapter.add(new RedeemRecordItem(voucherModel.expiredInfo, context.getString(R.string.voucher_expired)));
            } else {
                viewHolder.mAdapter.add(new CommonRedeemedRecordItem(voucherModel.expiredInfo, context.getString(R.string.voucher_expired)));
            }
        }
        if (voucherModel.refundedInfo != null) {
            if (voucherModel.refundedInfo.quantity > 0) {
                viewHolder.mAdapter.add(new RedeemRecordItem(voucherModel.refundedInfo, context.getString(R.string.voucher_refunded)));
            } else {
                viewHolder.mAdapter.add(new CommonRedeemedRecordItem(voucherModel.refundedInfo, context.getString(R.string.voucher_refunded)));
            }
        }
        viewHolder.mAdapter.notifyDataSetChanged();
        // Checked after all adds, so the list is hidden only when all four records were null.
        if (viewHolder.mAdapter.getDataCount() == 0) {
            viewHolder.recyclerView.setVisibility(View.GONE);
        } else {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
        }
        viewHolder.contactUs.setOnClickListener(contactusClickListener);
        // The cast requires this item to sit inside a RecyclerView. The margin is written into the
        // existing params object, in pixels converted from dp by CommonUtils.dpToPx.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (isShowBottomBtn) {
            layoutParams.bottomMargin = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 84);
        } else {
            layoutParams.bottomMargin = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 16);
        }
    }

    /**
     * Creates the nested vertical list and its adapter once per holder, so each bind only swaps
     * the rows. It also finds the contact-us view.
     */
    public static class RedeemedViewHolder extends NorviTixRecyclerViewHolder {

        private final NorviTixRecyclerViewAdapter mAdapter;
        private final RecyclerView recyclerView;
        private final TextView contactUs;

        public RedeemedViewHolder(View contentView) {
            super(contentView);
            recyclerView = contentView.findViewById(R.id.voucher_list_redeemed_list);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(contentView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            mAdapter = new NorviTixRecyclerViewAdapter();
            recyclerView.setAdapter(mAdapter);
            contactUs = contentView.findViewById(R.id.voucher_redeemed_contact_us);
        }

        /**
         * Removes the contact-us listener on recycle. onBindViewHolder sets it again on the next
         * bind.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            contactUs.setOnClickListener(null);
        }

    }
}
