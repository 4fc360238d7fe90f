/*
 * Hosts a VoucherDetailPoiFragment built from the intent's extras and titles the screen with the
 * all-available-branches string.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.google.android.material.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherDetailPoiFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class VoucherDetailPoiActivity extends NorviTixSuperActivity {
    private VoucherDetailPoiFragment fragment;

    public void initView(final Bundle savedInstanceState) {
        setContentView(com.norvitix.android.R.layout.activity_voucher_detail_poi);
        fragment = VoucherDetailPoiFragment.newInstance(getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so only this one shows. The
        // container id comes from the Material library's R.
        ft.replace(R.id.container, fragment, null);
        ft.commit();
    }

    public void initTitleBar() {
        super.initTitleBar();
        setTitle(com.norvitix.android.mobile.R.string.voucher_all_available_branches);
    }
}
