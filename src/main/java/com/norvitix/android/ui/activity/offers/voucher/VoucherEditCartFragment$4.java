package com.norvitix.android.ui.activity.offers.voucher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class VoucherEditCartFragment$4 implements TextWatcher {
    final VoucherEditCartFragment voucherFragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    VoucherEditCartFragment$4(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((TextView) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -1306584220, 1306584228, (int) System.currentTimeMillis())).setText(VoucherEditCartFragment.access$11700(this.voucherFragment).getText().toString().length() + "/100");
    }
}
