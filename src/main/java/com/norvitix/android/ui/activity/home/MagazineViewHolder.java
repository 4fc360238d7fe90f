package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class MagazineViewHolder extends HomeAdapter.ViewHolder {

    private HomeMagazineFragment editFragment;

    public MagazineViewHolder(View v) {
        super(v);
    }

    /**
     * This is null until initFragment finds the fragment.
     */
    public HomeMagazineFragment getMagazineFragment() {
        return editFragment;
    }

    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel poiModel) {
        // When the lookup finds nothing, the field stays null and no data is passed. The Magazine
        // ordinal tells the fragment which section it serves.
        editFragment = (HomeMagazineFragment) fragmentHost.findFragmentById(2131297469);
        if (editFragment!=null){
            editFragment.setData(poiModel, HomeAdapter.IndexSectionTypeEnum.Magazine.ordinal());
        }
    }

}
