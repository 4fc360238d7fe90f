/*
 * Hosts VoucherPaypalPaymentFragment in the common container, passing it the launching intent's
 * extras, and titles the screen for buying a voucher. Back asks for confirmation first. Confirming
 * returns RESULT_CANCELED with isUserCancel set to true and finishes. That extra lets the caller
 * tell a user abort apart from the canceled result the fragment sets when the page reaches the
 * cancel URL.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.DialogUtils;

public class VoucherPaypalPaymentActivity extends NorviTixSuperActivity {
    private VoucherPaypalPaymentFragment paymentFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        paymentFragment = VoucherPaypalPaymentFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, paymentFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.voucher_buy_voucher);
    }

    @Override
    public void onBackPressed() {
        DialogUtils.showConfirmDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.putExtra("isUserCancel", true);
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        }, "", getString(R.string.voucher_paypal_abort_msg), getString(R.string.yes), getString(R.string.no));
    }
}
