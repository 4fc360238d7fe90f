/*
 * Shows VoucherContentDetailFragment in a single container, passing the launching intent's extras
 * through unchanged as its arguments, under the voucher detail title.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class VoucherContentDetailActivity extends NorviTixSuperActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity);
        // replace clears whatever fragment is already in the container, so only one copy is shown.
        // commitAllowingStateLoss does not throw if the activity's state was already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, VoucherContentDetailFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.voucher_sr2_voucher_detail);
    }

}
