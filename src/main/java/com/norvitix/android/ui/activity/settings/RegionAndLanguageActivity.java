/*
 * Hosts RegionAndLanguageFragment, passing the intent extras through as its arguments, and reports
 * to its caller whether the language or region setting changed. initView snapshots the current
 * language and region from the application settings. When the intent requested the
 * region-and-language action, onBackPressed compares those snapshots with the current settings and
 * sets RESULT_OK if either differs.
 */
package com.norvitix.android.ui.activity.settings;

import android.os.Bundle;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

/**
 * Region language activity.
 */

public class RegionAndLanguageActivity extends NorviTixSuperActivity {

    public static final int REGION_LANGUAGE_REQUEST_CODE = 2;
    /**
     * True only when the intent carried ACTION_SET_REGION_AND_LANGUAGE_REQUEST as true; it
     * controls the navigation icon and the result check on back.
     */
    private boolean actionRequested = false;
    private Bundle savedExtras = null;
    public static final String ACTION_SET_REGION_AND_LANGUAGE_REQUEST = "ACTION_SET_REGION_AND_LANGUAGE_REQUEST";

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            actionRequested = getIntent().getBooleanExtra(ACTION_SET_REGION_AND_LANGUAGE_REQUEST, false);
            if (getIntent().getExtras() != null) {
                savedExtras = getIntent().getExtras();
            }
        }


        RegionAndLanguageFragment regionAndLanguageFragment = new RegionAndLanguageFragment();
        regionAndLanguageFragment.setArguments(getIntent().getExtras());
        setContentView(R.layout.activity_region_and_language);
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, regionAndLanguageFragment).commit();
        }
        // Snapshot taken at start and compared in onBackPressed.
        mWatermarkParam = (((NorviTixApplication) NorviTixApplication.getInstance(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings()).getLanguage();
        mWatermarkParam1 = (((NorviTixApplication) NorviTixApplication.getInstance(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings()).getRegionId();
    }

    /**
     * Intent extras captured in initView, or null when the intent had none.
     */
    public Bundle getSavedExtras() {
        return savedExtras;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        showNavigationIcon(actionRequested);
    }

    private String mWatermarkParam;

    private int mWatermarkParam1;

    @Override
    public void onBackPressed() {
        if(actionRequested) {
            if( !mWatermarkParam.equals((((NorviTixApplication) NorviTixApplication.getInstance(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings()).getLanguage())
                    || (mWatermarkParam1 != ((NorviTixApplication) NorviTixApplication.getInstance(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId())) {
                // A different language string or a different region id counts as a change; if
                // neither changed, no result is set here.
                setResult(RESULT_OK);
            }
        }
        super.onBackPressed();
    }

}
