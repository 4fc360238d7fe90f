/*
 * Row holder for the home list that finds the chart pager fragment by its layout id when bound and
 * keeps it for later access.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.home.HomeAdapter;
import com.norvitix.android.ui.activity.home.HomeChartViewPagerFragment;

public class HomeChartHolder extends HomeAdapter.ViewHolder {

    private HomeChartViewPagerFragment fragment;

    public HomeChartHolder (View view){
        super(view);
    }

    /**
     * Returns null before bindFragment runs, or when the manager has no fragment with that id.
     */
    public HomeChartViewPagerFragment getFragment() {
        return fragment;
    }

    public void bindFragment(FragmentManager fragmentManager, HomePagePoiModelRoot.HomePagePoiModel homePagePoiModel) {
        fragment = (HomeChartViewPagerFragment) fragmentManager.findFragmentById(com.norvitix.android.R.id.fragment_home_chart);

    }


}
