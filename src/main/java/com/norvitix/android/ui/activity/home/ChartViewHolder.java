/*
 * Links a home-list row to the chart fragment found by id in the given FragmentManager and hands
 * that fragment the section model tagged with the RestaurantsChart ordinal.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class ChartViewHolder extends HomeAdapter.ViewHolder {
    private HomeChartFragment editFragment;

    public ChartViewHolder(View v) {
        super(v);
    }

    public HomeChartFragment getChartFragment() {
        return editFragment;
    }

    /**
     * The field is overwritten on each call, so when no fragment has that id the getter returns
     * null and setData is skipped.
     */
    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModelRoot) {
        editFragment = (HomeChartFragment) fragmentHost.findFragmentById(R.id.fragment_chart);
        if (editFragment != null) {
            editFragment.setData(homePagePoiModelRoot, HomeAdapter.IndexSectionTypeEnum.RestaurantsChart.ordinal());
        }
    }
}
