/*
 * Row holder for the home list that finds the cuisines fragment by its layout id on bind. It then
 * sets that fragment up with the section model, the Cuisine section ordinal and the caller's
 * selected option string.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeCuisinesFragment;

public class HomeCuisinesHolder extends HomeAdapter.ViewHolder {

    private HomeCuisinesFragment fragment;

    public HomeCuisinesHolder(View view) {
        super(view);
    }

    public HomeCuisinesFragment getFragment() {
        return fragment;
    }

    public void bindFragment(FragmentManager fragmentManager, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModel,String selectoption) {
        fragment = (HomeCuisinesFragment) fragmentManager.findFragmentById(com.norvitix.android.R.id.fragment_home_cuisines);
        if (fragment != null) {
            // The section type goes in as the enum's ordinal, so the fragment receives a plain
            // int.
            fragment.setup(homePagePoiModel, HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal(),selectoption);
        }
    }


}
