/*
 * Shows the success screen after a redemption: a header fragment on top and, in the content area,
 * either the voucher summary fragment or a coupon result fragment, all built from the same intent
 * extras. initView makes the window transparent and fullscreen, inflates the layout, then loads
 * the header before the content. initTitleBar puts a close icon on the toolbar and keeps a
 * wrapped, mutable copy of it along with the toolbar button found for it; the header fragment
 * reads both through the package-private getters. Pressing back reports RESULT_OK to the caller.
 */
package com.norvitix.android.ui.activity.voucher.detail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.core.graphics.drawable.DrawableCompat;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.offers.RedeemCouponResultFragment;

import unnamed.CountFormatter;

public class VoucherRedeemSuccessActivity extends NorviTixSuperActivity {

    private VoucherRedeemSuccessHeadFragment headFragment;

    private VoucherRedeemSuccessFragment detailFragment;

    private ImageButton closeButton;

    /**
     * A one-slot array, so the header fragment and this activity share one slot: the fragment
     * keeps the array itself, so a drawable stored here later is still seen there.
     */
    final private Drawable[] navigationIconHolder = new Drawable[1];

    Drawable[] getNavigationIconHolder() {
        return navigationIconHolder;
    }

    ImageButton getCloseButton() {
        return closeButton;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        // Lets the layout extend under the status bar, and with the next lines makes that bar
        // transparent so the header image shows through it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        this.setStatusBarColor(Color.TRANSPARENT);
        // With no window background, only the layout's own views draw behind the content.
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_voucher_detail);
        // Set after the content is inflated, this hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        loadHeadFragment();

        showDetailContent();
    }

    private void showDetailContent() {
        // A missing "isVoucher" extra counts as false, so the coupon result fragment is shown.
        if (getIntent().getExtras().getBoolean("isVoucher", false)) {
            detailFragment = VoucherRedeemSuccessFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, detailFragment).commit();
        } else {
            RedeemCouponResultFragment fragment = new RedeemCouponResultFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    private void loadHeadFragment(){
        headFragment = VoucherRedeemSuccessHeadFragment.newInstance(getIntent().getExtras());
        // Unlike the content commits, this one does not throw if the activity state was already
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.header, headFragment).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.sr2sub_viewphoto_close);
            Drawable drawable = toolbar.getNavigationIcon();
            closeButton = CountFormatter.findToolbarImageButton(toolbar, drawable);

            if (drawable != null) {
                // mutate() keeps later changes to this drawable from reaching other users of the
                // same resource, and wrap() makes it tintable through DrawableCompat.
                navigationIconHolder[0] = DrawableCompat.wrap(drawable.mutate());
            }

            // An empty title keeps text off the collapsing header.
            setTitle("");
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
