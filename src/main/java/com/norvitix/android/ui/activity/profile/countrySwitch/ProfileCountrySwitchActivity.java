/*
 * Hosts the country picker: it adds a ProfileCountrySwitchFragment built from the intent extras
 * and titles the screen with the name of the country in the countryId extra, falling back to
 * mCountryId. Unlike the region screen, it always adds a new fragment and clears its saved state.
 */
package com.norvitix.android.ui.activity.profile.countrySwitch;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class ProfileCountrySwitchActivity extends NorviTixSuperActivity {

    private ProfileCountrySwitchFragment countryFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_single_poi_photo);
        countryFragment = new ProfileCountrySwitchFragment();
        countryFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, countryFragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dropping the saved state means a recreated activity restores no fragment, so the single
        // add in initView does not stack a second one.
        outState.clear();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Missing extras throw here; the exception is swallowed and the default title stays.
        try {
            String countryName = RegionManager.getInstance(getApplicationContext()).getRegionName(getIntent().getExtras().getInt("countryId", mCountryId));
            setTitle(countryName);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
