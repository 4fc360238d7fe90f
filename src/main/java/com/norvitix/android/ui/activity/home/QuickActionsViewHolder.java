/*
 * Home-list holder whose content lives in a fragment found by id, not in views of its own;
 * initFragment binds the item models under the QuickActionGalleryLayer1 section ordinal.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;

public class QuickActionsViewHolder extends HomeAdapter.ViewHolder {
    public HomeQuickActionFragment mQuickFragment;


    public QuickActionsViewHolder(View view) {
        super(view);
    }

    public HomeQuickActionFragment getQuickFragment() {
        return mQuickFragment;
    }

    /**
     * If no fragment has this id, nothing is bound and getQuickFragment() returns null.
     */
    public void initFragment(FragmentManager fragmentHost, ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> itemModels) {
        mQuickFragment = (HomeQuickActionFragment) fragmentHost.findFragmentById(R.id.quickaction_header_fragment);
        if (mQuickFragment != null) {
            mQuickFragment.bindItems(itemModels, HomeAdapter.IndexSectionTypeEnum.QuickActionGalleryLayer1.ordinal());
        }
    }

}
