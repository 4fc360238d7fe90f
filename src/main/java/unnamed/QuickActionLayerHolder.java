/*
 * Home list row holder for the quick-action layer: bind finds the quick-action fragment already
 * placed in the given FragmentManager and hands it the row's items, keeping the fragment for later
 * reads through getQuickActionFragment.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeQuickActionFragment;

import java.util.ArrayList;

public class QuickActionLayerHolder extends HomeAdapter.ViewHolder {
    public HomeQuickActionFragment quickActionFragment;

    public QuickActionLayerHolder(View itemView) {
        super(itemView);
    }

    public HomeQuickActionFragment getQuickActionFragment() {
        return this.quickActionFragment;
    }

    public void bind(FragmentManager fm, ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> homePagePoiModelList, int rank) {
        // The lookup may find nothing; the field is then null, setup is skipped and the getter
        // returns null until a later bind finds the fragment.
        HomeQuickActionFragment f = (HomeQuickActionFragment) fm.findFragmentById(R.id.fragment_home_quick_action_layer2);
        this.quickActionFragment = f;
        if (this.quickActionFragment != null) {
            this.quickActionFragment.setup(homePagePoiModelList, HomeAdapter.IndexSectionTypeEnum.QuickActionGalleryViewPager.ordinal(), rank);
        }
    }
}
