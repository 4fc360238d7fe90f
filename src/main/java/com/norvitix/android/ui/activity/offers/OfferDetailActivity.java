/*
 * Hosts the offer detail screen. initView makes the window draw edge to edge behind a transparent
 * status bar and loads an OfferDetailFragment with the launch extras. A coupon arriving through
 * onCallback is stored in the intent as "COUPON_MODEL"; the first one creates the
 * OfferDetailHeadFragment, and later ones are pushed into it. setHeaderText and showError let the
 * fragments report status to the header and to the connection-error UI, and onBackPressed returns
 * the coupon and list position when the head fragment reports a bookmark change.
 */
package com.norvitix.android.ui.activity.offers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.offers.offerDetail.OfferDetailHeadFragment;

import unnamed.PermissionHelper;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.CountFormatter;

public class OfferDetailActivity extends NorviTixSuperActivity implements ActivityCompat.OnRequestPermissionsResultCallback, ImageLoadingTimeControllerListener {

    private CouponModel coupon;
    private OfferDetailHeadFragment headFragment;
    private OfferDetailFragment detailFragment;
    private ImageButton backButton;
    /**
     * Three slots; this class fills only index 2, with the wrapped toolbar navigation icon, and
     * others reach the array through getDrawables.
     */
    private final Drawable[] drawables = new Drawable[3];

    @Override
    public void onCallback(Object couponModel) {
        onCouponReceived((CouponModel) couponModel);
    }

    public ImageButton getBackButton() {
        return backButton;
    }

    public Drawable[] getDrawables() {
        return drawables;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        final Window window = getWindow();

        final View decorView = window.getDecorView();
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays the content out under the status bar.
        int options = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(options);

        // Clearing the translucent flag and enabling system bar background drawing lets the
        // transparent status bar color set next take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_offer_detail);
        getWindow().setBackgroundDrawable(null);

        detailFragment = new OfferDetailFragment();

        // Falls back to an empty Bundle so the fragment's arguments are non-null even when the
        // activity was launched without extras.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        detailFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, detailFragment).commit();

    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is the default; it is replaced below by result code 2 with data when the
        // bookmark was updated.
        setResult(RESULT_OK);
        if (headFragment != null && headFragment.isActive() && headFragment.isBookmarkUpdated()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("coupon", detailFragment.getCoupon());
            // getInt returns 0 if the launch extras hold no "position" key.
            bundle.putInt("position", getIntent().getExtras().getInt("position"));

            intent.putExtras(bundle);
            setResult(2, intent);
        }

        super.onBackPressed();
    }

    public void onCouponReceived(CouponModel coupon) {
        this.coupon = coupon;
        // Stored in the intent before updateHeader, so a head fragment created there finds the
        // coupon in the extras it gets as arguments.
        getIntent().putExtra("COUPON_MODEL", this.coupon);
        updateHeader();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.offer_sr_2_back_wt);
            Drawable upArrow = toolbar.getNavigationIcon();
            // The back button is found in the toolbar by matching the navigation icon just set.
            backButton = CountFormatter.findToolbarImageButton(toolbar, upArrow);

            if (upArrow != null) {
                // mutate() gives this icon its own drawable state, so tinting the wrapped copy
                // does not change other users of the same resource.
                drawables[2] = DrawableCompat.wrap(upArrow.mutate());
            }

            setTitle("");
        }
    }

    private void updateHeader() {
        // A null coupon leaves the header as it is.
        if (coupon != null) {
            if (headFragment == null) {
                Bundle extras = getIntent().getExtras();
                headFragment = new OfferDetailHeadFragment();
                headFragment.setArguments(extras);
                // commitAllowingStateLoss lets the header attach even after the activity has saved
                // its state, at the cost that the transaction may not survive a restore.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.header, headFragment, OfferDetailHeadFragment.class.getName())
                        .commitAllowingStateLoss();
            } else {
                headFragment.setCoupon(coupon);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 6544 is handled here: a result array without exactly one entry, or a
        // denial, shows the no-camera-access alert; other codes go to the superclass.
        if (requestCode == 6544) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.showPermissionDeniedAlert(this, getString(R.string.alert_camera_no_access_right), false);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void setCoupon(CouponModel coupon) {
        this.coupon = coupon;
    }

    public void setHeaderText(String headerText) {
        // The text is dropped when no head fragment exists yet or it is not active.
        if (headFragment != null && headFragment.isActive()) {
            headFragment.setPromoText(headerText);
        }
    }

    public void showError(int errorCode) {
        // 480 shows a fixed booking-confirm error with no retry; any other code shows a connection
        // error whose click refreshes the coupon if the detail fragment is still active.
        if (errorCode == 480) {
            showConnectionError("", getString(R.string.tablemap_booking_confirm_error_480), null, null);
        } else {
            showConnectionError(errorCode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailFragment != null && detailFragment.isActive()) {
                        detailFragment.refreshCoupon();
                    }
                }
            });
        }
    }

}
