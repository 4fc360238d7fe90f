/*
 * Hosts VoucherPaymentFragment in content_fragment and passes it the intent extras. Back presses
 * are ignored while that fragment reports a payment in progress.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Displays the flow of paying voucher.
 */
public class VoucherPaymentActivity extends NorviTixSuperActivity {
    VoucherPaymentFragment voucherPaymentFragment;

    @Override
    public void initView(final Bundle savedInstanceState) {
        setContentView(R.layout.voucher_payment_activity_layout);
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up instead of a second one being added.
        if (savedInstanceState != null) {
            voucherPaymentFragment = (VoucherPaymentFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.content_fragment);
        }
        // Runs on first launch, or when no restored fragment is found.
        if (voucherPaymentFragment == null) {
            voucherPaymentFragment = VoucherPaymentFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_fragment, voucherPaymentFragment).commit();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.voucher_buy_voucher);
    }

    @Override
    public void onBackPressed() {
        if (voucherPaymentFragment != null) {
            // Back is swallowed while paying, so the activity cannot be left mid-payment.
            if (voucherPaymentFragment.isPaying()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
