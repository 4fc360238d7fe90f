/*
 * Home-list holder that finds the recommendation fragment by id in the given FragmentManager and
 * passes it the POI model tagged with the Recommendation section ordinal; getFragment() stays null
 * until a lookup succeeds.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class RecommendationHolder extends HomeAdapter.ViewHolder {
    private HomeRecommendationFragment mFragment;

    public RecommendationHolder(View view) {
        super(view);
    }

    public HomeRecommendationFragment getFragment() {
        return mFragment;
    }

    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel poiModel) {
        mFragment = (HomeRecommendationFragment) fragmentHost.findFragmentById(R.id.recommendation_header_fragment);
        if (mFragment != null) {
            mFragment.setData(poiModel,HomeAdapter.IndexSectionTypeEnum.Recommendation.ordinal());
        }
    }

}
