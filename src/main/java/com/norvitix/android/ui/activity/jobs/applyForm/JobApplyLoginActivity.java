/*
 * Shows the job-apply login screen by placing a login fragment, built from the launching intent's
 * extras, into the container. Back presses log an analytics event before normal back handling.
 */
package com.norvitix.android.ui.activity.jobs.applyForm;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.AnalyticsTracker;

public class JobApplyLoginActivity extends NorviTixSuperActivity {
    public void initView(Bundle bundle) {
        setStatusBarColor(637534208);
        setContentView(R.layout.activity_booking_flow_login);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Portrait is locked only below Android O; newer releases keep the default
            // orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace drops any fragment already in the container.
        transaction.replace(R.id.container, JobApplyLoginFragment.newInstance(getIntent().getExtras()), null);
        transaction.commit();
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onBackPressed() {
        String str = "";
        // Null extras throw here and are caught, leaving str empty; a missing key instead yields
        // null, which appends as "null".
        try {
            str = getIntent().getExtras().getString("GASource");
        } catch (Exception unused) {
        }
        // Region 5 with source "list" gives "CityID:5; Sr:list".
        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.JobRelated.getGaTagName(), GAActionNameEnum.JOBBACK.getGaTagName(), new StringBuilder("CityID:").append(this.mRegionID).append("; Sr:").append(str).toString());
        // Called last so the event is sent before the activity finishes.
        super.onBackPressed();
    }
}
