/*
 * Lets the user pick location, cuisine or dish search conditions from a two-level expandable list,
 * with a search box owned by the host activity that filters entries into a flat recycler view
 * shown over the list. initView reads the catalogue id and display mode from the arguments, hooks
 * the activity's search box to the expandable adapter's filter and gives the recycler view its
 * adapter. loadData then copies groups and children from the AdvancedSearchManager singleton into
 * local collections, builds the expandable adapter and expands groups. Clicks from either list go
 * by mode to a toggle method that flips flags on the shared SearchCondition objects, enforces a
 * limit of three and refreshes both lists.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.EditTextWithDel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClassResolver;
import com.norvitix.android.ui.activity.search.AdvancedSearchFilter;
import com.norvitix.android.ui.activity.search.AdvancedSearchFilterAdapter;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import unnamed.StringUtils;

/**
 * Also acts as an ADManager.SearchConditionProvider, supplying ad unit ids chosen by display mode
 * and catalogue through getAdUnitIds.
 */
public class SimpleExpandableListFragment extends NorviTixSuperFragment implements ADManager.SearchConditionProvider {
    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged and unwrapped;
        // the RuntimeException return type exists only so callers can write "throw
        // sneakyRethrow(t)" and the compiler sees the branch end.
        throw (T) th;
    }

    /**
     * Assigned in loadData, not initView, so the text watcher, click listeners, refreshList and
     * resetSelections all need loadData to have run first.
     */
    private ExpandableListView expandableListView;
    private RecyclerView filterRecyclerView;
    /**
     * Group rows in the order the manager map's key set yields them; the objects are the map's own
     * keys, so flag changes made on them show in the adapter at the next notifyDataSetChanged.
     */
    private List<SearchCondition> conditionList;
    /**
     * Children of each group row, keyed by the same objects held in conditionList; filled together
     * with it in initConditionData.
     */
    private Map<SearchCondition, List<SearchCondition>> childConditionMap;
    /**
     * Read from the "catalogue" argument; it picks which landmark catalogue initConditionData
     * shows and which ad id getAdUnitIds returns in Landmark mode. Bundle.getInt gives 0 when the
     * key is missing.
     */
    private int catalogueId;
    /**
     * Stays null when the fragment has no arguments, and then every mode switch in this class is
     * skipped, so the list stays empty and clicks do nothing.
     */
    private AdvancedSearchExpandableListModeEnum displayMode;
    /**
     * Belongs to the host activity, so it can outlive this fragment's views.
     */
    private EditTextWithDel searchEditText;
    /**
     * Kept so onDestroyView can detach the exact watcher instance from the activity-owned search
     * box.
     */
    private TextWatcher searchWatcher;

    /**
     * Handed to both the expandable adapter and the filter adapter, so a row click in either list
     * ends up here. Rows carry their SearchCondition as the R.id.adv_condition tag, and isGroup is
     * false because these are row clicks, not group-header clicks.
     */
    private View.OnClickListener conditionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (displayMode != null) {
                switch (displayMode) {
                    case Default:
                    case Landmark:
                        toggleLandmarkCondition((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    case District:
                        toggleDistrictCondition((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    case Cuisine:
                        toggleCuisineCondition((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    case Dish:
                        toggleDishCondition((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                }
                ((SimpleSearchExpandableAdapter) expandableListView.getExpandableListAdapter()).notifyDataSetChanged();
                if (filterRecyclerView.getVisibility() == View.VISIBLE) {
                    filterRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Location limit: districts and landmarks together may hold at most three selections. Example:
     * two districts and one landmark selected give 2 + 1 = 3, so selecting a fourth shows the
     * toast and returns, while deselecting any of them still works because the check only applies
     * when the condition is not yet selected. After flipping, the new value is copied to every
     * equal object in the three-level landmark map, both its level-2 keys and its level-3 list
     * entries.
     */
    private void toggleLandmarkCondition(SearchCondition condition, boolean isGroup) {
        if (condition != null) {
            int numberOfLevel1SelectedCondition = AdvancedSearchManager.getInstance().getDistrictSelectedCount();
            int numberOfLevel2SelectedCondition = AdvancedSearchManager.getInstance().getLandmarkSelectedCount();

            if (!condition.selected && (numberOfLevel1SelectedCondition + numberOfLevel2SelectedCondition) >= 3) {
                Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection_location), 3), Toast.LENGTH_SHORT).show();
                return;
            }

            // Flipped before the map walk so the loops below copy the new value, not the old one.
            condition.selected = !condition.selected;

            Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> conditionMap = AdvancedSearchManager.getInstance().getLandmarkMap();
            if (conditionMap != null) {
                // The same condition can sit in the map as a separate but equal object; matching
                // by equals keeps all copies in step with the one that was clicked.
                for (SearchCondition level1Condition : conditionMap.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> level2ConditionMap = conditionMap.get(level1Condition);
                    if (level2ConditionMap != null) {
                        for (SearchCondition level2Condition : level2ConditionMap.keySet()) {
                            if (level2Condition != null && level2Condition.equals(condition)) {
                                level2Condition.selected = condition.selected;
                            }
                            List<SearchCondition> level3ConditionList = level2ConditionMap.get(level2Condition);
                            for (SearchCondition level3Condition : level3ConditionList) {
                                if (level3Condition != null && level3Condition.equals(condition)) {
                                    level3Condition.selected = condition.selected;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * groupList is the list the clicked condition belongs to; the loops starting at index 1 treat
     * index 0 as the whole-group entry. Selecting that group entry clears and disables its
     * siblings, and deselecting it re-enables them. Clicking a sibling while the group entry is
     * selected resets the whole list and then selects only that sibling. The three-selection limit
     * counts districts and landmarks together, as in toggleLandmarkCondition. A condition whose
     * groupList is null or empty is left unchanged.
     */
    private void toggleDistrictCondition(SearchCondition condition, boolean isGroup) {
        if (condition != null) {
            List<SearchCondition> districtConditionList = condition.groupList;
            if (districtConditionList != null && districtConditionList.size() > 0) {
                int numberOfLevel1SelectedCondition = AdvancedSearchManager.getInstance().getDistrictSelectedCount();
                int numberOfLevel2SelectedCondition = AdvancedSearchManager.getInstance().getLandmarkSelectedCount();

                // Counts selected entries in the clicked condition's own list, index 0 included,
                // so the limit check can tell whether choosing the group entry would add a
                // selection or only replace existing ones.
                int selectedNum = 0;
                for (SearchCondition districtCondition : districtConditionList) {
                    if (districtCondition != null && districtCondition.selected) {
                        selectedNum++;
                    }
                }

                // Row clicks get the group-entry handling; a group-header click (isGroup true)
                // only checks the limit before flipping.
                if (!isGroup) {
                    if (condition.isLevel1Group) {
                        if (!condition.selected) {
                            // Example: three locations are selected and one of them is a sibling
                            // here, so selectedNum is 1 and the group entry may still be chosen,
                            // because the sibling is cleared below and the total does not rise;
                            // with selectedNum 0 the toast is shown instead.
                            if (selectedNum == 0 && (numberOfLevel1SelectedCondition + numberOfLevel2SelectedCondition) >= 3) {
                                Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection_location), 3), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Siblings are made unclickable as well as deselected, so the group
                            // entry stays the only choice in this list until it is deselected.
                            for (int i = 1; i < districtConditionList.size(); i++) {
                                if (districtConditionList.get(i) != null) {
                                    SearchCondition disableLevel2Condition = districtConditionList.get(i);
                                    disableLevel2Condition.isClickable = false;
                                    disableLevel2Condition.selected = false;
                                }
                            }
                        } else {
                            // Deselecting the group entry only restores clickability; siblings
                            // stay unselected, as they were cleared when the group was chosen.
                            for (int i = 1; i < districtConditionList.size(); i++) {
                                if (districtConditionList.get(i) != null) {
                                    SearchCondition enableLevel2Condition = districtConditionList.get(i);
                                    enableLevel2Condition.isClickable = true;
                                }
                            }
                        }
                    } else {
                        // The group entry is selected and a sibling was clicked: every entry,
                        // index 0 included, is cleared and re-enabled, and the flip at the end
                        // then selects the clicked sibling. Example: group selected, user taps B,
                        // so the group and all siblings become false and B becomes true. No limit
                        // check is needed because one selection replaces another.
                        if ((districtConditionList.get(0) != null && districtConditionList.get(0).selected)) {
                            for (int i = 0; i < districtConditionList.size(); i++) {
                                if (districtConditionList.get(i) != null) {
                                    SearchCondition enableLevel2Condition = districtConditionList.get(i);
                                    enableLevel2Condition.isClickable = true;
                                    enableLevel2Condition.selected = false;
                                }
                            }
                        } else {
                            if (!condition.selected && (numberOfLevel1SelectedCondition + numberOfLevel2SelectedCondition) >= 3) {
                                Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection_location), 3), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                } else {
                    if (!condition.selected && (numberOfLevel1SelectedCondition + numberOfLevel2SelectedCondition) >= 3) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection_location), 3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Only the child lists of the district map are updated here; its level-1 keys are
                // not compared.
                condition.selected = !condition.selected;
                Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getDistrictMap();
                if (conditionMap != null) {
                    for (SearchCondition level1Condition : conditionMap.keySet()) {
                        List<SearchCondition> level2ConditionList = conditionMap.get(level1Condition);
                        for (SearchCondition level2Condition : level2ConditionList) {
                            if (level2Condition != null && level2Condition.equals(condition)) {
                                level2Condition.selected = condition.selected;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same group-entry scheme as toggleDistrictCondition, but the limit of three counts cuisines
     * only and uses the general maximum-selection message. Also, when the group entry is chosen,
     * each sibling that was selected is cleared everywhere it appears in the cuisine map, keys and
     * lists alike. When the group entry is released, each disabled sibling is made clickable again
     * in the map. The final flip is then copied to every equal key and list entry in the map.
     */
    private void toggleCuisineCondition(SearchCondition condition, boolean isGroup) {
        if (condition != null) {
            List<SearchCondition> cuisineConditionList = condition.groupList;
            if (cuisineConditionList != null && cuisineConditionList.size() > 0) {
                int numberOfLevel1SelectedCondition = AdvancedSearchManager.getInstance().getSimpleCuisineSelectedCount();

                int selectedNum = 0;
                for (SearchCondition cuisineCondition : cuisineConditionList) {
                    if (cuisineCondition != null && cuisineCondition.selected) {
                        selectedNum++;
                    }
                }

                if (!isGroup) {
                    if (condition.isLevel1Group) {
                        if (!condition.selected) {
                            if (selectedNum == 0 && numberOfLevel1SelectedCondition >= 3) {
                                Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), 3), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            for (int i = 1; i < cuisineConditionList.size(); i++) {
                                if (cuisineConditionList.get(i) != null) {
                                    SearchCondition disableLevel2Condition = cuisineConditionList.get(i);
                                    // Only siblings that are currently selected need the map walk;
                                    // unselected ones are just disabled below.
                                    if (disableLevel2Condition.selected) {
                                        Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleCuisineMap();
                                        if (conditionMap != null) {
                                            for (SearchCondition level1Condition : conditionMap.keySet()) {
                                                if (level1Condition != null && level1Condition.equals(disableLevel2Condition)) {
                                                    level1Condition.selected = false;
                                                }
                                                List<SearchCondition> level2ConditionList = conditionMap.get(level1Condition);
                                                for (SearchCondition level2Condition : level2ConditionList) {
                                                    if (level2Condition != null && level2Condition.equals(disableLevel2Condition)) {
                                                        level2Condition.selected = false;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    disableLevel2Condition.isClickable = false;
                                    disableLevel2Condition.selected = false;
                                }
                            }
                        } else {
                            for (int i = 1; i < cuisineConditionList.size(); i++) {
                                if (cuisineConditionList.get(i) != null) {
                                    SearchCondition enableLevel2Condition = cuisineConditionList.get(i);
                                    // Only siblings that were disabled need their copies in the
                                    // map re-enabled.
                                    if (!enableLevel2Condition.isClickable) {
                                        Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleCuisineMap();
                                        if (conditionMap != null) {
                                            for (SearchCondition level1Condition : conditionMap.keySet()) {
                                                if (level1Condition != null && level1Condition.equals(enableLevel2Condition)) {
                                                    level1Condition.isClickable = true;
                                                }
                                                List<SearchCondition> level2ConditionList = conditionMap.get(level1Condition);
                                                for (SearchCondition level2Condition : level2ConditionList) {
                                                    if (level2Condition != null && level2Condition.equals(enableLevel2Condition)) {
                                                        level2Condition.isClickable = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    enableLevel2Condition.isClickable = true;
                                }
                            }
                        }
                    } else {
                        if (!condition.selected && numberOfLevel1SelectedCondition >= 3) {
                            Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), 3), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    if (!condition.selected && numberOfLevel1SelectedCondition >= 3) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), 3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Both the level-1 keys and the child entries are compared here, unlike the
                // district variant, because a cuisine condition can match a key as well as a
                // child.
                condition.selected = !condition.selected;
                Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleCuisineMap();
                if (conditionMap != null) {
                    for (SearchCondition level1Condition : conditionMap.keySet()) {
                        if (level1Condition != null && level1Condition.equals(condition)) {
                            level1Condition.selected = condition.selected;
                        }
                        List<SearchCondition> level2ConditionList = conditionMap.get(level1Condition);
                        for (SearchCondition level2Condition : level2ConditionList) {
                            if (level2Condition != null && level2Condition.equals(condition)) {
                                level2Condition.selected = condition.selected;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dish counterpart of toggleCuisineCondition: same group-entry rules, a limit of three dish
     * selections, and copies kept in step in the dish map. It also handles a condition whose
     * groupList is empty but not null, which the cuisine variant ignores.
     */
    private void toggleDishCondition(SearchCondition condition, boolean isGroup) {
        if (condition != null) {
            List<SearchCondition> dishConditionList = condition.groupList;
            if (dishConditionList != null && dishConditionList.size() > 0) {
                int numberOfLevel1SelectedCondition = AdvancedSearchManager.getInstance().getSimpleDishSelectedCount();

                int selectedNum = 0;
                for (SearchCondition dishCondition : dishConditionList) {
                    if (dishCondition != null && dishCondition.selected) {
                        selectedNum++;
                    }
                }

                if (!isGroup) {
                    if (condition.isLevel1Group) {
                        if (!condition.selected) {
                            if (selectedNum == 0 && numberOfLevel1SelectedCondition >= 3) {
                                Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), 3), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            for (int i = 1; i < dishConditionList.size(); i++) {
                                if (dishConditionList.get(i) != null) {
                                    SearchCondition disableLevel2Condition = dishConditionList.get(i);
                                    if (disableLevel2Condition.selected) {
                                        Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleDishMap();
                                        if (conditionMap != null) {
                                            for (SearchCondition level1Condition : conditionMap.keySet()) {
                                                if (level1Condition != null && level1Condition.equals(disableLevel2Condition)) {
                                                    level1Condition.selected = false;
                                                }
                                                List<SearchCondition> level2ConditionList = conditionMap.get(level1Condition);
                                                for (SearchCondition level2Condition : level2ConditionList) {
                                                    if (level2Condition != null && level2Condition.equals(disableLevel2Condition)) {
                                                        level2Condition.selected = false;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    disableLevel2Condition.isClickable = false;
                                    disableLevel2Condition.selected = false;
                                }
                            }
                        } else {
                            for (int i = 1; i < dishConditionList.size(); i++) {
                                if (dishConditionList.get(i) != null) {
                                    SearchCondition enableLevel2Condition = dishConditionList.get(i);
                                    if (!enableLevel2Condition.isClickable) {
                                        Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleDishMap();
                                        if (conditionMap != null) {
                                            for (SearchCondition level1Condition : conditionMap.keySet()) {
                                                if (level1Condition != null && level1Condition.equals(enableLevel2Condition)) {
                                                    level1Condition.isClickable = true;
                                                }
                                                List<SearchCondition> level2ConditionList = conditionMap.get(level1Condition);
                                                for (SearchCondition level2Condition : level2ConditionList) {
                                                    if (level2Condition != null && level2Condition.equals(enableLevel2Condition)) {
                                                        level2Condition.isClickable = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    enableLevel2Condition.isClickable = true;
                                }
                            }
                        }
                    } else {
                        if (!condition.selected && numberOfLevel1SelectedCondition >= 3) {
                            Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), 3), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    if (!condition.selected && numberOfLevel1SelectedCondition >= 3) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), 3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                condition.selected = !condition.selected;
                Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleDishMap();
                if (conditionMap != null) {
                    for (SearchCondition level1Condition : conditionMap.keySet()) {
                        if (level1Condition != null && level1Condition.equals(condition)) {
                            level1Condition.selected = condition.selected;
                        }
                        List<SearchCondition> level2ConditionList = conditionMap.get(level1Condition);
                        for (SearchCondition level2Condition : level2ConditionList) {
                            if (level2Condition != null && level2Condition.equals(condition)) {
                                level2Condition.selected = condition.selected;
                            }
                        }
                    }
                }
            } else {
                // A condition with an empty groupList is flipped on its own, with the limit check
                // but without updating copies in the dish map; a null groupList leaves it
                // unchanged.
                if (dishConditionList != null && dishConditionList.isEmpty()) {
                    int numberOfLevel1SelectedCondition = AdvancedSearchManager.getInstance().getSimpleDishSelectedCount();
                    if (!condition.selected && numberOfLevel1SelectedCondition >= 3) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), 3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    condition.selected = !condition.selected;
                }
            }
        }
    }

    /**
     * Routes a click by display mode to the same toggle methods as conditionClickListener, as a
     * row click (isGroup false), then refreshes the lists.
     */
    private View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (displayMode != null) {
                switch (displayMode) {
                    case Default:
                    case Landmark:
                        toggleLandmarkCondition((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    case District:
                        toggleDistrictCondition((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    case Cuisine:
                        toggleCuisineCondition((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    case Dish:
                        toggleDishCondition((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                }
                ((SimpleSearchExpandableAdapter) expandableListView.getExpandableListAdapter()).notifyDataSetChanged();
                if (filterRecyclerView.getVisibility() == View.VISIBLE) {
                    filterRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Runs before loadData and sets up the state it relies on: empty collections, the recycler
     * view and the mode. The Default, District, Cuisine and Dish cases each attach a watcher and a
     * placeholder hint to the activity's search box and give the recycler view a filter adapter;
     * in Landmark mode no case matches, so neither is set. The casts require the host activity to
     * be a SimpleSelectsSearchCriterionActivity, or they throw ClassCastException.
     */
    @Override
    public void initView() {
        // New instances on each call so initConditionData, which only appends, starts from empty
        // collections.
        childConditionMap = new HashMap<>();
        conditionList = new ArrayList<>();

        filterRecyclerView = (RecyclerView) rootView.findViewById(R.id.advanced_search_filter_recycler_view);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false));
        filterRecyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), 1));

        Bundle args = getArguments();
        if (args != null) {
            this.catalogueId = args.getInt("catalogue");
            // The mode travels as an ordinal; getInt gives 0 for a missing key, which picks the
            // first constant, and a value outside the enum range throws
            // ArrayIndexOutOfBoundsException.
            this.displayMode = AdvancedSearchExpandableListModeEnum.values()[args.getInt("mode")];
        }

        if (displayMode != null) {
            switch (displayMode) {
                case Default:
                    searchEditText = ((SimpleSelectsSearchCriterionActivity) getActivity()).getSearchEditText();
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setFocusable(true);
                    // Assigned inside the call so onDestroyView holds the same instance to remove.
                    // Each edit passes the whole text as the filter constraint; the filter's
                    // results come back through onPublishResults, set up in loadData.
                    searchEditText.addTextChangedListener(searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ((SimpleSearchExpandableAdapter) expandableListView.getExpandableListAdapter()).getFilter().filter(s.subSequence(0, s.length()));
                        }
                    });
                    searchEditText.setHint(getString(R.string.filter_landmark_placeholder));
                    // The filter adapter shares conditionClickListener, so toggling a filtered row
                    // follows the same rules and limits as a row in the list.
                    filterRecyclerView.setAdapter(new AdvancedSearchFilterAdapter(conditionClickListener, displayMode));
                    break;
                case District:
                    searchEditText = ((SimpleSelectsSearchCriterionActivity) getActivity()).getSearchEditText();
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setFocusable(true);
                    // Same watcher as in Default mode; only the hint differs.
                    searchEditText.addTextChangedListener(searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ((SimpleSearchExpandableAdapter) expandableListView.getExpandableListAdapter()).getFilter().filter(s.subSequence(0, s.length()));
                        }
                    });
                    searchEditText.setHint(getString(R.string.filter_district_placeholder));
                    filterRecyclerView.setAdapter(new AdvancedSearchFilterAdapter(conditionClickListener, displayMode));
                    break;
                case Cuisine:
                    searchEditText = ((SimpleSelectsSearchCriterionActivity) getActivity()).getSearchEditText();
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setFocusable(true);
                    // Same watcher as in Default mode; only the hint differs.
                    searchEditText.addTextChangedListener(searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ((SimpleSearchExpandableAdapter) expandableListView.getExpandableListAdapter()).getFilter().filter(s.subSequence(0, s.length()));
                        }
                    });
                    searchEditText.setHint(getString(R.string.filter_cuisine_placeholder));
                    filterRecyclerView.setAdapter(new AdvancedSearchFilterAdapter(conditionClickListener, displayMode));
                    break;
                case Dish:
                    searchEditText = ((SimpleSelectsSearchCriterionActivity) getActivity()).getSearchEditText();
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setFocusable(true);
                    // Same watcher as in Default mode; only the hint differs.
                    searchEditText.addTextChangedListener(searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            ((SimpleSearchExpandableAdapter) expandableListView.getExpandableListAdapter()).getFilter().filter(s.subSequence(0, s.length()));
                        }
                    });
                    searchEditText.setHint(getString(R.string.filter_dish_placeholder));
                    filterRecyclerView.setAdapter(new AdvancedSearchFilterAdapter(conditionClickListener, displayMode));
                    break;
            }
        }
    }

    /**
     * The search box lives in the activity, so the watcher is removed before the view goes away;
     * otherwise later typing would still call into this fragment's adapter.
     */
    @Override
    public void onDestroyView() {
        if (searchEditText != null && searchWatcher != null) {
            searchEditText.removeTextChangedListener(searchWatcher);
            searchWatcher = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.advanced_search_expandable_list_fragment;
    }

    /**
     * Fills conditionList and childConditionMap from the manager's map for the current mode and
     * sets each group's isExpand flag so that groups holding a selected child open in loadData. It
     * appends without clearing, so it relies on initView having just created the collections.
     * Groups whose child list is null are skipped in every mode except Default.
     */
    private void initConditionData() {
        if (displayMode != null) {
            switch (displayMode) {
                case Default: {
                    // Default takes the sorted landmark map and copies keys and children as they
                    // are, without working out isExpand, because loadData opens every group in
                    // this mode anyway.
                    Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getLandmarkSortedMap();
                    if (conditionMap != null) {
                        for (SearchCondition condition : conditionMap.keySet()) {
                            conditionList.add(condition);
                            childConditionMap.put(condition, conditionMap.get(condition));
                        }
                    }
                }
                break;
                case Landmark: {
                    Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> overallConditionMap = AdvancedSearchManager.getInstance().getLandmarkMap();
                    Map<SearchCondition, List<SearchCondition>> conditionMap = null;
                    if (overallConditionMap != null) {
                        for (SearchCondition catalogueCondition : overallConditionMap.keySet()) {
                            // Picks the first catalogue whose id equals catalogueId; if none
                            // matches, conditionMap stays null and the list is left empty.
                            if (catalogueCondition.id == catalogueId) {
                                conditionMap = overallConditionMap.get(catalogueCondition);
                                break;
                            }
                        }
                    }

                    if (conditionMap != null) {
                        for (SearchCondition level1Condition : conditionMap.keySet()) {
                            List<SearchCondition> level2ConditionList = conditionMap.get(level1Condition);
                            if (level2ConditionList != null) {
                                // isExpand is only computed while it is false, so a group already
                                // marked expanded stays expanded even after its children are
                                // cleared.
                                if (!level1Condition.isExpand) {
                                    boolean isExpand = false;
                                    for (SearchCondition level2Condition : level2ConditionList) {
                                        if (level2Condition.selected) {
                                            isExpand = true;
                                            break;
                                        }
                                    }
                                    level1Condition.isExpand = isExpand;
                                }

                                conditionList.add(level1Condition);
                                childConditionMap.put(level1Condition, level2ConditionList);
                            }
                        }
                    }
                }
                break;
                case District: {
                    Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getDistrictMap();
                    if (conditionMap != null) {
                        for (SearchCondition districtCondition : conditionMap.keySet()) {
                            List<SearchCondition> subDistrictConditionList = conditionMap.get(districtCondition);
                            if (subDistrictConditionList != null) {
                                // District, Cuisine and Dish recompute isExpand on every load, so
                                // a group closes again once none of its children is selected.
                                boolean isExpand = false;
                                for (SearchCondition subDistrictCondition : subDistrictConditionList) {
                                    if (subDistrictCondition.selected) {
                                        isExpand = true;
                                        break;
                                    }
                                }
                                districtCondition.isExpand = isExpand;
                                conditionList.add(districtCondition);
                                childConditionMap.put(districtCondition, subDistrictConditionList);
                            }
                        }
                    }
                }
                break;
                case Cuisine: {
                    Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleCuisineMap();
                    if (conditionMap != null) {
                        for (SearchCondition cuisineCondition : conditionMap.keySet()) {
                            List<SearchCondition> subCuisineConditionList = conditionMap.get(cuisineCondition);
                            if (subCuisineConditionList != null) {
                                boolean isExpand = false;
                                for (SearchCondition subCuisineCondition : subCuisineConditionList) {
                                    if (subCuisineCondition.selected) {
                                        isExpand = true;
                                        break;
                                    }
                                }
                                cuisineCondition.isExpand = isExpand;
                                conditionList.add(cuisineCondition);
                                childConditionMap.put(cuisineCondition, subCuisineConditionList);
                            }
                        }
                    }
                }
                break;
                case Dish: {
                    Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleDishMap();
                    if (conditionMap != null) {
                        for (SearchCondition dishCondition : conditionMap.keySet()) {
                            List<SearchCondition> subDishConditionList = conditionMap.get(dishCondition);
                            if (subDishConditionList != null) {
                                boolean isExpand = false;
                                for (SearchCondition subDishCondition : subDishConditionList) {
                                    if (subDishCondition.selected) {
                                        isExpand = true;
                                        break;
                                    }
                                }
                                dishCondition.isExpand = isExpand;
                                conditionList.add(dishCondition);
                                childConditionMap.put(dishCondition, subDishConditionList);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    // When true, the list shows one extra group in front of the conditions.
    private boolean hasPrimaryEntry() {
        // Calls getAdUnitIds() twice, building the list each time.
        if (getAdUnitIds().size() > 0 && !StringUtils.isEmpty(getAdUnitIds().get(0))) {
            // True only when getAdUnitIds returns at least one id and the first one passes
            // StringUtils.isEmpty as non-empty; the adapter and the expansion offset in loadData
            // both follow this.
            return true;
        }
        // Builds that read is_hms as true get an empty list from getAdUnitIds, so they land here.
        return false;
    }

    /**
     * Fills the data, builds the expandable adapter with the first ad id (or an empty string when
     * there is none), installs the group-click handling and then expands groups by mode. Expansion
     * has to follow setAdapter, because expandGroup works on the adapter's group positions.
     */
    @Override
    public void loadData() {
        initConditionData();

        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandable_list_view);
        SimpleSearchExpandableAdapter adapter = new SimpleSearchExpandableAdapter(getActivity(),
                displayMode, mRegionID, conditionList, childConditionMap, conditionClickListener, getAdUnitIds().size() > 0 ? getAdUnitIds().get(0) : "", new AdvancedSearchFilter.OnPublishResultsListener() {
            @Override
            public void onPublishResults(String constraint, List<SearchCondition> filteredList) {
                AdvancedSearchFilterAdapter rvAdapter = ((AdvancedSearchFilterAdapter) filterRecyclerView.getAdapter());
                rvAdapter.updateDataList(constraint, filteredList);

                // A null result hides the filter panel; any non-null list, even an empty one,
                // shows it over the expandable list.
                filterRecyclerView.setVisibility(filteredList != null ? View.VISIBLE : View.GONE);
            }
        });
        expandableListView.setAdapter(adapter);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A header with no condition tag is only a container, so a tap toggles its
                // expansion; a tagged header is itself a selectable condition and is toggled with
                // isGroup true.
                if (v.getTag(R.id.adv_condition) == null) {
                    if (expandableListView.isGroupExpanded(groupPosition)) {
                        expandableListView.collapseGroup(groupPosition);
                    } else {
                        expandableListView.expandGroup(groupPosition);
                    }
                } else {
                    if (displayMode != null) {
                        switch (displayMode) {
                            case Default:
                            case Landmark:
                                toggleLandmarkCondition((SearchCondition) v.getTag(R.id.adv_condition), true);
                                break;
                            case District:
                                toggleDistrictCondition((SearchCondition) v.getTag(R.id.adv_condition), true);
                                break;
                            case Cuisine:
                                toggleCuisineCondition((SearchCondition) v.getTag(R.id.adv_condition), true);
                                break;
                            case Dish:
                                toggleDishCondition((SearchCondition) v.getTag(R.id.adv_condition), true);
                                break;
                        }
                        ((SimpleSearchExpandableAdapter) expandableListView.getExpandableListAdapter()).notifyDataSetChanged();
                        if (filterRecyclerView.getVisibility() == View.VISIBLE) {
                            filterRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
                // Returning true consumes the click, so ExpandableListView does not also run its
                // own expand or collapse on top of the handling above.
                return true;
            }
        });

        if (displayMode != null) {
            // When an extra group sits in front, each condition's group position is its list index
            // plus one. Example: three conditions, an ad id present, and the second condition
            // marked isExpand, so expandGroup(2) is called.
            int offset = hasPrimaryEntry() ? 1 : 0;
            switch (displayMode) {
                case District:
                    for (int i = 0; i < conditionList.size(); i++) {
                        if (conditionList.get(i) != null && conditionList.get(i).isExpand) {
                            expandableListView.expandGroup(i + offset);
                        }
                    }

                    // A district list with a single group is always opened, whether or not
                    // anything in it is selected.
                    if (conditionList.size() == 1) {
                        expandableListView.expandGroup(offset);
                    }
                    break;
                case Dish:
                case Cuisine:
                case Landmark:
                    for (int i = 0; i < conditionList.size(); i++) {
                        if (conditionList.get(i) != null && conditionList.get(i).isExpand) {
                            expandableListView.expandGroup(i + offset);
                        }
                    }
                    break;
                case Default:
                    // Default opens every group the adapter reports, extra group included, and
                    // then replaces the click listener with one that consumes all header clicks,
                    // so groups cannot be collapsed and group headers cannot be toggled in this
                    // mode.
                    for (int i = 0; i < expandableListView.getExpandableListAdapter().getGroupCount(); i++) {
                        expandableListView.expandGroup(i);
                    }
                    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return true;
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Builds a vertical A to Z index column docked to the right edge and centred vertically, 30dp
     * wide and 60% of the screen height, with 48dp of top padding. weightSum 26 with weight 1 per
     * row splits the height evenly among the 26 letters. Example: at density 2.0 the column is
     * 60px wide, and on a 2000px-tall screen it is 1200px tall.
     */
    private ViewGroup createAlphabetIndex() {
        LinearLayout container = new LinearLayout(getActivity());
        // Despite its name, this value is used as the column width, not as padding.
        int padding = (int) (30 * getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(padding, (int) (getResources().getDisplayMetrics().heightPixels * 0.6));
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        containerParams.addRule(RelativeLayout.CENTER_VERTICAL);

        container.setLayoutParams(containerParams);
        container.setPadding(0, CommonUtils.dpToPx(getActivity(), 48), 0, 0);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.weight = 1;
        container.setWeightSum(26);

        for (char c = 'A'; c <= 'Z'; c++) {
            TextView row = new TextView(getActivity());
            row.setLayoutParams(rowParams);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            // The text size is whatever CommonUtils.dispatch returns for these arguments; it must
            // be an Integer or the cast throws ClassCastException.
            row.setTextSize(((Integer) CommonUtils.dispatch(new Object[]{getActivity(), Float.valueOf(5.0F)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue());
            row.setText(Character.toString(c));
            container.addView(row);
        }
        return container;
    }

    /**
     * Redraws the list after flags were changed elsewhere; it needs loadData to have run, or
     * expandableListView is still null.
     */
    public void refreshList() {
        ((SimpleSearchExpandableAdapter) expandableListView.getExpandableListAdapter()).notifyDataSetChanged();
    }

    /**
     * Clears selection and restores clickability for every condition in the current mode's manager
     * map, then redraws the list. Landmark and Default clear every catalogue, keys and children
     * alike; District, Cuisine and Dish clear only the child lists, not the group keys. The filter
     * panel's recycler view is not refreshed here.
     */
    public void resetSelections() {
        if (displayMode != null) {
            switch (displayMode) {
                case Default:
                case Landmark: {
                    Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> overallConditionMap = AdvancedSearchManager.getInstance().getLandmarkMap();
                    if (overallConditionMap != null) {
                        for (SearchCondition catalogueCondition : overallConditionMap.keySet()) {
                            Map<SearchCondition, List<SearchCondition>> conditionMap = overallConditionMap.get(catalogueCondition);
                            if (conditionMap != null) {
                                for (SearchCondition level1Condition : conditionMap.keySet()) {
                                    level1Condition.isClickable = true;
                                    level1Condition.selected = false;
                                    List<SearchCondition> level2ConditionList = conditionMap.get(level1Condition);
                                    for (SearchCondition level2Condition : level2ConditionList) {
                                        if (level2Condition != null) {
                                            level2Condition.isClickable = true;
                                            level2Condition.selected = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
                case District: {
                    Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getDistrictMap();
                    if (conditionMap != null) {
                        for (SearchCondition districtCondition : conditionMap.keySet()) {
                            List<SearchCondition> subDistrictConditionList = conditionMap.get(districtCondition);
                            for (SearchCondition subDistrictCondition : subDistrictConditionList) {
                                if (subDistrictCondition != null) {
                                    subDistrictCondition.isClickable = true;
                                    subDistrictCondition.selected = false;
                                }
                            }
                        }
                    }
                }
                break;
                case Cuisine: {
                    Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleCuisineMap();
                    if (conditionMap != null) {
                        for (SearchCondition cuisineCondition : conditionMap.keySet()) {
                            List<SearchCondition> subCuisineConditionList = conditionMap.get(cuisineCondition);
                            for (SearchCondition subCuisineCondition : subCuisineConditionList) {
                                if (subCuisineCondition != null) {
                                    subCuisineCondition.isClickable = true;
                                    subCuisineCondition.selected = false;
                                }
                            }
                        }
                    }
                }
                break;
                case Dish: {
                    Map<SearchCondition, List<SearchCondition>> conditionMap = AdvancedSearchManager.getInstance().getSimpleDishMap();
                    if (conditionMap != null) {
                        for (SearchCondition dishCondition : conditionMap.keySet()) {
                            List<SearchCondition> subDishConditionList = conditionMap.get(dishCondition);
                            for (SearchCondition subDishCondition : subDishConditionList) {
                                if (subDishCondition != null) {
                                    subDishCondition.isClickable = true;
                                    subDishCondition.selected = false;
                                }
                            }
                        }
                    }
                }
            }
            refreshList();
        }
    }

    @Override
    public SearchConditionObject getSearchCondition() {
        return null;
    }

    /**
     * While filter results are showing, clearing the text runs the watcher, which filters again
     * with an empty constraint; the panel is hidden only when the filter reports a null result.
     * With no results showing, a back press closes the host activity.
     */
    public void onSearchDismissed(boolean isBackPressed) {
        if (filterRecyclerView.getVisibility() == View.VISIBLE) {
            searchEditText.setText("");
        } else {
            if (isBackPressed && getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Builds the ad id list for the current mode. Builds that read is_hms as true always get an
     * empty list, while a null mode on other builds gets one empty-string entry. District, Dish
     * and Cuisine each read one public static String field by reflection from the class that
     * ClassResolver.resolve returns. Any failure, including checked reflection exceptions, is
     * rethrown unchanged through sneakyRethrow. hasPrimaryEntry and loadData call this more than
     * once, so the list is rebuilt on each call.
     */
    @Override
    public ArrayList<String> getAdUnitIds() {
        try {
            ArrayList<String> displayCatIds = new ArrayList<>();
            if (!getResources().getBoolean(R.bool.is_hms)) {
                if (displayMode != null) {
                    switch (displayMode) {
                        case District:
                            // getField(...).get(null) works only for a public static field; a
                            // field that is missing or not a String fails here and goes to the
                            // catch below.
                            displayCatIds.add((String) ((Class) ClassResolver.resolve(KeyEvent.getDeadChar(0, 0) + 12, Color.argb(0, 0, 0, 0), (char) (13489 - TextUtils.indexOf("", "", 0, 0)))).getField("CustomEventExtras").get(null));
                            break;
                        case Dish: {
                            int length = ExpandableListView.getPackedPositionGroup(0L) + 12;
                            float maxVolume = AudioTrack.getMaxVolume();
                            displayCatIds.add((String) ((Class) ClassResolver.resolve(length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1, (char) (13489 - (ViewConfiguration.getTouchSlop() >> 8)))).getField("getDefaultSenderId").get(null));
                            break;
                        }
                        case Cuisine: {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            displayCatIds.add((String) ((Class) ClassResolver.resolve((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 11, Color.blue(0), (char) (TextUtils.lastIndexOf("", '0') + 13490))).getField("onDecodeSuccess").get(null));
                            break;
                        }
                        case Landmark:
                            // Only these four catalogue ids add an entry; any other id leaves the
                            // list empty, so hasPrimaryEntry is false and the expandable list gets
                            // no extra group.
                            switch (catalogueId) {
                                case 1999:
                                    displayCatIds.add("");
                                    break;
                                case 2999:
                                    displayCatIds.add("");
                                    break;
                                case 3999:
                                    displayCatIds.add("");
                                    break;
                                case 4999:
                                    displayCatIds.add("");
                                    break;
                            }
                            break;
                        case Default:
                            displayCatIds.add("");
                            break;
                    }
                } else {
                    displayCatIds.add("");
                }
            }
            return displayCatIds;
        } catch (Throwable throwable) {
            // The original throwable, checked or not, reaches the caller without wrapping, even
            // though this method declares no checked exceptions.
            throw sneakyRethrow(throwable);
        }
    }

}
