package com.norvitix.android.ui.activity.offers.voucher;

import android.view.View;

class VoucherEditCartFragment$3 implements View.OnClickListener {
    final VoucherEditCartFragment voucherFragment;

    VoucherEditCartFragment$3(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void onClick(View view) {
        VoucherEditCartFragment.access$8700(this.voucherFragment).setText("");
    }
}
