/*
 * View holder for the home list's location section. bindLocation finds the district fragment by
 * its id in the given FragmentManager and hands it the POI model, the Location section's ordinal
 * and the article id.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeDistrictFragment;

public class LocationViewHolder extends HomeAdapter.ViewHolder {
    /**
     * Replaced on each bindLocation call, and null before the first call or when no fragment with
     * that id is found.
     */
    private HomeDistrictFragment locationFragment;

    public LocationViewHolder(View itemView) {
        super(itemView);
    }

    public HomeDistrictFragment getLocationFragment() {
        return locationFragment;
    }

    public void bindLocation(FragmentManager fragmentManager, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModel, String articleId) {
        locationFragment = (HomeDistrictFragment) fragmentManager.findFragmentById(com.norvitix.android.R.id.fragment_home_location);
        // When the lookup finds nothing, binding is skipped and only the null is kept.
        if (locationFragment != null) {
            locationFragment.bindPoiModel(homePagePoiModel, HomeAdapter.IndexSectionTypeEnum.Location.ordinal(), articleId);
        }
    }
}
