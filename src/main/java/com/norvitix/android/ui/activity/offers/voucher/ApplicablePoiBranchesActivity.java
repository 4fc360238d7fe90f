/*
 * Hosts ApplicablePoiBranchesFragment in the common container layout and passes it the launching
 * intent's extras. The title depends on an isCashVoucherEntry flag in those extras.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.norvitix.android.R;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class ApplicablePoiBranchesActivity extends NorviTixSuperActivity {
    ApplicablePoiBranchesFragment fragment;

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.common_activity);
        this.fragment = ApplicablePoiBranchesFragment.newInstance(getIntent().getExtras());
        // replace removes any fragment already in the container, so only this one is shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, this.fragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // A missing extras bundle, or a false or absent flag, gives the branches title; only a
        // true flag sets an empty title.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isCashVoucherEntry")) {
            setTitle("");
        } else {
            setTitle(R.string.voucher_all_available_branches);
        }
    }
}
