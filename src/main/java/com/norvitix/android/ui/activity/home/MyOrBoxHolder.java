/*
 * Row holder that looks up a MyOrBoxFragment under my_or_box_holder_container and keeps it for
 * getFragment. initFragment only stores the lookup result: it neither creates the fragment nor
 * passes poiModel on.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class MyOrBoxHolder  extends HomeAdapter.ViewHolder {
    private MyOrBoxFragment mFragment;

    public MyOrBoxHolder(View v) {
        super(v);
    }

    public MyOrBoxFragment getFragment() {
        return mFragment;
    }

    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel poiModel) {
        mFragment = (MyOrBoxFragment) fragmentHost.findFragmentById(R.id.my_or_box_holder_container);
        if (mFragment!=null){
        }
    }
}
