package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.ui.activity.sr1.list.SearchTag;

import java.util.List;
import java.util.Map;

/**
 * View model of the advanced search criterion screen (fragment_advanced_search_criterion): the
 * criteria and tags chosen so far, handed to each tab, and the tabs' pager adapter.
 */
public final class SearchCriterionViewModel {
    public final FragmentManager fragmentManager;
    public final Map<String, List<String>> searchKey;
    public final List<SearchTag> tags;
    public final MutableLiveData<ViewPagerAdapter> viewPagerAdapter = new MutableLiveData<>();

    public SearchCriterionViewModel(FragmentManager fragmentManager, Map<String, List<String>> searchKey, List<SearchTag> tags) {
        this.fragmentManager = fragmentManager;
        this.searchKey = searchKey;
        this.tags = tags;
    }

    /** The criterion tabs: one fragment per title, in the same order. */
    public static final class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
            super(fragmentManager);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
