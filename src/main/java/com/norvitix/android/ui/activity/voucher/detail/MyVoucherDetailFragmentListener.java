/*
 * Handles a Boolean callback for a MyVoucherDetailFragment: 30 ms later it asks the hosting
 * MyVoucherDetailActivity to refresh its head fragment. When the flag is true it also calls
 * dispatch on MyVoucherDetailFragment with that fragment.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import unnamed.ImageLoadingTimeControllerListener;

public class MyVoucherDetailFragmentListener implements ImageLoadingTimeControllerListener {
    final MyVoucherDetailFragment fragment;

    MyVoucherDetailFragmentListener(MyVoucherDetailFragment detailFragment) {
        fragment = detailFragment;
    }

    @Override
    public void onCallback(Object obj) {
        handleCallback((Boolean) obj);
    }

    public void handleCallback(Boolean isOutletCheckinOfferEnabled) {

        // Refresh the head fragment shortly afterwards
        MyVoucherDetailFragment.access$8600(fragment).postDelayed(
                () -> {
                    // The fragment can detach during the 30 ms delay, so a null activity skips the
                    // refresh. The cast assumes the host is MyVoucherDetailActivity.
                    MyVoucherDetailActivity activity = (MyVoucherDetailActivity) fragment.getActivity();
                    if (activity != null) {
                        activity.refreshHeadFragment();
                    }
                }, 30
        );

        if (isOutletCheckinOfferEnabled) {
            MyVoucherDetailFragment.dispatch(new Object[]{fragment}, -11711227, 11711234, (int)System.currentTimeMillis());
        }

    }
}
