/*
 * Row holder for the home list that binds the nearby fragment in two steps. bindFragment finds the
 * fragment by its layout id and gives it the first data, and updateFragment later pushes new data
 * to the same stored fragment. Both steps pass the Gallery section ordinal and log a debug line.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeNearbyFragment;
import com.belritec.util.Log;

public class HomeNearbyHolder extends HomeAdapter.ViewHolder {
    private HomeNearbyFragment fragment;

    public HomeNearbyHolder(View view) {
        super(view);
    }

    public HomeNearbyFragment getFragment() {
        return fragment;
    }

    public void bindFragment(FragmentManager fragmentManager, HomePagePoiModelRoot.HomePagePoiModel POI) {
        Log.d("HomeBanner:oninit()");
        fragment = (HomeNearbyFragment) fragmentManager.findFragmentById(com.norvitix.android.R.id.fragment_home_nearby);
        if (fragment != null) {
            fragment.setData(POI, HomeAdapter.IndexSectionTypeEnum.Gallery.ordinal());
        }
    }

    public void updateFragment (final FragmentManager fragmentManager, HomePagePoiModelRoot.HomePagePoiModel POI){
        Log.d("HomeBanner:onupdate()");
        // Uses the fragment stored by bindFragment with no new lookup, so bindFragment must
        // already have found one.
        this.fragment.updateData(POI, HomeAdapter.IndexSectionTypeEnum.Gallery.ordinal());

    }
}
