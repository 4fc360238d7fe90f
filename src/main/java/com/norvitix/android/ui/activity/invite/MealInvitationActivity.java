/*
 * Screen for creating a meal invitation. It logs an analytics event describing the points of
 * interest passed in. It then either sends guests to login or adds MealInvitationFragment with the
 * intent's extras. Login results come back through onActivityResult, which adds the fragment on
 * success or closes the screen. Title bar setup toggles a push-alert banner and moves the toolbar
 * shadow between the banner and the toolbar based on a feature flag.
 */
package com.norvitix.android.ui.activity.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.DisplayUtils;
import unnamed.StringUtils;

public class MealInvitationActivity extends NorviTixSuperActivity {
    public static final String EVENT_MODEL_KEY = "EVENT_MODEL_KEY";
    private View alertPushView;

    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.mealinvitation_activity);
        alertPushView = findViewById(R.id.alert_push);

        boolean isSR2 = getIntent().getBooleanExtra("isSR2", false);
        String source = getIntent().getStringExtra("GASource");

        List<PoiModel> mPois = null;
        // Reading the parcelable list can throw on a bad extra; the error is logged and mPois
        // stays null, so the event simply omits POI ids.
        try {
            mPois = getIntent().getParcelableArrayListExtra("pois");
        } catch (Exception e) {
            Log.e("Error", e);
        }
        String pInfo = "";
        if (mPois != null) {
            for (int i = 0; i < mPois.size(); i++) {
                PoiModel p = mPois.get(i);
                // For two POIs with ids 5 and 9 this builds "POIID:5; POIID:9; ".
                pInfo = pInfo + "POIID:" + p.poiId + "; ";
            }
        }

        String srSource = isSR2 ? "sr2" : "shortList";
        // A missing or empty GASource falls back to the list's origin, for example "sr2" when
        // isSR2 is true, otherwise "shortList".
        if (StringUtils.isEmpty(source)) {
            source = srSource;
        }

        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIINVITE.getGaTagName(), "sr:" + source + "; " + pInfo + " CityID:" + mRegionID);

        // Only a fresh launch starts login or adds the fragment; after recreation the fragment
        // manager restores the existing fragment, so adding another would duplicate it.
        if (savedInstanceState == null && AuthStore.getIsGuest()) {
            Intent i = new Intent(this, ORLoginActivity.class);
            startActivityForResult(i, 3);
        } else if (savedInstanceState == null) {
            addMealInvitationFragment();
        }
    }

    private void updateAlertPushVisibility() {
        // When the flag is on, the banner is hidden and the toolbar carries the 4dp elevation.
        // When it is off, the banner is shown and takes the elevation, so only one of the two
        // casts a shadow.
        if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getFeatureFlags().isEnabled()) {
            alertPushView.setVisibility(View.GONE);
            ViewCompat.setElevation(getToolbar(), CommonUtils.dpToPxFloat(getApplicationContext(), 4));
            ViewCompat.setElevation(alertPushView, 0f);
        } else {
            alertPushView.setVisibility(View.VISIBLE);
            ViewCompat.setElevation(getToolbar(), 0f);
            ViewCompat.setElevation(alertPushView, CommonUtils.dpToPxFloat(getApplicationContext(), 4));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().trackScreen(this, GAScreenNameEnum.MyGathering.getGaTagName() + ".create");
    }

    private void addMealInvitationFragment() {
        MealInvitationFragment mealInvitationFragment = new MealInvitationFragment();
        if (getIntent().getExtras() != null) {
            mealInvitationFragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().add(R.id.container, mealInvitationFragment).commit();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result, whatever its request code, adds the fragment; any other result,
        // such as a cancelled login, finishes the activity.
        if (resultCode == RESULT_OK) {
            addMealInvitationFragment();
        } else {
            finish();
        }
    }

    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.my_gathering));
        // Runs after the superclass has set up the title bar, since the visibility update sets
        // elevation on the toolbar returned by getToolbar.
        updateAlertPushVisibility();
    }
}
