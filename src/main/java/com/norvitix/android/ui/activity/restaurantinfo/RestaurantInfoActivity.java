/*
 * Hosts the restaurant info fragment for adding or updating a place. The title depends on whether
 * a "mPoiModel" extra is present. Back presses are intercepted while the fragment reports unsaved
 * changes, and the shared ReportManager is released on destroy.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import com.norvitix.android.network.manager.ReportManager;

public class RestaurantInfoActivity extends NorviTixSuperActivity {

    public RestaurantInfoFragment restaurantInfoFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_restaurant_info);
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up in the container instead of a second one being added. A new fragment is created only
        // if none is found.
        if (savedInstanceState != null) {
            restaurantInfoFragment = (RestaurantInfoFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (restaurantInfoFragment == null) {
            restaurantInfoFragment = new RestaurantInfoFragment();
            // The launching extras, including any "mPoiModel", become the fragment's arguments.
            restaurantInfoFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, restaurantInfoFragment).commit();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (getIntent().getExtras() == null || getIntent().getExtras().get("mPoiModel") == null) {
            setTitle(R.string.reportpoi_header_add);
        } else {
            setTitle(R.string.reportpoi_update_restaurant_info);
        }
    }

    @Override
    public void onBackPressed() {
        if (restaurantInfoFragment != null && restaurantInfoFragment.hasChanges()) {
            showLeaveConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showLeaveConfirmDialog() {
        CommonConfirmDialogFragment confirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", getString(R.string.reportpoi_alert_review_whether_save));
        bundle.putString("positiveBtnString", getString(R.string.alert_stay));
        bundle.putString("negativeBtnString", getString(R.string.alert_leave_now));
        confirmDialogFragment.setArguments(bundle);
        // Only the leave button gets a listener here, and it finishes the activity without saving.
        confirmDialogFragment.setNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // commitAllowingStateLoss lets the dialog be shown even after state has been saved, at the
        // cost of it not being restored.
        getSupportFragmentManager().beginTransaction().add(confirmDialogFragment, CommonConfirmDialogFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReportManager.getInstance().release();
    }
}
