package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.network.models.HomePagePoiModelRoot;

import unnamed.FragmentHost;

public class MyOrBoxHolder  extends HomeAdapter.ViewHolder {
    private MyOrBoxFragment mFragment;

    public MyOrBoxHolder(View v) {
        super(v);
    }

    public MyOrBoxFragment getFragment() {
        return mFragment;
    }

    public void initFragment(FragmentHost fragmentHost, HomePagePoiModelRoot.HomePagePoiModel poiModel) {
        // Only stores the looked-up fragment. getFragment returns null before this runs, or when
        // the lookup finds nothing.
        mFragment = (MyOrBoxFragment) fragmentHost.findFragmentById(2131297470);
        if (mFragment!=null){
        }
    }
}
