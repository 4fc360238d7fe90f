/*
 * Shows one tab per top-level landmark search condition, each hosting an
 * AdvancedSearchExpandableListFragment, plus a search field, borrowed from the activity, that
 * filters conditions into an overlay list. initView reads the mode from the arguments, wires the
 * search watcher and styles the tabs. loadData then restores expansion state from
 * AdvancedSearchManager, builds the pages and attaches the filter adapter. Tapping a filtered item
 * toggles selection, within a combined limit of three landmark and district choices, and copies
 * the new state to every equal condition in the landmark map. The activity and every page are then
 * refreshed. Selection state lives in the SearchCondition objects held by AdvancedSearchManager,
 * shared with the child pages.
 */
package com.norvitix.android.ui.activity.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.EditTextWithDel;
import com.norvitix.android.ui.activity.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SearchConditionFilter;

/**
 * Search condition view pager.
 * Display corresponding search conditions (e.g. 海岸/北角/...) and a search field to filter corresponding search results.
 */
public class AdvancedSearchViewPagerFragment extends NorviTixSuperFragment implements Filterable {
    /**
     * Tab conditions, index-aligned with fragments: page i shows fragments.get(i) titled from
     * conditions.get(i).
     */
    private List<SearchCondition> conditions;

    private List<Fragment> fragments;

    private ViewPager viewPager;
    private SlidingTabLayout slidingTabs;

    private EditTextWithDel searchEditText;
    private RecyclerView filterRecyclerView;

    private SearchConditionFilter searchFilter;

    private TextWatcher searchTextWatcher;

    /**
     * Picked from the "mode" argument; it controls hints, which data loadData builds, how clicks
     * toggle, and is passed to the filter and child pages.
     */
    private AdvancedSearchExpandableListModeEnum mode;

    /**
     * Toggle selection. At most 3 options can be selected.
     *
     * @param conditions Search conditions on current page
     * @param condPos    Condition index in dataset
     */
    private void toggleConditionAt(final List<SearchCondition> conditions, int condPos) {
        // Checks the limit before flipping. With two landmarks and one district selected,
        // selecting another shows a toast and leaves it unchanged, but deselecting a selected one
        // still goes through.
        SearchCondition condition = conditions.get(condPos);

        final int landmarkTotalSize = AdvancedSearchManager.getInstance().getLandmarkSelectedCount();
        final int districtTotalSize = AdvancedSearchManager.getInstance().getDistrictSelectedCount();
        if (!condition.selected && landmarkTotalSize + districtTotalSize >= 3) {
            Toast.makeText(getActivity(), getResources().getString(R.string.advanced_search_select_at_most_3_options), Toast.LENGTH_SHORT).show();
            return;
        } else {
            condition.selected = !condition.selected;
        }
    }

