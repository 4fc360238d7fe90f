/*
 * Home-list view holder that finds the quick-action pager fragment in a FragmentManager by its
 * container id. It passes that fragment the row's items, tagged with the
 * QuickActionGalleryViewPager ordinal, and looks the fragment up again on every update.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeQuickActionPagerFragment;

import java.util.ArrayList;

public class QuickActionViewHolder extends HomeAdapter.ViewHolder {
    public HomeQuickActionPagerFragment fragment;

    public QuickActionViewHolder(View itemView) {
        super(itemView);
    }

    public HomeQuickActionPagerFragment getFragment() {
        return fragment;
    }

    public void updateQuickActionFragment(FragmentManager manager,
                                          ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> dataList) {
        // If no fragment is found, the field becomes null and getFragment returns null until a
        // later update finds one.
        fragment = (HomeQuickActionPagerFragment) manager.findFragmentById(R.id.fragment_home_quick_action_pager);
        if (fragment != null) {
            fragment.setItems(dataList, HomeAdapter.IndexSectionTypeEnum.QuickActionGalleryViewPager.ordinal());
        }
    }
}
