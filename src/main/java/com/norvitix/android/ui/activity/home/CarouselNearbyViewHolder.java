/*
 * Links a home-list row to the nearby fragment found by id in the given FragmentManager and hands
 * that fragment the section model tagged with the Gallery section ordinal.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class CarouselNearbyViewHolder extends HomeAdapter.ViewHolder{
    private HomeNearbyFragment editFragment;

    public CarouselNearbyViewHolder(View v) {
        super(v);
    }

    public HomeNearbyFragment getEditFragment() {
        return editFragment;
    }

    /**
     * The field is overwritten on each call, so when no fragment has that id the getter returns
     * null and setData is skipped.
     */
    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModelRoot) {
        editFragment = ( HomeNearbyFragment )fragmentHost.findFragmentById( R.id.fragment_nearby );
        if(editFragment != null ){
            editFragment.setData(homePagePoiModelRoot, HomeAdapter.IndexSectionTypeEnum.Gallery.ordinal());
        }
    }
}
