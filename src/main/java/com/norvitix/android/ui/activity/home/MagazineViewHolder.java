/*
 * Row holder for the home list's magazine section. It finds a HomeMagazineFragment, or inflates
 * one on first use, and passes it the section model with the Magazine section ordinal.
 * getMagazineFragment returns whatever the last initFragment call found, and null before any call.
 */
package com.norvitix.android.ui.activity.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class MagazineViewHolder extends HomeAdapter.ViewHolder {

    private HomeMagazineFragment editFragment;

    public MagazineViewHolder(View v) {
        super(v);
    }

    public HomeMagazineFragment getMagazineFragment() {
        return editFragment;
    }

    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel poiModel) {
        editFragment = (HomeMagazineFragment) fragmentHost.findFragmentById(R.id.magazine_view_holder_container);
        if (editFragment == null) {
            // The common container Hot and Magazine share holds no fragment: the magazine's goes
            // into it, as Hot's holder (HomeFragmentHolder) puts its own.
            ViewGroup container = itemView.findViewById(R.id.item_common_container);
            container.addView(LayoutInflater.from(itemView.getContext()).inflate(R.layout.home_magazine_fragment, container, false));
            // This second lookup only succeeds if the inflated home_magazine_fragment layout
            // places a fragment under magazine_view_holder_container. If it still finds none,
            // setData is skipped.
            editFragment = (HomeMagazineFragment) fragmentHost.findFragmentById(R.id.magazine_view_holder_container);
        }
        if (editFragment!=null){
            editFragment.setData(poiModel, HomeAdapter.IndexSectionTypeEnum.Magazine.ordinal());
        }
    }

}
