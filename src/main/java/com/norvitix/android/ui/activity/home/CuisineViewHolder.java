/*
 * Links a home-list row to the cuisines fragment found by id in the given FragmentManager and
 * passes it the section model, the Cuisine ordinal and the label "Home" through setup.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class CuisineViewHolder extends HomeAdapter.ViewHolder {
    private HomeCuisinesFragment editFragment;

    public CuisineViewHolder(View v) {
        super(v);
    }

    public HomeCuisinesFragment getCuisinesFragment() {
        return editFragment;
    }

    /**
     * The field is overwritten on each call, so when no fragment has that id the getter returns
     * null and setup is not called.
     */
    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModelRoot) {
        editFragment = (HomeCuisinesFragment) fragmentHost.findFragmentById(R.id.fragment_cuisines);
        if (editFragment != null) {
            editFragment.setup(homePagePoiModelRoot, HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal(), "Home");
        }
    }
}
