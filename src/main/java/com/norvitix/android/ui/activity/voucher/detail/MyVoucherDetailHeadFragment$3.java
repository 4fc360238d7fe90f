package com.norvitix.android.ui.activity.voucher.detail;

import android.view.View;

class MyVoucherDetailHeadFragment$3 implements View.OnClickListener {
    final MyVoucherDetailHeadFragment fragment;

    MyVoucherDetailHeadFragment$3(MyVoucherDetailHeadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) { fragment.shareVoucher(); }
}
