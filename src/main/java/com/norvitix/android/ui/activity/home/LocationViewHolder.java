/*
 * Row holder for the home list's location section. It finds a HomeDistrictFragment already placed
 * under location_view_holder_container and hands it the section data. getLocationFragment returns
 * null until initFragment has run.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class LocationViewHolder extends HomeAdapter.ViewHolder {

    private HomeDistrictFragment editFragment;

    public LocationViewHolder(View v) {
        super(v);
    }

    public HomeDistrictFragment getLocationFragment() {
        return editFragment;
    }

    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel poiModel) {
        editFragment = (HomeDistrictFragment) fragmentHost.findFragmentById(R.id.location_view_holder_container);
        // If no such fragment exists, nothing is created and the holder keeps null.
        if (editFragment!=null){
            editFragment.setData(poiModel, HomeAdapter.IndexSectionTypeEnum.Location.ordinal(), "Home");
        }
    }

}
