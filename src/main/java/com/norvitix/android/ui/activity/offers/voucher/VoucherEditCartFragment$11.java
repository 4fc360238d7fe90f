package com.norvitix.android.ui.activity.offers.voucher;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.belritec.util.Log;

import unnamed.CommonUtils;

class VoucherEditCartFragment$11 implements Runnable {
    final VoucherEditCartFragment voucherFragment;

    VoucherEditCartFragment$11(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void run() {
        if (this.voucherFragment.isActive() && VoucherEditCartFragment.access$9700(this.voucherFragment).getHeight() > 0) {
            if (((VoucherOrderPreviewModel) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -251011576, 251011592, (int) System.currentTimeMillis())).showAlcoholTnc) {
                VoucherEditCartFragment.access$9100(this.voucherFragment).findViewById(R.id.container_layout).setPadding(0, 0, 0, (VoucherEditCartFragment.access$9700(this.voucherFragment).getHeight() + ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(20)}, -1099337556, 1099337559, 20)).intValue()) - ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(4)}, -1099337556, 1099337559, 4)).intValue());
            } else {
                ((View) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment}, -1514802290, 1514802293, (int) System.currentTimeMillis())).findViewById(R.id.container_layout).setPadding(0, 0, 0, ((VoucherEditCartFragment.access$9700(this.voucherFragment).getHeight() + ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(20)}, -1099337556, 1099337559, 20)).intValue()) - ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(4)}, -1099337556, 1099337559, 4)).intValue()) - ((Integer) CommonUtils.dispatch(new Object[]{this.voucherFragment.getContext(), Integer.valueOf(12)}, -1099337556, 1099337559, 12)).intValue());
            }
            Log.d("BottomPadding");
        }
    }
}
