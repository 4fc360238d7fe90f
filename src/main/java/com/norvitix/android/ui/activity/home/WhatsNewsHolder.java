/*
 * Home-list holder that finds the what's-new fragment by id in the given FragmentManager and
 * passes it the POI model tagged with the WhatsNews section ordinal; getFragment() stays null
 * until a lookup succeeds.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class WhatsNewsHolder extends HomeAdapter.ViewHolder {
    private  HomeWhatsNewsFragment mFragment;

    public WhatsNewsHolder(View view) {
        super(view);
    }

    public HomeWhatsNewsFragment getFragment() {
        return mFragment;
    }

    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel poiModel) {
        mFragment = (HomeWhatsNewsFragment) fragmentHost.findFragmentById(R.id.whats_new_header_fragment);
        if (mFragment != null) {
            mFragment.setData(poiModel, HomeAdapter.IndexSectionTypeEnum.WhatsNews.ordinal());
        }
    }
}
