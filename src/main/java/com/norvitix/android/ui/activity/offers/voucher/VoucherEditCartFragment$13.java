package com.norvitix.android.ui.activity.offers.voucher;

import com.norvitix.android.network.manager.VoucherCheckoutPaymentCacheManager;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

class VoucherEditCartFragment$13 implements NumberPicker.OnNumberChangedListener {
    final VoucherEditCartFragment voucherFragment;

    VoucherEditCartFragment$13(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void add(int i) {
        VoucherCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
        VoucherEditCartFragment.access$11900(this.voucherFragment).setSubDrawable(VoucherEditCartFragment.access$10300(this.voucherFragment));
        if (i == ((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).maxQuantity) {
            VoucherEditCartFragment.access$11900(this.voucherFragment).setAddDrawable(VoucherEditCartFragment.access$10400(this.voucherFragment));
        } else {
            VoucherEditCartFragment.access$11900(this.voucherFragment).setAddDrawable(VoucherEditCartFragment.access$10500(this.voucherFragment));
        }
        VoucherEditCartFragment.access$12600(this.voucherFragment, i);
    }

    @Override
    public void sub(int i) {
        VoucherCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
        VoucherEditCartFragment.access$11900(this.voucherFragment).setAddDrawable(VoucherEditCartFragment.access$10500(this.voucherFragment));
        if (i == ((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).minQuantity) {
            VoucherEditCartFragment.access$11900(this.voucherFragment).setSubDrawable(VoucherEditCartFragment.access$10600(this.voucherFragment));
        } else {
            VoucherEditCartFragment.access$11900(this.voucherFragment).setSubDrawable(VoucherEditCartFragment.access$10300(this.voucherFragment));
        }
        VoucherEditCartFragment.access$12600(this.voucherFragment, i);
    }
}
