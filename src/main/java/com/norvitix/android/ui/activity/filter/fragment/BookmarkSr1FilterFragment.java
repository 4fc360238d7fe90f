/*
 * Filter screen for bookmarked items that offers four sort groups and a checkbox list of
 * bookmarked categories. getSortGroups highlights the group that matches the current "sortBy"
 * search key. setupViews marks the category models named in the comma-separated
 * "bookmarkedCategoryId" key, converts them to conditions and inserts the list below the sort
 * list. Checking or unchecking a box goes through addModel or removeModel, which keep the models,
 * the search keys and the "-1" all-categories value in step before the base class records the tag.
 * resetFilters walks the selected tags and clears every category tag that dispatch accepts.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.filter.sort.FilterBookmarkCountSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterDistanceSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterScoreSortType;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.filter.sort.FilterBookmarkTimeSortType;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;

public class BookmarkSr1FilterFragment extends FilterFragment {


    /**
     * Read from the "themeId" argument; its selected flags are the source that copySelections
     * pushes into the checkbox list.
     */
    private List<Sr1ListPoiModel.FilterModel> filterModels;
    private ExpandableConditionList conditionList;
    /**
     * Fixed at setup from whether "bookmarkedCategoryId" was "-1"; later selections do not change
     * it.
     */
    private boolean allCategories;

    @Override
    protected List<IFilterSortType> getSortGroups() {
        List<IFilterSortType> sortItems = new ArrayList<>();
        sortItems.add(new FilterBookmarkTimeSortType());
        sortItems.add(new FilterScoreSortType());
        sortItems.add(new FilterBookmarkCountSortType());
        sortItems.add(new FilterDistanceSortType());

        // A group's position in sortItems is the index each sortBy value applies, for example
        // ORScoreDesc applies index 1 (FilterScoreSortType). Reorder both together.
        String sortMode = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "sortBy");

        //init selected option
        if (TextUtils.equals(sortMode, SearchSortModeEnum.BookmarkTimeDesc.toString())) {
            sortItems.get(0).changeStatus();
        } else if (TextUtils.equals(sortMode, SearchSortModeEnum.ORScoreDesc.toString())) {
            sortItems.get(1).changeStatus();
        } else if (TextUtils.equals(sortMode, SearchSortModeEnum.BookmarkedDesc.toString())) {
            sortItems.get(2).changeStatus();
        } else if (TextUtils.equals(sortMode, SearchSortModeEnum.Distance.toString())) {
            sortItems.get(3).changeStatus();
        } else {
            // A missing or unknown sortBy is written back as the default, so the search keys agree
            // with the highlighted first group.
            SearchKeyUtils.putSearchKey(getSearchKeys(), "sortBy", getDefaultSortBy(), true, "");
            sortItems.get(0).changeStatus();
        }

        return sortItems;
    }

    @Override
    protected String getDefaultSortBy() {
        return SearchSortModeEnum.BookmarkTimeDesc.toString();
    }

    @Override
    public void resetFilters() {
        // Iterating from the end keeps remove(i) from shifting entries that have not been visited
        // yet.
        for (int i = getSelectedItems().size() - 1; i >= 0; i--) {
            SearchTag filterCondition = getSelectedItems().get(i);
            // Tags with an empty displayName are skipped and stay selected.
            if (filterCondition != null && !TextUtils.isEmpty(filterCondition.displayName)) {
                // The Boolean returned by dispatch decides whether the tag is dropped from both
                // the selected items and the search keys.
                if ((Boolean) dispatch(new Object[]{filterModels, filterCondition, false}, 1311697366, -1311697364, (int) System.currentTimeMillis())) {
                    getSelectedItems().remove(i);
                    SearchKeyUtils.removeSearchKey(getSearchKeys(), filterCondition.searchKey);
                }
            }
        }
        // conditionList stays null when there were no category models, so there is nothing to
        // redraw.
        if (conditionList != null) {
            conditionList.syncCheckBoxes();
        }
        super.resetFilters();
    }

    @Override
    protected void setupViews() {
        Bundle intent = getArguments();
        if (intent != null) {
            allCategories = TextUtils.equals(SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "bookmarkedCategoryId"), "-1");
            filterModels = intent.getParcelableArrayList("themeId");

            if (filterModels != null && !filterModels.isEmpty()) {

                final String signalId = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "bookmarkedCategoryId");

                if (signalId != null) {
                    // For example "12,40" gives two ids, and the models whose id prints as "12" or
                    // "40" are marked selected.
                    String[] signalIds = signalId.split(",");
                    for (String id : signalIds) {
                        for (Sr1ListPoiModel.FilterModel filterModel : filterModels) {
                            if (filterModel != null && TextUtils.equals(String.valueOf(filterModel.id), id)) {
                                filterModel.selected = true;
                                // Only the first model with a matching id is marked.
                                break;
                            }
                        }
                    }
                }
                List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> conditions = toConditions(filterModels);
                addConditionList(conditions);
            }
        }
    }

    private void addConditionList(final List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> conditions) {

        if (conditions == null || conditions.isEmpty()) {
            // Returning here leaves conditionList null, which resetFilters and removeModel check
            // for.
            return;
        }

        ViewGroup group = rootView.findViewById(R.id.container);

        // Passing rootView as parent only supplies layout params; the stub is attached later at a
        // chosen index.
        LinearLayout stub = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.advanced_search_list_stub, (ViewGroup) rootView, false);
        TextView label = stub.findViewById(R.id.label);
        label.setText(R.string.bookmarked_categories);

        conditionList = stub.findViewById(R.id.list);
        // Up to three categories can be checked and three are shown before the list is expanded.
        conditionList.setMaxSelectCount(3);
        conditionList.setMaxShowCount(3);
        conditionList.setConditions(conditions, condition -> {
            // Conditions without a queryName cannot form a tag, so toggling them changes nothing.
            if (condition == null || condition.queryName == null) {
                return;
            }
            //add or remove the filter query
            SearchTag filterCondition = new SearchTag(condition.searchKey, condition.queryName, null);
            if (condition.selected) {
                addModel(filterCondition);
            } else {
                removeModel(filterCondition);
            }
        });
        conditionList.showLimitedConditions();
        // If sort_type_list is absent, indexOfChild returns -1 and the stub goes to index 0, the
        // top of the container.
        int appendPosition = group.indexOfChild(group.findViewById(R.id.sort_type_list)) + 1;
        group.addView(stub, appendPosition);
    }


    @Override
    protected String getFilterKey() {
        return "sr1";
    }

    /**
     * Counts non-null models whose selected flag is set; a null list counts as 0.
     */
    private int countSelected(List<Sr1ListPoiModel.FilterModel> options) {
        int number = 0;
        if (options != null) {
            for (Sr1ListPoiModel.FilterModel model : options) {
                if (model != null && model.selected) {
                    number += 1;
                }
            }
        }
        return number;
    }

    @Override
    protected void addModel(SearchTag condition) {
        //remove the "All" first before adding the other condition
        if ((Boolean) dispatch(new Object[]{filterModels, condition, true}, 1311697366, -1311697364, (int) System.currentTimeMillis())) {
            // When the screen opened with all categories and dispatch accepts the new tag, the
            // all-categories entry is removed before the specific category is added.
            if (allCategories) {
                SearchKeyUtils.removeSearchKey(getSearchKeys(), "bookmarkedCategoryId=-1");
            }
        }
        super.addModel(condition);
    }

    @Override
    protected void removeModel(SearchTag condition) {
        if (conditionList != null) {
            // If unchecking leaves 0 selected categories in all-categories mode, "-1" is put back
            // so an empty choice means every category.
            if ((Boolean) dispatch(new Object[]{filterModels, condition, false}, 1311697366, -1311697364, (int) System.currentTimeMillis()) && allCategories) {
                if (countSelected(filterModels) == 0) {
                    SearchKeyUtils.putSearchKey(getSearchKeys(), "bookmarkedCategoryId", "-1", false, "");
                }
            }

            List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> selectedConditions = conditionList.getConditions();
            // The list's conditions take the models' selected flags, then its checkboxes are redrawn.
            copySelections(filterModels, selectedConditions);
            conditionList.syncCheckBoxes();
        }
        super.removeModel(condition);
    }

    @Override
    protected GAActionGroupEnum getGaActionGroup() {
        return GAActionGroupEnum.MYORrelated;
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.MYORBKMPOIFILTER;
    }
}
