/*
 * Home list holder that finds a HomeNewFragment by id and feeds it the section model tagged with
 * the Hot ordinal.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class HotViewHolder extends HomeAdapter.ViewHolder {

    private HomeNewFragment editFragment;

    public HotViewHolder(View itemView) {
        super(itemView);
    }

    public HomeNewFragment getHotFragment() {
        return editFragment;
    }

    /**
     * Looks up the fragment under R.id.HomeDiList in the given manager. If none is found, nothing
     * is set and getHotFragment returns null.
     */
    public void initFragment(FragmentManager host, HomePagePoiModelRoot.HomePagePoiModel model){
        editFragment = (HomeNewFragment) host.findFragmentById(R.id.HomeDiList);

        if (editFragment != null){
            editFragment.setData(model,HomeAdapter.IndexSectionTypeEnum.Hot.ordinal());
        }

    }

}
