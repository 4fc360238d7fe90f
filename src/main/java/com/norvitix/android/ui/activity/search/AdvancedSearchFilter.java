/*
 * Filters one category of search conditions by a typed keyword and hands the matches to a
 * listener. The constructor fixes the mode and fetches only the map that mode needs from
 * AdvancedSearchManager. performFiltering, which android.widget.Filter runs off the main thread,
 * walks that map and tests each leaf's names in every language. publishResults, run on the main
 * thread, forwards the keyword and the matched list. Landmark and Default share the three-level
 * landmark map; District, Cuisine and Dish each use a two-level map of parent to children.
 */
package com.norvitix.android.ui.activity.search;

import android.widget.Filter;

import com.norvitix.android.network.models.SearchCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdvancedSearchFilter extends Filter {

    /**
     * Receives the keyword as it was passed to filter() and the matched conditions. Both are null
     * when the keyword was null; the list alone is null when the keyword was empty.
     */
    public interface OnPublishResultsListener {
        void onPublishResults(String keyword, List<SearchCondition> searchConditionList);
    }

    private OnPublishResultsListener mListener;
    /**
     * Only the map for mMode is set by the constructor and the other three stay null, so
     * performFiltering must read only the map of the current mode.
     */
    private Map<SearchCondition, List<SearchCondition>> mDistrictMap;
    private Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> mLandmarkMap;
    private Map<SearchCondition, List<SearchCondition>> mCuisineMap;
    private Map<SearchCondition, List<SearchCondition>> mDishMap;
    private AdvancedSearchExpandableListModeEnum mMode;

    /**
     * The mode is never changed after this, so one filter serves one category, and its map is
     * fetched from the manager once, here.
     */
    public AdvancedSearchFilter(AdvancedSearchExpandableListModeEnum mode, OnPublishResultsListener listener) {
        mListener = listener;
        mMode = mode;
        switch (mode) {
            case District:
                mDistrictMap = AdvancedSearchManager.getInstance().getDistrictMap();
                break;
            case Landmark:
            case Default:
                mLandmarkMap = AdvancedSearchManager.getInstance().getLandmarkMap();
                break;
            case Cuisine:
                mCuisineMap = AdvancedSearchManager.getInstance().getCuisineMap();
                break;
            case Dish:
                mDishMap = AdvancedSearchManager.getInstance().getDishMap();
                break;
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        // A null or empty constraint skips the search and returns null, which publishResults turns
        // into a null list. A constraint of only spaces passes this check but trims to "", which
        // every name contains, so every leaf then matches.
        if (constraint != null && constraint.length() > 0) {

            // Trimmed and lower-cased so matching ignores case and surrounding spaces; for example
            // "  Mong " becomes "mong", which is found in a name "Mong Kok". The reassignment is
            // local, so publishResults still gets the text as it was passed to filter().
            constraint = constraint.toString().trim().toLowerCase();
            FilterResults result = new FilterResults();
            List<SearchCondition> filterList = new ArrayList<>();

            switch (mMode) {

                case District:

                    // Only the child lists are searched; parent keys are never matched themselves.
                    for (SearchCondition parentDistrict : mDistrictMap.keySet()) {
                        for (int i = 0; i < mDistrictMap.get(parentDistrict).size(); i++) {
                            SearchCondition district = mDistrictMap.get(parentDistrict).get(i);
                            // The break stops at the first language whose name matches, so a
                            // condition is added once per list it sits in rather than once per
                            // matching language.
                            for (String language : district.name.keySet()) {
                                if (district.name.get(language).toLowerCase().contains(constraint)) {
                                    filterList.add(district);
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case Landmark:
                case Default:

                    // Top-level keys are never matched. A second-level entry is tested only when
                    // its child list is empty; otherwise only its children are tested.
                    for (SearchCondition lv1 : mLandmarkMap.keySet()) {
                        Map<SearchCondition, List<SearchCondition>> lv2Map = mLandmarkMap.get(lv1);
                        for (SearchCondition lv2 : lv2Map.keySet()) {
                            if (lv2Map.get(lv2).size() == 0) {
                                for (String language : lv2.name.keySet()) {
                                    if (lv2.name.get(language).toLowerCase().contains(constraint)) {
                                        filterList.add(lv2);
                                        break;
                                    }
                                }
                            }
                            // Runs for every second-level entry; for one with an empty list it
                            // adds nothing, so that entry is covered only by the check above.
                            for (SearchCondition lv3 : lv2Map.get(lv2)) {
                                for (String language : lv3.name.keySet()) {
                                    if (lv3.name.get(language).toLowerCase().contains(constraint)) {
                                        filterList.add(lv3);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case Cuisine:

                    for (SearchCondition cuisineType : mCuisineMap.keySet()) {
                        for (int i = 0; i < mCuisineMap.get(cuisineType).size(); i++) {
                            SearchCondition cuisine = mCuisineMap.get(cuisineType).get(i);
                            for (String language : cuisine.name.keySet()) {
                                if (cuisine.name.get(language).toLowerCase().contains(constraint)) {
                                    filterList.add(cuisine);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case Dish:

                    for (SearchCondition cuisineType : mDishMap.keySet()) {
                        for (int i = 0; i < mDishMap.get(cuisineType).size(); i++) {
                            SearchCondition dish = mDishMap.get(cuisineType).get(i);
                            for (String language : dish.name.keySet()) {
                                if (dish.name.get(language).toLowerCase().contains(constraint)) {
                                    filterList.add(dish);
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }

            // Both result fields are set together under the filter's own lock.
            synchronized (this) {
                result.count = filterList.size();
                result.values = filterList;
            }
            return result;
        }
        return null;

    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // publishResults passes null to the listener for both values when the constraint is null,
        // and a null list when performFiltering returned null.
        String searchKeyword = null;
        if (constraint != null) {
            searchKeyword = constraint.toString();
        }
        mListener.onPublishResults(searchKeyword, results != null ? (List) results.values : null);
    }
}
