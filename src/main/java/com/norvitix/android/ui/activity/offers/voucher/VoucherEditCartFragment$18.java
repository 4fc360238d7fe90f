package com.norvitix.android.ui.activity.offers.voucher;

import android.view.View;
import android.widget.AdapterView;

import com.norvitix.android.R;

class VoucherEditCartFragment$18 implements AdapterView.OnItemSelectedListener {
    final VoucherEditCartFragment voucherFragment;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    VoucherEditCartFragment$18(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        VoucherEditCartFragment.access$10700(this.voucherFragment).findViewById(R.id.separate).setVisibility(0);
        VoucherEditCartFragment.access$10800(this.voucherFragment).findViewById(R.id.phone_separate).setVisibility(0);
        VoucherEditCartFragment.access$10900(this.voucherFragment).setVisibility(8);
        VoucherEditCartFragment.access$12500(this.voucherFragment).setSelection(i);
        VoucherEditCartFragment.access$12000(this.voucherFragment, VoucherEditCartFragment.access$8500(this.voucherFragment).getPhoneArea(i));
        VoucherEditCartFragment.access$13400(this.voucherFragment, VoucherEditCartFragment.access$13300(this.voucherFragment).phoneAreaCode);
        int phoneAreaCodeId = VoucherEditCartFragment.access$13300(this.voucherFragment).phoneAreaCodeId;
        ((Integer) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment, Integer.valueOf(phoneAreaCodeId)}, -676809325, 676809344, phoneAreaCodeId)).intValue();
    }
}
