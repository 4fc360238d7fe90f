/*
 * Builds the criterion picker. It reads searchKey, tag, mode and max_selection_count from its
 * arguments and wraps the fragment manager, searchKey and tags in a SearchCriterionViewModel. For
 * the Cuisine and Dish modes it fills the view model's pager adapter with three
 * AdvancedSearchSubCriterionFragment pages and their tab titles. The binding then gets the view
 * model and the view lifecycle owner, and initView links the tab layout to the view pager. In
 * other modes this code sets no adapter.
 */
package com.norvitix.android.ui.activity.search.criterion.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.FragmentAdvancedSearchCriterionBinding;
import unnamed.SearchCriterionViewModel;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;

public final class AdvancedSearchCriterionFragment extends NorviTixSuperFragment {
    private FragmentAdvancedSearchCriterionBinding binding;

    @Override
    @SuppressWarnings("unchecked")
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        FragmentAdvancedSearchCriterionBinding inflatedBinding = FragmentAdvancedSearchCriterionBinding.inflate(LayoutInflater.from(getContext()));
        // This is the manager holding this fragment; when it is null, no view model is built and
        // the binding is left without one.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Bundle arguments = getArguments();
            Serializable searchKeySerializable;
            if (arguments != null) {
                searchKeySerializable = arguments.getSerializable("searchKey");
            } else {
                searchKeySerializable = null;
            }
            // Only the outer type is checked, not the element types; a value of any other type
            // becomes null rather than throwing.
            Map<String, List<String>> searchKey = searchKeySerializable instanceof Map ? (Map<String, List<String>>) searchKeySerializable : null;
            Bundle tagArguments = getArguments();
            Serializable tagSerializable;
            if (tagArguments != null) {
                tagSerializable = tagArguments.getSerializable("tag");
            } else {
                tagSerializable = null;
            }
            // A missing or non-List "tag" argument passes null tags to the view model.
            List<SearchTag> tags = tagSerializable instanceof List ? (List<SearchTag>) tagSerializable : null;
            SearchCriterionViewModel viewModel = new SearchCriterionViewModel(fragmentManager, searchKey, tags);
            Bundle modeArguments = getArguments();
            int mode;
            if (modeArguments != null) {
                mode = modeArguments.getInt("mode", AdvancedSearchExpandableListModeEnum.Cuisine.ordinal());
            } else {
                mode = AdvancedSearchExpandableListModeEnum.Cuisine.ordinal();
            }
            Bundle countArguments = getArguments();
            // Stays 3 both when there are no arguments and when the key is absent.
            int maxSelectionCount = 3;
            if (countArguments != null) {
                maxSelectionCount = countArguments.getInt("max_selection_count", 3);
            }
            // Dish mode builds the same three pages as Cuisine; the incoming mode does not change
            // the page set.
            if (mode == AdvancedSearchExpandableListModeEnum.Cuisine.ordinal()
                    || mode == AdvancedSearchExpandableListModeEnum.Dish.ordinal()) {
                // Titles are matched to pages by index, so both lists must keep the same order and
                // length of three.
                List<String> titles = new ArrayList<>();
                titles.add("\u71b1\u9580");
                titles.add("\u83dc\u5f0f");
                titles.add("\u98df\u54c1\uff0f\u9910\u5ef3\u985e\u578b");
                List<Fragment> fragments = new ArrayList<>();

                // The first two pages both get Cuisine mode and differ only in position; the third
                // gets Dish. All three share the same limit, searchKey and tags.
                Fragment popularFragment = new AdvancedSearchSubCriterionFragment();
                Bundle popularBundle = new Bundle();
                popularBundle.putInt("mode", AdvancedSearchExpandableListModeEnum.Cuisine.ordinal());
                popularBundle.putInt("max_selection_count", maxSelectionCount);
                Map<String, List<String>> popularSearchKey = viewModel.searchKey;
                // A map that is not Serializable is stored as null; a HashMap passes because it
                // implements Serializable.
                popularBundle.putSerializable("searchKey", popularSearchKey instanceof Serializable ? (Serializable) popularSearchKey : null);
                List<SearchTag> popularTags = viewModel.tags;
                popularBundle.putSerializable("tag", popularTags instanceof Serializable ? (Serializable) popularTags : null);
                popularFragment.setArguments(popularBundle);
                fragments.add(popularFragment);

                Fragment cuisineFragment = new AdvancedSearchSubCriterionFragment();
                Bundle cuisineBundle = new Bundle();
                cuisineBundle.putInt("mode", AdvancedSearchExpandableListModeEnum.Cuisine.ordinal());
                cuisineBundle.putInt("max_selection_count", maxSelectionCount);
                Map<String, List<String>> cuisineSearchKey = viewModel.searchKey;
                cuisineBundle.putSerializable("searchKey", cuisineSearchKey instanceof Serializable ? (Serializable) cuisineSearchKey : null);
                List<SearchTag> cuisineTags = viewModel.tags;
                cuisineBundle.putSerializable("tag", cuisineTags instanceof Serializable ? (Serializable) cuisineTags : null);
                cuisineFragment.setArguments(cuisineBundle);
                fragments.add(cuisineFragment);

                Fragment dishFragment = new AdvancedSearchSubCriterionFragment();
                Bundle dishBundle = new Bundle();
                dishBundle.putInt("mode", AdvancedSearchExpandableListModeEnum.Dish.ordinal());
                dishBundle.putInt("max_selection_count", maxSelectionCount);
                Map<String, List<String>> dishSearchKey = viewModel.searchKey;
                dishBundle.putSerializable("searchKey", dishSearchKey instanceof Serializable ? (Serializable) dishSearchKey : null);
                List<SearchTag> dishTags = viewModel.tags;
                dishBundle.putSerializable("tag", dishTags instanceof Serializable ? (Serializable) dishTags : null);
                dishFragment.setArguments(dishBundle);
                fragments.add(dishFragment);

                // Set on the view model so the binding receives the adapter once the view model is
                // attached below.
                viewModel.viewPagerAdapter.setValue(new SearchCriterionViewModel.ViewPagerAdapter(viewModel.fragmentManager,
                        fragments, titles));
            }
            inflatedBinding.setViewModel(viewModel);
            // The view's lifecycle owner stops bound observers when the view is destroyed, even if
            // the fragment instance lives on.
            inflatedBinding.setLifecycleOwner(getViewLifecycleOwner());
        }
        // Must be assigned before initView, which reads the tab layout and view pager from this
        // binding.
        this.binding = inflatedBinding;
        rootView = inflatedBinding.getRoot();
        initView();
        View root = this.binding.getRoot();
        return root;
    }

    @Override
    public final void initView() {
        binding.tabLayout.setCustomView(R.layout.bookmark_tab);
        TabLayout layout = binding.tabLayout;
        // The tabs are built from the pager adapter's page titles, so this needs the adapter set
        // above to show the three titles.
        layout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public final int getRootViewLayoutId() {
        return R.layout.fragment_advanced_search_criterion;
    }

    @Override
    public final void loadData() {}
}
