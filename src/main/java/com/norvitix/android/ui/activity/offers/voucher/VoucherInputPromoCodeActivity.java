/*
 * Hosts the promo-code input screen by loading a shared container layout, handing the launching
 * intent's extras to a new fragment, swapping it into the container and setting the bar title.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class VoucherInputPromoCodeActivity extends NorviTixSuperActivity {
    VoucherInputPromoCodeFragment fragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // getExtras() returns null when the intent carries no extras, and that null is passed on
        // as is.
        Bundle bundle = getIntent().getExtras();
        fragment = VoucherInputPromoCodeFragment.newInstance(bundle);
        // commitAllowingStateLoss commits even after the activity's state was saved, so the change
        // may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.voucher_use_promo_code);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
