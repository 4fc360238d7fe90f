/*
 * Row holder for the home list that finds the editor pick fragment by its layout id on bind and
 * passes it the section model tagged with the EditorPick section ordinal.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeEditPickFragment;

public class HomeEditPickHolder extends HomeAdapter.ViewHolder {

    private HomeEditPickFragment fragment;

    public HomeEditPickHolder(View view) {
        super(view);
    }

    public HomeEditPickFragment getFragment() {
        return fragment;
    }

    public void bindFragment(FragmentManager fragmentManager, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModel) {
        fragment = (HomeEditPickFragment) fragmentManager.findFragmentById(com.norvitix.android.R.id.fragment_home_edit_pick);
        // Skipped when the manager has no such fragment, which leaves the field null for
        // getFragment.
        if (fragment != null) {
            fragment.setData(homePagePoiModel, HomeAdapter.IndexSectionTypeEnum.EditorPick.ordinal());
        }
    }


}
