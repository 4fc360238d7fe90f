package com.norvitix.android.ui.activity.offers.voucher;

import android.os.Bundle;

import com.google.android.material.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherDetailPoiFragment;

import unnamed.setLogo;
import unnamed.setStackedBackground;
import unnamed.setWindowTitle;

public class VoucherDetailPoiActivity extends NorviTixSuperActivity {
    private VoucherDetailPoiFragment fragment;

    public void initView(final Bundle savedInstanceState) {
        setContentView(2131558644);
        // The activity's extras are handed straight to the fragment factory.
        fragment = VoucherDetailPoiFragment.read(getIntent().getExtras());
        setLogo fragmentManager = getSupportFragmentManager();
        setWindowTitle ft = new setStackedBackground(fragmentManager);
        // R here is the material library's R, so R.id.container resolves from that package. The
        // title uses the app's R by its full name.
        ft.AudioAttributesCompatParcelizer(R.id.container, fragment, null, 2);
        ft.read();
    }

    public void initTitleBar() {
        super.initTitleBar();
        setTitle(com.norvitix.android.mobile.R.string.voucher_all_available_branches);
    }
}
