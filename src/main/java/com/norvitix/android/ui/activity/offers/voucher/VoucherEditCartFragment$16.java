package com.norvitix.android.ui.activity.offers.voucher;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvitix.android.R;

class VoucherEditCartFragment$16 implements TextWatcher {
    final VoucherEditCartFragment voucherFragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    VoucherEditCartFragment$16(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        VoucherEditCartFragment.access$10900(this.voucherFragment).setVisibility(8);
        VoucherEditCartFragment.access$11300(this.voucherFragment).findViewById(R.id.separate).setVisibility(0);
        VoucherEditCartFragment.access$11400(this.voucherFragment).findViewById(R.id.phone_separate).setVisibility(0);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() <= 0 || !VoucherEditCartFragment.access$12400(this.voucherFragment).isFocused()) {
            VoucherEditCartFragment.access$11600(this.voucherFragment).findViewById(R.id.phone_delete).setVisibility(8);
        } else {
            VoucherEditCartFragment.access$11500(this.voucherFragment).findViewById(R.id.phone_delete).setVisibility(0);
        }
    }
}
