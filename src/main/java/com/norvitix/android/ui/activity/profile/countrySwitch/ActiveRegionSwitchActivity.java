/*
 * Hosts the region picker screen: it builds an ActiveRegionSwitchFragment from the launching
 * intent's extras and titles the screen with the current region's localized name. On a fresh start
 * it adds the fragment to the container. After recreation it finds the fragment the manager
 * restored instead of adding another.
 */
package com.norvitix.android.ui.activity.profile.countrySwitch;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class ActiveRegionSwitchActivity extends NorviTixSuperActivity {
    /**
     * Extra key under which the fragment reads the list of allowed region ids.
     */
    public static final String ACTIVE_REGION_KEY = "ACTIVITE_REGION";
    public static final int REQUEST_CODE_REGION = 1;

    private ActiveRegionSwitchFragment regionFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profile_region_switch);
        // A non-null state means the fragment manager already restored the fragment, so adding
        // again would stack a second copy in the container.
        if (savedInstanceState != null) {
            regionFragment = (ActiveRegionSwitchFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
            return;
        }
        regionFragment = new ActiveRegionSwitchFragment();
        regionFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, regionFragment).commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Missing extras or a null region lookup throw here; the exception is swallowed and the
        // default title stays.
        try {
            CountryModel countryModel = RegionManager
                    .getInstance(this)
                    .getRegionById(getIntent().getExtras().getInt("currentRegionId"));

            String countryName = countryModel.nameLangDict.get(getString(R.string.name_lang_dict_key));
            setTitle(countryName);
        } catch (Exception ex) {
        }
    }
}
