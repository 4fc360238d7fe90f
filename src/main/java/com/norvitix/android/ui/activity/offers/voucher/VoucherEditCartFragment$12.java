package com.norvitix.android.ui.activity.offers.voucher;

import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

class VoucherEditCartFragment$12 implements NumberPicker.OnInterceptListener {
    final VoucherEditCartFragment voucherFragment;

    VoucherEditCartFragment$12(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public boolean onAddIntercept(int i) {
        return i == ((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).maxQuantity + 1;
    }

    @Override
    public boolean onSubIntercept(int i) {
        return i == ((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).minQuantity - 1;
    }
}
