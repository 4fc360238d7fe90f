/*
 * Scroll listener for the voucher detail list that shows or hides the view returned by
 * access$8700, depending on whether the first visible row is a VoucherOrderItem. It then keeps the
 * last adapter row as a single spacer sized to match. All work runs only while both status objects
 * from access$9200 and access$9800 exist and their statuses match. Every scroll event first
 * removes a trailing SpaceItem and then appends a fresh one, so spacers are replaced rather than
 * piled up.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;

import unnamed.VoucherOrderItem;
import unnamed.SpaceItem;

class MyVoucherDetailFragmentScrollListener extends RecyclerView.OnScrollListener {
    final MyVoucherDetailFragment fragment;

    MyVoucherDetailFragmentScrollListener(MyVoucherDetailFragment detailFragment) {
        super();
        fragment = detailFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // && binds tighter than ||, so this passes when access$9200's status is ACTIVE,
        // NOT_STARTED or PAYMENTPENDING. It also passes when that status is ACTIVE_AND_REDEEMED
        // and access$9800's status is ACTIVE or ACTIVE_AND_SHOW_QUOTA. For example,
        // ACTIVE_AND_REDEEMED with a NOT_STARTED access$9800 status skips the listener entirely.
        if(com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9200(fragment) != null && com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9800(fragment) != null && (com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9200(fragment).currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() || com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9200(fragment).currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_NOT_STARTED.value() || com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9200(fragment).currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value() && (com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9800(fragment).currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() || com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9800(fragment).currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) || com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9200(fragment).currentStatus == OfferCurrentStatusEnum.COUPON_PAYMENTPENDING.value())) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Other layout managers have no first-visible-position lookup here, so the listener
            // does nothing for them.
            if(layoutManager instanceof LinearLayoutManager) {
                int visibleItem = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();

                // findFirstVisibleItemPosition returns -1 when nothing is visible, so the range
                // check guards the list lookup. The view is hidden only while the VoucherOrderItem header is the
                // first visible row.
                if((visibleItem >= 0 && visibleItem < com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9000(fragment).getAdapterItemsSize()) && (com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9000(fragment).getAdapterItems().get(visibleItem) instanceof VoucherOrderItem)){
                    com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$8700(fragment).setVisibility(View.GONE);
                }else{
                    com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$8700(fragment).setVisibility(View.VISIBLE);
                }

                // Only one trailing spacer is removed per event; it is re-added below according to
                // the view's new visibility.
                if(com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9000(fragment).getItem(com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9000(fragment).getItemCount() - 1) instanceof SpaceItem){
                    com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9000(fragment).removeItem(com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9000(fragment).getItemCount() - 1);
                }

                // Append bottom spacing that matches the view's visibility
                if(com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$8700(fragment).getVisibility() == View.VISIBLE) {
                    // A visible view gets 76 of bottom space. A hidden view gets 40 only when the
                    // dispatch call returns true, and otherwise no spacer at all.
                    com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9000(fragment).addItem(new SpaceItem(76, true));
                }else{
                    if(((Boolean)com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.dispatch(new Object[]{fragment}, -2010960651, 2010960654, (int)System.currentTimeMillis())).booleanValue()) {
                        com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailFragment.access$9000(fragment).addItem(new SpaceItem(40, true));
                    }
                }
            }
        }
    }
}
