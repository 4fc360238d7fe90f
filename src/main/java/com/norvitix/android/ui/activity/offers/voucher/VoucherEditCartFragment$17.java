package com.norvitix.android.ui.activity.offers.voucher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norvitix.android.R;

class VoucherEditCartFragment$17 implements TextWatcher {
    final VoucherEditCartFragment voucherFragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    VoucherEditCartFragment$17(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        VoucherEditCartFragment.access$12700(this.voucherFragment).setErrorEnabled(false);
        VoucherEditCartFragment.access$12700(this.voucherFragment).setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() <= 0 || !VoucherEditCartFragment.access$13100(this.voucherFragment).isFocused()) {
            ((View) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -682920447, 682920464, (int) System.currentTimeMillis())).findViewById(R.id.user_name_delete).setVisibility(8);
        } else {
            VoucherEditCartFragment.access$11000(this.voucherFragment).findViewById(R.id.user_name_delete).setVisibility(0);
        }
    }
}