    /**
     * Same cap of three as toggleConditionAt, with a message that formats the limit into the
     * string.
     */
    private void toggleCondition(SearchCondition condition, boolean enforceSelect) {
        if (condition != null) {
            int count = AdvancedSearchManager.getInstance().getLandmarkSelectedCount() +
                    AdvancedSearchManager.getInstance().getDistrictSelectedCount();
            if (!condition.selected && count >= 3) {
                Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection_location), 3), Toast.LENGTH_SHORT).show();
                return;
            } else {
                condition.selected = !condition.selected;
            }

            // traverse all conditions in memory and copy the new selection state to every matching item
            // worst case O(n^3)
            Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> map = AdvancedSearchManager.getInstance().getLandmarkMap();
            if (map != null) {
                for (SearchCondition parentCondition : map.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> ele = map.get(parentCondition);
                    if (ele != null) {
                        for (SearchCondition pc : ele.keySet()) {
                            if (pc != null && pc.equals(condition)) {
                                pc.selected = condition.selected;
                            }
                            List<SearchCondition> scList = ele.get(pc);
                            for (SearchCondition sc : scList) {
                                if (sc != null && sc.equals(condition)) {
                                    sc.selected = condition.selected;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        searchEditText = ((AdvancedSearchCriterionActivity) getActivity()).getSearchEditText();
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.setFocusable(true);
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the filter; results arrive through onFilterResults.
                getFilter().filter(s.subSequence(0, s.length()));
            }
        };
        searchEditText.addTextChangedListener(searchTextWatcher);

        filterRecyclerView = (RecyclerView) rootView.findViewById(R.id.advanced_search_filter_recycler_view);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false));
        filterRecyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), 1));

        // Stores the enum's ordinal; Bundle.getInt returns 0 when the key is absent, which maps to
        // Default.
        mode = AdvancedSearchExpandableListModeEnum.values()[getArguments().getInt("mode")];
        // Only District and Landmark get a specific hint; other modes keep the field's existing
        // hint.
        switch (mode) {
            case District:
                searchEditText.setHint(getResources().getString(R.string.filter_district_placeholder));
                break;
            case Landmark:
                searchEditText.setHint(getResources().getString(R.string.filter_landmark_placeholder));
                break;
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        slidingTabs = (SlidingTabLayout) rootView.findViewById(R.id.sliding_tabs);
        slidingTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Every tab uses the same indicator colour, whatever the position.
                return getResources().getColor(R.color.y);
            }
        });
        slidingTabs.setTextColorizer(new SlidingTabLayout.TextColorizer() {

            @Override
            public int getDefaultStyle() {
                return R.style.LBR14N;
            }

            @Override
            public int getSelectedStyle() {
                return R.style.O14N;
            }
        });

        // Emptied here and filled by loadData, so loadData must run after initView.
        conditions = new ArrayList<SearchCondition>();
        fragments = new ArrayList<Fragment>();
    }

    @Override
    public void loadData() {
        // Only Landmark mode builds pages; in other modes the pager stays empty and only the
        // filter list is set up.
        switch (mode) {
            case Landmark:
                Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> map = AdvancedSearchManager.getInstance().getLandmarkMap();
                Map<SearchCondition, List<SearchCondition>> seletedMap = AdvancedSearchManager.getInstance().getSelectedLandmarkMap();
                if (map != null) {
                    if (seletedMap != null) {
                        for (SearchCondition searchCondition : seletedMap.keySet()) {
                            for (SearchCondition landMark : map.keySet()) {
                                // Each selected list's first element names its landmark, matched
                                // by id; the landmark copies that element's selected flag.
                                if (seletedMap.get(searchCondition).get(0).id == landMark.id) {
                                    landMark.selected = seletedMap.get(searchCondition).get(0).selected;
                                    boolean isShow = false;
                                    // A district under the landmark expands when an entry with its
                                    // id is selected; the landmark expands if any district did.
                                    // The break stops at the first matching landmark.
                                    for (SearchCondition district : seletedMap.get(searchCondition)) {
                                        for (SearchCondition districtFromAll : map.get(landMark).keySet()) {
                                            if (district.id == districtFromAll.id) {
                                                districtFromAll.isExpand = district.selected;
                                                if (districtFromAll.isExpand) {
                                                    isShow = true;
                                                }
                                            }
                                        }
                                    }
                                    landMark.isExpand = isShow;
                                    break;
                                }
                            }
                        }
                    }

                    for (SearchCondition searchCondition : map.keySet()) {
                        addFragmentForCondition(searchCondition);
                    }
                }
                break;
        }
        viewPager.setAdapter(new ConditionPagerAdapter(this));
        // Keeps every page alive, so refreshing all fragments reaches each page's list.
        viewPager.setOffscreenPageLimit(conditions.size());
        slidingTabs.setViewPager(viewPager);
        // Opens on the first tab whose condition is selected or expanded, otherwise the first tab.
        for (int i = 0; i < conditions.size(); i++) {
            if (conditions.get(i).selected || conditions.get(i).isExpand) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
        filterRecyclerView.setAdapter(new AdvancedSearchFilterAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mode) {
                    case District:
                        // In District mode the row tags hold the list and position; Landmark and
                        // Default rows tag the condition itself.
                        toggleConditionAt((List<SearchCondition>) v.getTag(R.id.adv_condition), (Integer) v.getTag(R.id.pos));
                        break;
                    case Landmark:
                    case Default:
                        toggleCondition((SearchCondition)v.getTag(R.id.adv_condition), false);
                        break;
                }

                // After a toggle the activity is told of the change and all pages are redrawn so
                // tabs and filter list show the same state.
                if (getActivity() instanceof AdvancedSearchCriterionActivity) {
                    ((AdvancedSearchCriterionActivity) getActivity()).onCriteriaChanged();
                }
                for (Fragment fragment : fragments) {
                    ((AdvancedSearchExpandableListFragment) fragment).refreshAdapter();
                }

                // The overlay is redrawn only while shown; when hidden it gets new data on the
                // next filter result.
                if (filterRecyclerView.getVisibility() == View.VISIBLE) {
                    filterRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }, mode));
    }

    public void refreshFragments() {
        for (Fragment fragment : fragments) {
            ((AdvancedSearchExpandableListFragment) fragment).refreshAdapter();
        }
    }

    /**
     * With the overlay shown, clearing the text reruns the filter instead of leaving. Without it,
     * the activity finishes only when enforceClear is true; otherwise nothing happens.
     */
    public void handleBackOrClear(boolean enforceClear) {
        if (filterRecyclerView.getVisibility() == View.VISIBLE) {
            searchEditText.setText("");
        } else {
            if (enforceClear)
                getActivity().finish();
        }
    }

    private void addFragmentForCondition(SearchCondition condition) {
        AdvancedSearchExpandableListFragment expandableListFragment = new AdvancedSearchExpandableListFragment();
        Bundle bundle = new Bundle();
        // Each page gets the mode and the condition id, read from its arguments.
        bundle.putInt("mode", mode.ordinal());
        bundle.putInt("catalogue", condition.id);
        expandableListFragment.setArguments(bundle);
        fragments.add(expandableListFragment);
        conditions.add(condition);
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so it keeps the mode in effect on the first call.
        if (searchFilter == null) {
            searchFilter = new SearchConditionFilter(mode, new SearchConditionFilter.FilterListener() {
                @Override
                public void onFilterResults(String constraint, List<SearchCondition> results) {
                    if (filterRecyclerView != null && filterRecyclerView.getAdapter() != null) {
                        ((AdvancedSearchFilterAdapter) filterRecyclerView.getAdapter()).updateDataList(constraint, results);
                        // A null result hides the overlay; any non-null list, even empty, shows
                        // it.
                        filterRecyclerView.setVisibility(results == null ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
        return searchFilter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search field belongs to the activity and outlives this view, so the watcher is
        // removed; otherwise later edits would still run this fragment's filter.
        if (searchEditText != null && searchTextWatcher != null) {
            searchEditText.removeTextChangedListener(searchTextWatcher);
            searchTextWatcher = null;
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.adv_search_view_pager;
    }

    /**
     * Adapter for setting criterion pager, which corresponds to a tab.
     */
    public class ConditionPagerAdapter extends FragmentPagerAdapter {
        private Map<Integer, DistrictModel> districtMap;

        /**
         * Uses the child fragment manager so the pages are owned by this fragment.
         */
        public ConditionPagerAdapter(Fragment fragment) {
            super(fragment.getChildFragmentManager());
            // Read once; if the district group map is null now, the pager reports no pages even
            // when fragments exist.
            districtMap = AdvancedSearchManager.getInstance().getDistrictGroupMap();
        }

        @Override
        public Fragment getItem(int position) {
            return districtMap != null ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return districtMap != null ? fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The name is a per-language map, looked up with a key from the current locale's
            // resources.
            return conditions.get(position).name.get(getString(R.string.name_lang_dict_key));
        }
    }
}
