/*
 * Links a home-list row to the editor-pick fragment found by id in the given FragmentManager and
 * hands that fragment the section model tagged with the EditorPick ordinal.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;

import androidx.fragment.app.FragmentManager;

public class EditorPickViewHolder extends HomeAdapter.ViewHolder {
    private HomeEditPickFragment editFragment;

    public EditorPickViewHolder(View v) {
        super(v);
    }

    public HomeEditPickFragment getEditorFragment() {
        return editFragment;
    }

    /**
     * The field is overwritten on each call, so when no fragment has that id the getter returns
     * null and setData is skipped.
     */
    public void initFragment(FragmentManager fragmentHost, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModelRoot) {
        editFragment = (HomeEditPickFragment) fragmentHost.findFragmentById(R.id.fragment_editor);
        if (editFragment != null) {
            editFragment.setData(homePagePoiModelRoot, HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal());
        }
    }
}
