/*
 * Hosts the voucher detail screen under a transparent, full-screen status bar, with
 * VoucherDetailFragment in the main content area. When a coupon arrives through onCouponUpdated or
 * setCoupon, it is written into the intent extras. A header fragment is then built from those
 * extras the first time and updated in place afterwards. showContentDetail overlays a secondary
 * panel that hides the app bar and main content, and a back press closes that panel first.
 * Otherwise, back press returns the cached coupon and its list position as an OK result, except
 * after a deeplink launch or when no coupon is cached.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import unnamed.SnackbarBuilder;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.CouponUpdateListener;
import unnamed.QuickLoginModel;
import unnamed.CountFormatter;

public class VoucherDetailActivity extends NorviTixSuperActivity implements CouponUpdateListener {

    private VoucherDetailFragment detailFragment;
    private CouponModel coupon;
    private VoucherDetailHeadFragment headFragment;
    private ImageButton navigationButton;
    /**
     * Only index 2 is filled in this class, with a mutable wrapped copy of the toolbar navigation
     * icon.
     */
    private final Drawable[] drawables = new Drawable[3];

    /**
     * The argument must be a CouponModel; any other type makes the cast throw.
     */
    @Override
    public void onCouponUpdated(Object coupon) {
        setCoupon((CouponModel) coupon);
    }

    ImageButton getNavigationButton() {
        return navigationButton;
    }

    Drawable[] getDrawables() {
        return drawables;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        // The stable, full-screen layout flags let content draw under the status bar. Together
        // with the window flags below and a transparent colour, the status bar becomes
        // see-through.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        setStatusBarColor(Color.TRANSPARENT);

        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_voucher_detail);
        detailFragment = VoucherDetailFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, detailFragment).commit();
    }

    /**
     * The coupon is put into the intent before showHeader runs, because a newly created header
     * takes the intent extras as its arguments.
     */
    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
        this.getIntent().putExtra("COUPON_MODEL", this.coupon);
        showHeader();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (toolbar != null) {

            toolbar.setNavigationIcon(R.drawable.profile_back_arrow_wt);
            final Drawable navIcon = toolbar.getNavigationIcon();
            navigationButton = CountFormatter.findToolbarImageButton(toolbar, navIcon);
            if (navIcon != null) {
                // mutate comes before wrap so that tinting this icon does not change other
                // drawables loaded from the same resource.
                drawables[2] = DrawableCompat.wrap(navIcon.mutate());
            }
            setTitle("");
        }
    }


    private void showHeader() {
        if (coupon == null) {
            return;
        }

        // The first coupon creates the header from the extras; later coupons are handed to the
        // existing header in place.
        if (headFragment == null) {
            Bundle bundle = getIntent().getExtras();
            headFragment = new VoucherDetailHeadFragment();
            headFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.header, headFragment, VoucherDetailHeadFragment.class.getName()).commitAllowingStateLoss();
        } else {
            headFragment.setCoupon(coupon);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment in the content-detail slot means the overlay is open. Closing it undoes the
        // visibility changes made by showContentDetail and keeps the activity open.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_detail);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            findViewById(R.id.content_detail_layout).setVisibility(View.GONE);
            findViewById(R.id.appbar).setVisibility(View.VISIBLE);
            findViewById(R.id.content).setVisibility(View.VISIBLE);
        } else {

            // A deeplink launch finishes without setting a result.
            if (getIntent().getExtras().getBoolean("isDeeplink")) {
                super.onBackPressed();
            } else {
                if (coupon == null) {
                    super.onBackPressed();
                    return;
                }
                // The caller gets the latest coupon under "coupon", and its own "position" extra
                // back unchanged. For example, position 3 comes back as 3 alongside the updated
                // coupon.
                Intent intent = getIntent();
                intent.putExtra("coupon", coupon);
                intent.putExtra("position", getIntent().getExtras().getInt("position"));
                setResult(RESULT_OK, intent);
                super.onBackPressed();
            }
        }
    }

    /**
     * Unlike setCoupon, this stores the coupon without writing it to the intent or touching the
     * header.
     */
    public void cacheCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    public void showError(int code) {
        // The retry refreshes only when the detail fragment exists and reports itself active.
        showConnectionError(code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailFragment != null && detailFragment.isActive()) {
                    detailFragment.refresh();
                }
            }
        });
    }

    /**
     * The panel fragment is added rather than replaced, and onBackPressed removes it. The
     * toolbar's navigation button routes to onBackPressed, so it closes the panel the same way.
     */
    public void showContentDetail(Bundle arguments) {


        findViewById(R.id.appbar).setVisibility(View.GONE);
        findViewById(R.id.content).setVisibility(View.GONE);
        findViewById(R.id.content_detail_layout).setVisibility(View.VISIBLE);
        VoucherContentDetailFragment fragment = VoucherContentDetailFragment.newInstance(arguments);
        getSupportFragmentManager().beginTransaction().add(R.id.content_detail, fragment).commitAllowingStateLoss();

        Toolbar toolbar = (Toolbar) findViewById(R.id.content_toolbar_layout);
        toolbar.setNavigationIcon(R.drawable.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setTitle(R.string.voucher_sr2_voucher_detail);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A quick-login result is recognised by its parcelable extra. Mode 0 shows the login
        // message, mode 1 the sign-up message, and any other mode shows an empty message.
        QuickLoginModel resultModel = data != null ? (QuickLoginModel) data.getParcelableExtra("ARG_QUICK_LOGIN_MODEL") : null;
        if (resultModel != null && resultCode == RESULT_OK) {
            String toastString = "";
            if (resultModel.getMode() == 0) {
                toastString = getString(R.string.biz_service_guest_mode_login_successful);
            } else if (resultModel.getMode() == 1) {
                toastString = getString(R.string.biz_service_guest_mode_sign_up_successful);
            }
            new SnackbarBuilder(this, getRootView())
                    .show(Snackbar.LENGTH_SHORT,
                            toastString,
                            Integer.valueOf(R.drawable.success_toast_icon));
        }
    }
}
