/*
 * Shows the voucher purchase cart fragment and ignores back presses while that fragment reports a
 * checkout in progress. REQUEST_CODE_EDIT_CART is the request code callers use when starting this
 * screen for a result.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class VoucherEditCartActivity extends NorviTixSuperActivity {

    public static final int REQUEST_CODE_EDIT_CART = 10108;

    VoucherEditCartFragment cartFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);

        // After recreation, the fragment manager has already restored the cart fragment into the
        // container, so it is looked up instead of adding a second copy.
        if (savedInstanceState != null) {
            cartFragment = (VoucherEditCartFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (cartFragment == null) {
            cartFragment = VoucherEditCartFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, cartFragment).commit();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.voucher_buy_voucher);
    }

    @Override
    public void onBackPressed() {
        // While a checkout is in progress, the empty branch swallows the back press.
        if (cartFragment != null && cartFragment.isCheckoutInProgress()) {
        } else {
            super.onBackPressed();
        }
    }
}
