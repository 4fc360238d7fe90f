/*
 * Row holder for the home list that, when bound, finds the featured offer fragment by its layout
 * id, keeps it, and hands it the section model's search query.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeFeaturedOfferFragment;

public class HomeCouponsHolder extends HomeAdapter.ViewHolder {

    private HomeFeaturedOfferFragment fragment;

    public HomeCouponsHolder (View view){
        super(view);
    }

    public HomeFeaturedOfferFragment getFragment() {
        return fragment;
    }

    public void bindFragment(FragmentManager fragmentManager, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModel) {

        fragment = (HomeFeaturedOfferFragment) fragmentManager.findFragmentById(com.norvitix.android.R.id.fragment_home_coupons);
        // The lookup yields null when no fragment with that id is attached, so the query is passed
        // only when one exists.
        if (fragment != null) {
            fragment.setSearchQuery(homePagePoiModel.query);
        }

    }


}
