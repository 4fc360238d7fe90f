/*
 * Recycler view holder that embeds a fragment into its item_common_container. bindFragment picks a
 * news or theme listing layout by the app's region id, inflates it into the container and hands
 * the item to the fragment found by id. The FragmentManager decides which of two layouts is used:
 * while no fragment has id mFragment1 the first layout is added; otherwise the second is added and
 * the fragment with id mFragment2 is used. getFragment returns whatever the last bindFragment
 * found, or null before the first call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeNewFragment;
import com.norvitix.android.ui.activity.home.HomeThemeListingFragment;

public class HomeFragmentHolder extends HomeAdapter.ViewHolder {

    private Fragment fragment;

    public HomeFragmentHolder(View view) {
        super(view);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void bindFragment(FragmentManager fm, HomePagePoiModelRoot.HomePagePoiModel item) {
        // The settings' region id, not an item type, chooses the branch below.
        int type = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getRegionId();
        // The item view must contain this container, or addView below throws NullPointerException.
        ViewGroup itemContainer = (ViewGroup) itemView.findViewById(com.norvitix.android.R.id.item_common_container);

        // Regions 0, 1 and 704 show the news section, all others the theme listing
        if (type == 0 || type == 1 || type == 704) {
            fragment = fm.findFragmentById(com.norvitix.android.R.id.mFragment1);
            if (fragment == null) {
                View singleFragmentContainer = LayoutInflater.from(itemView.getContext()).inflate(com.norvitix.android.R.layout.home_news_fragment1, itemContainer, false);
                itemContainer.addView(singleFragmentContainer);
                // Looked up again after the layout is added. If nothing with this id is there,
                // fragment stays null and setData below is skipped.
                fragment = fm.findFragmentById(com.norvitix.android.R.id.mFragment1);
            } else {
                // Example: the first bind finds no mFragment1 and adds layout 1; a later bind
                // finds it, adds layout 2 and uses mFragment2.
                View singleFragmentContainer = LayoutInflater.from(itemView.getContext()).inflate(com.norvitix.android.R.layout.home_news_fragment2, itemContainer, false);
                itemContainer.addView(singleFragmentContainer);
                fragment = fm.findFragmentById(com.norvitix.android.R.id.mFragment2);
            }
            if (fragment instanceof HomeNewFragment) {
                ((HomeNewFragment) fragment).setData(item, HomeAdapter.IndexSectionTypeEnum.Hot.ordinal());
            }
        } else {
            fragment = fm.findFragmentById(com.norvitix.android.R.id.mFragment1);
            if (fragment == null) {
                View singleFragmentContainer = LayoutInflater.from(itemView.getContext()).inflate(com.norvitix.android.R.layout.home_themelisting_fragment1, itemContainer, false);
                itemContainer.addView(singleFragmentContainer);
                // Same second lookup as in the news branch: a missing id leaves fragment null and
                // skips setPoiModel.
                fragment =fm.findFragmentById(com.norvitix.android.R.id.mFragment1);
            } else {
                View singleFragmentContainer = LayoutInflater.from(itemView.getContext()).inflate(com.norvitix.android.R.layout.home_themelisting_fragment2, itemContainer, false);
                itemContainer.addView(singleFragmentContainer);
                fragment = fm.findFragmentById(com.norvitix.android.R.id.mFragment2);
            }
                if (fragment instanceof HomeThemeListingFragment) {
                    ((HomeThemeListingFragment) fragment).setPoiModel(item, HomeAdapter.IndexSectionTypeEnum.Hot.ordinal(), null);
                }


        }
    }

}
