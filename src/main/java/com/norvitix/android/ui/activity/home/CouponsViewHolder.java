/*
 * Links a home-list row to the coupons fragment found by id in the given FragmentManager and hands
 * that fragment the section model tagged with the FeaturedCoupons ordinal.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class CouponsViewHolder extends HomeAdapter.ViewHolder {
    private HomeCouponsFragment editFragment;

    public CouponsViewHolder(View v) {
        super(v);
    }

    public HomeCouponsFragment getCouponsFragment() {
        return editFragment;
    }

    /**
     * The field is overwritten on each call, so when no fragment has that id the getter returns
     * null and setData is skipped.
     */
    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModelRoot) {
        editFragment = (HomeCouponsFragment) fragmentHost.findFragmentById(R.id.fragment_coupons);
        if (editFragment != null) {
            editFragment.setData(homePagePoiModelRoot, HomeAdapter.IndexSectionTypeEnum.FeaturedCoupons.ordinal());
        }
    }
}
