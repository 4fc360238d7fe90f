/*
 * Shows a redeem preview screen: it sets up a full-screen window with a transparent status bar,
 * then places a head fragment in R.id.header and a preview fragment in R.id.container. Both
 * fragments are built from the same intent extras. The toolbar has no navigation icon and an empty
 * title.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class VoucherRedeemPreviewActivity extends NorviTixSuperActivity {

    @Override
    public void initView(final Bundle savedInstanceState) {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(Color.TRANSPARENT);
        //Removing the window background
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_voucher_redeem_preview);
        showHeadFragment();
        showPreviewFragment();
    }

    private void showHeadFragment() {
        VoucherRedeemPreviewHeadFragment headFragment = VoucherRedeemPreviewHeadFragment.newInstance(getIntent().getExtras());
        // Commits with state loss allowed, unlike the preview fragment below, whose plain commit()
        // throws if state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.header, headFragment).commitAllowingStateLoss();
    }

    private void showPreviewFragment() {
        VoucherRedeemPreviewFragment redeemPreviewFragment = VoucherRedeemPreviewFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, redeemPreviewFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Clearing the icon removes the toolbar's back button, so leaving this screen depends on
        // the system back action.
        toolbar.setNavigationIcon(null);
        setTitle("");
    }
}
