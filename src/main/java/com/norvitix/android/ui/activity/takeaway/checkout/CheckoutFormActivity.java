/*
 * Shows the checkout screen and picks its layout from the intent's checkout_type extra and the
 * shop's POI data. initView finds the POI in the takeaway basket or the order manager, or falls
 * back to the intent extra. It then shows either the checkout form fragment alone or a full-screen
 * layout with a POI info header above the form. initTitleBar reads the header fragment field set
 * there to choose the title. Location permission results go to the header fragment, and a
 * successful quick login or sign-up coming back from another activity is confirmed with a
 * snackbar.
 */
package com.norvitix.android.ui.activity.takeaway.checkout;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingFoodCourtTypeFragment;
import com.norvitix.android.ui.enums.TakeAwayModeEnum;

import unnamed.SnackbarBuilder;
import unnamed.PermissionDialogHelper;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.util.DeviceUtil;
import unnamed.QuickLoginModel;
import unnamed.TakeAwayBasketManager;

public class CheckoutFormActivity extends NorviTixSuperActivity {

    public static final String SHOW_TOP_POI_LAYOUT_EXTRA = "is_show_top_poi_layout_and_hide_distance";

    /**
     * POI found in initView; addPoiInfoFragment also puts it into the header fragment's arguments.
     */
    private PoiModel poiModel;
    /**
     * Set only by addPoiInfoFragment on the header layout and null in every other branch;
     * initTitleBar and the permission callback both test it.
     */
    private CheckoutPoiInfoFragment poiInfoFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Takeaway checkouts read the POI from the basket and all others read it from the order
        // manager.
        if ("takeaway".equals(getIntent().getStringExtra("checkout_type"))) {
            poiModel = TakeAwayBasketManager.getInstance().getPoi();
        } else {
            poiModel = OrderManager.getInstance().getPoiModel();
        }
        if (poiModel == null) {
            // Used only when the chosen manager holds no POI.
            poiModel = getIntent().getParcelableExtra("poiModel");
        }
        // checkout for delivery
        if ("takeaway/delivery".equals(getIntent().getStringExtra("checkout_type"))) {
            setContentView(R.layout.activity_checkout_form);
            // Each plain branch puts the same form fragment, built from the intent extras, into
            // R.id.content; commitAllowingStateLoss lets the commit run even after the activity
            // state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, (CheckoutFormFragment) CheckoutFormFragment.invokeStep(new Object[]{getIntent().getExtras()}, -1147840645, 1147840665, (int) System.currentTimeMillis())).commitAllowingStateLoss();
        } else if (poiModel != null && (poiModel.mapLongitude == 0 || poiModel.mapLatitude == 0)) {
            // location not set
            setContentView(R.layout.activity_checkout_form);
            // A zero in either coordinate counts as no location: a POI with mapLatitude 0 and a
            // non-zero longitude still comes here and skips the header layout.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, (CheckoutFormFragment) CheckoutFormFragment.invokeStep(new Object[]{getIntent().getExtras()}, -1147840645, 1147840665, (int) System.currentTimeMillis())).commitAllowingStateLoss();
        } else if ("dinein".equals(getIntent().getStringExtra("checkout_type"))) {
            setContentView(R.layout.activity_checkout_form);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, (CheckoutFormFragment) CheckoutFormFragment.invokeStep(new Object[]{getIntent().getExtras()}, -1147840645, 1147840665, (int) System.currentTimeMillis())).commitAllowingStateLoss();
        } else if ("takeaway".equals(getIntent().getStringExtra("checkout_type"))
                && poiModel != null
                && (poiModel.takeAwayInfo.takeAwayMode == TakeAwayModeEnum.TakeAwayModeDual.ordinal()
                || poiModel.takeAwayInfo.takeAwayMode == TakeAwayModeEnum.TakeAwayModeDualDineInOnly.ordinal())) {

            // takeAwayMode is an int compared with enum ordinals, so reordering TakeAwayModeEnum
            // changes which shops reach this branch.
            setContentView(R.layout.activity_checkout_form);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, (CheckoutFormFragment) CheckoutFormFragment.invokeStep(new Object[]{getIntent().getExtras()}, -1147840645, 1147840665, (int) System.currentTimeMillis())).commitAllowingStateLoss();
        } else if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(getIntent().getStringExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME))) {

            // The food court extra is matched against its own key name as the value.
            setContentView(R.layout.activity_checkout_form);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, (CheckoutFormFragment) CheckoutFormFragment.invokeStep(new Object[]{getIntent().getExtras()}, -1147840645, 1147840665, (int) System.currentTimeMillis())).commitAllowingStateLoss();
        } else {
            // full-screen layout with a POI info header
            final Window window = getWindow();
            // The layout is drawn behind the status bar, which is then made transparent so the
            // header shows through it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBarColor(Color.TRANSPARENT);
            getWindow().setBackgroundDrawable(null);

            // Header and form are added after this layout is set because both go into containers
            // that only it provides.
            setContentView(R.layout.activity_checkout_form_with_poi_info);
            addPoiInfoFragment();
            addCheckoutFormFragment();
        }
    }

    private void addPoiInfoFragment() {
        final Bundle bundle = getIntent().getExtras();
        // The resolved POI goes into the arguments so the header uses the same POI even when it
        // came from a manager rather than from the intent.
        bundle.putParcelable("poiModel", poiModel);
        bundle.putParcelable("walking_distance_model", getIntent().getParcelableExtra("walking_distance_model"));
        poiInfoFragment = CheckoutPoiInfoFragment.newInstance(bundle);
        // Tagged with its class name so the header can be looked up by tag in the fragment
        // manager.
        getSupportFragmentManager().beginTransaction().replace(R.id.header, poiInfoFragment, CheckoutPoiInfoFragment.class.getName()).commitAllowingStateLoss();
    }

    private void addCheckoutFormFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, (CheckoutFormFragment) CheckoutFormFragment.invokeStep(new Object[]{getIntent().getExtras()}, -1147840645, 1147840665, (int) System.currentTimeMillis())).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Food court checkouts get an empty title whichever layout is shown.
        if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(getIntent().getStringExtra(ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME))) {

            setTitle("");
        } else {
            // Reads the field set in initView, so the title stays correct only if initView has
            // already run.
            if (poiInfoFragment == null) { // Checkout without POI info header
                if ("takeaway/delivery".equals(getIntent().getStringExtra("checkout_type"))) {
                    setTitle(R.string.delivery_checkout);
                } else if ("takeaway".equals(getIntent().getStringExtra("checkout_type"))) {
                    setTitle(R.string.takeaway_checkout_takeaway_order);
                } else {
                    setTitle(R.string.order_dine_in_order);
                }
            } else { // Checkout with POI info
                // No title text, the POI info header is shown instead
                setTitle("");
            }
        }
    }

    public void requestLocationPermission() {
        // The request code 1323 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                1323);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1323) {
            // Only the first result, fine location, is checked; an empty result array skips the
            // dialog and falls through to a direct permission check.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1);
            } else if (DeviceUtil.hasLocationPermission(getApplicationContext())) {
                // Only the header layout has a fragment to refresh; in the plain layouts a grant
                // does nothing here.
                if (poiInfoFragment != null) {
                    poiInfoFragment.requestLocation();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QuickLoginModel quickLoginModel = null;

        if (data != null) {
            quickLoginModel = data.getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
        }

        // Needs both the returned login model and RESULT_OK; a cancelled or empty result shows
        // nothing.
        if (quickLoginModel != null && resultCode == Activity.RESULT_OK) {
            String toastMsg = "";
            // Mode 0 is a login and mode 1 a sign-up; any other mode leaves the message empty, but
            // the snackbar still shows.
            if (quickLoginModel.getMode() == 0) {
                toastMsg = getString(R.string.biz_service_guest_mode_login_successful);
            } else if (quickLoginModel.getMode() == 1) {
                toastMsg = this.getString(R.string.biz_service_guest_mode_sign_up_successful);
            }
            new SnackbarBuilder(this, getRootView()).show(
                    Snackbar.LENGTH_SHORT,
                    toastMsg,
                    Integer.valueOf(R.drawable.success_toast_icon)
            );
        }
    }

}
