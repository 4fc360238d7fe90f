package com.norvitix.android.ui.activity.offers.voucher;

import android.content.DialogInterface;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.ContactInfoModel;

public class VoucherEditCartFragment$1 implements View.OnClickListener {
    final VoucherEditCartFragment voucherFragment;

    VoucherEditCartFragment$1(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void onClick(View view) {
        final String[] titles = this.voucherFragment.getResources().getStringArray(R.array.login_appellation_array);
        this.voucherFragment.showSingleItemDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VoucherEditCartFragment.access$11800(VoucherEditCartFragment$1.this.voucherFragment).setText(titles[which]);
                // Title index stored in the contact info is 1-based
                ((ContactInfoModel) VoucherEditCartFragment.dispatch(new Object[]{VoucherEditCartFragment$1.this.voucherFragment}, -346315355, 346315366, (int) System.currentTimeMillis())).title = which + 1;
            }
        }, this.voucherFragment.getActivity(), titles);
    }
}
