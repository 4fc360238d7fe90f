package com.norvitix.android.ui.activity.offers.voucher;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvitix.android.R;

class VoucherEditCartFragment$19 implements TextWatcher {
    final VoucherEditCartFragment voucherFragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    VoucherEditCartFragment$19(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        VoucherEditCartFragment.access$13200(this.voucherFragment).setErrorEnabled(false);
        VoucherEditCartFragment.access$13200(this.voucherFragment).setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() <= 0 || !VoucherEditCartFragment.access$8700(this.voucherFragment).isFocused()) {
            VoucherEditCartFragment.access$11200(this.voucherFragment).findViewById(R.id.email_delete).setVisibility(8);
        } else {
            VoucherEditCartFragment.access$11100(this.voucherFragment).findViewById(R.id.email_delete).setVisibility(0);
        }
    }
}
