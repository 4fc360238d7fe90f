/*
 * Home-list holder that hosts a fragment inside item_common_container and passes it the row's
 * model. bindFragment reads the region id from the application's setting manager and chooses the
 * theme-listing layouts or the news layouts. On a first bind it inflates a layout variant into the
 * container and looks the fragment up by id. Later binds that find both a remembered fragment and
 * a non-empty container keep it. currentFragment is the only state kept between binds, and
 * getCurrentFragment returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeNewFragment;
import com.norvitix.android.ui.activity.home.HomeThemeListingFragment;

public class ThemeListingViewHolder extends HomeAdapter.BaseViewHolder {
    private Fragment currentFragment;

    public ThemeListingViewHolder(View itemView) {
        super(itemView);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void bindFragment(FragmentManager fragmentManager, HomePagePoiModelRoot.HomePagePoiModel model) {
        NorviTixApplication norviTixApplication = (NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
        int i = norviTixApplication.getSettingManager().getRegionId();

        ViewGroup common_ViewGroup = itemView.findViewById(R.id.item_common_container);
                    // Region ids other than 0, 1 and 704 take the theme-listing branch; those
                    // three ids take the news branch.
                    if (i != 0 && i != 1 && i != 704) {
            // Reuse needs both a remembered fragment and a populated container, so a holder whose
            // container is empty inflates again.
            if (currentFragment != null && common_ViewGroup.getChildCount() > 0) {
                // This holder already hosts its layout; the fragment it holds is bound again.
            } else if ((currentFragment = fragmentManager.findFragmentById(R.id.mFragment1)) == null) {
                // No fragment with id mFragment1 exists yet, so the first variant is added and
                // mFragment1 is looked up again after the inflate.
                common_ViewGroup.addView(
                        LayoutInflater.from(itemView.getContext()).inflate(R.layout.home_themelisting_fragment1, common_ViewGroup, false));
                currentFragment = fragmentManager.findFragmentById(R.id.mFragment1);
            }else {
                // mFragment1 already exists, so the second variant is inflated and currentFragment
                // comes from mFragment2, keeping this holder off the first fragment id.
                common_ViewGroup.addView(
                        LayoutInflater.from(itemView.getContext()).inflate(R.layout.home_themelisting_fragment2, common_ViewGroup, false));
                currentFragment = fragmentManager.findFragmentById(R.id.mFragment2);
            }

            // The instanceof check also skips binding when the lookup returned null or another
            // fragment type.
            if (currentFragment instanceof HomeThemeListingFragment) {
                ((HomeThemeListingFragment) currentFragment).bindData(model,
                        HomeAdapter.IndexSectionTypeEnum.Hot.ordinal(),
                        null);
            }
        } else {
            if (currentFragment != null && common_ViewGroup.getChildCount() > 0) {
                // This holder already hosts its layout; the fragment it holds is bound again.
            } else if ((currentFragment = fragmentManager.findFragmentById(R.id.mFragment1)) == null) {
                // Same first-variant path as the theme-listing branch, using the news layout.
                common_ViewGroup.addView(
                        LayoutInflater.from(itemView.getContext()).inflate(R.layout.home_news_fragment1, common_ViewGroup, false));
                currentFragment = fragmentManager.findFragmentById(R.id.mFragment1);
            }else {
                common_ViewGroup.addView(
                        LayoutInflater.from(itemView.getContext()).inflate(R.layout.home_news_fragment2, common_ViewGroup, false));
                currentFragment = fragmentManager.findFragmentById(R.id.mFragment2);
            }

            // News fragments take no third argument; both branches pass the Hot section ordinal.
            if (currentFragment instanceof HomeNewFragment) {
                ((HomeNewFragment) currentFragment).bindData(model,
                        HomeAdapter.IndexSectionTypeEnum.Hot.ordinal());
            }
        }
    }
}
